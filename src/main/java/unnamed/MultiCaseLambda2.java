/*
 * Composable function of (Composer, change flags) that dispatches on a kind byte to one of seven
 * render calls, passing its captured target, enabled flag and content. The first constructor takes
 * kind explicitly, the second always builds kind 1 and the third kind 3. Case 1 forwards the
 * caller's flags as they are. The other cases only check that p1 is non-null and pass a fixed mask
 * from BitMaskUtil instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.ui.components.EventFormSheetKt;

public final class MultiCaseLambda2 implements Function2 {
    public final byte kind;
    public final Object target;
    public final Object content;
    public final boolean enabled;

    /**
     * Serves the kinds without a dedicated constructor: 0, 2, 4, 5 and the default. content is
     * typed Selector here, but each case casts it to the type that case expects.
     */
    public MultiCaseLambda2(Object target, boolean enabled, Selector content, int changed, byte kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.content = content;
    }

    public MultiCaseLambda2(boolean enabled, StateHolder target, StateHolder content) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = target;
        this.content = content;
    }

    /**
     * flags only decides enabled: flags 2 gives true and flags 0 gives false.
     */
    public MultiCaseLambda2(ItemProvider target, Function2 content, int changed, int flags) {
        this.kind = 3;
        this.target = target;
        this.content = content;
        this.enabled = flags != 0;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        Object content = this.content;
        // enabled becomes 0 or 1 so case 3 can pass it as an int; the other cases compare it back
        // to a boolean.
        int flag = this.enabled ? 1 : 0;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // In this and the following cases, getClass on p1 throws NullPointerException when
                // the flags are null; the flag value itself is not used.
                Function2 block = (Function2) content;
                ((Integer) p1).getClass();
                ArrangementSpecs.renderRow((CalendarNotificationRow) target, flag != 0, block, (Composer) p0,
                        BitMaskUtil.bitMask(1));
                return unit;
            }
            case 1:
                return EventFormSheetKt.dateTimeRowContent(flag != 0, (StateHolder) target, (StateHolder) content, (Composer) p0,
                        (Integer) p1);
            case 2:
                ((Integer) p1).getClass();
                HashHelper.materialize((IntHolder) target, flag != 0, (NullaryFunction) content, (Composer) p0, BitMaskUtil.bitMask(1));
                return unit;
            case 3:
                ((Integer) p1).getClass();
                // Case 3 uses mask 49 and the 0/1 int, unlike the cases that use mask 1.
                ListFactory.create((ItemProvider) target, (Function2) content, (Composer) p0, BitMaskUtil.bitMask(49),
                        flag);
                return unit;
            case 4:
                ((Integer) p1).getClass();
                SheetContent.show((SheetModel) target, flag != 0, (NullaryFunction) content, (Composer) p0, BitMaskUtil.bitMask(1));
                return unit;
            case 5:
                ((Integer) p1).getClass();
                CursorUtil.render((DialogParams) target, flag != 0, (NullaryFunction) content, (Composer) p0, BitMaskUtil.bitMask(1));
                return unit;
            // Any kind above 5, or a negative kind, renders the picker sheet.
            default:
                ((Integer) p1).getClass();
                SheetContent.showPicker((PickerState) target, flag != 0, (NullaryFunction) content, (Composer) p0, BitMaskUtil.bitMask(1));
                return unit;
        }
    }
}
