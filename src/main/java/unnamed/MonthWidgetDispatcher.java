/*
 * Two-argument composable lambda for the month widget. Kind 0 draws the month grid and other kinds
 * draw the header, both from the same widget state and colour theme.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.widget.MonthWidgetContentKt;

public final class MonthWidgetDispatcher implements Function2 {
    public final byte kind;
    public final WidgetState widgetState;
    public final WidgetColors theme;

    public MonthWidgetDispatcher(WidgetState widgetState, WidgetColors theme, byte b) {
        this.kind = b;
        this.widgetState = widgetState;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte b = this.kind;
        WidgetColors theme = this.theme;
        WidgetState widgetState = this.widgetState;
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) changed;
        // The Integer argument is passed through unchanged as the changed flags of the chosen
        // renderer.
        switch (b) {
            case 0:
                return MonthWidgetContentKt.renderMonthGrid(widgetState, theme, composer2, intValue);
            default:
                return MonthWidgetContentKt.renderMonthHeader(widgetState, theme, composer2, intValue);
        }
    }
}
