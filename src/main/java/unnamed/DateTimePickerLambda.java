/*
 * Two-argument callback that, by dispatch byte, forwards a year and month pair to one of two
 * picker handlers, or maps an rd0 action plus a string onto the captured hy1 callback.
 */
package unnamed;

import org.zenvira.kashcal.ui.components.pickers.DateTimePickerKt;
import org.zenvira.kashcal.ui.components.pickers.DateTimeSheetGridKt;

public final class DateTimePickerLambda implements vy1 {
    public final byte dispatchIndex;
    public final hy1 callback;

    public DateTimePickerLambda(hy1 callback, byte b) {
        this.dispatchIndex = b;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.dispatchIndex;
        hy1 callback = this.callback;
        switch (b) {
            case 0:
                return DateTimePickerKt.onYearMonthPicked(callback, (Integer) obj, (Integer) obj2);
            case 1:
                return DateTimeSheetGridKt.invokeWithYearMonthSelection(callback, (Integer) obj, (Integer) obj2);
            default:
                rd0 settingsAction = (rd0) obj;
                String str = (String) obj2;
                // getClass forces a NullPointerException for a null string before the action is
                // checked, even though a null action is allowed.
                str.getClass();
                // A null action skips the switch and returns vr5.a. Through bt4's ordinal map,
                // case 1 passes null to the callback and case 2 passes the string. Cases 3 to 5 do
                // nothing, and any other value calls dw1.u() and returns null.
                if (settingsAction != null) {
                    switch (bt4.$SwitchMap$unnamed$q51[settingsAction.ordinal()]) {
                        case 1:
                            callback.invoke(null);
                            break;
                        case 2:
                            callback.invoke(str);
                            break;
                        case 3:
                        case 4:
                        case 5:
                            break;
                        default:
                            dw1.u();
                            return null;
                    }
                }
                return vr5.a;
        }
    }
}
