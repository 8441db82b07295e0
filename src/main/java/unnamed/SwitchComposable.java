/*
 * Re-invokes one of six composables, chosen by classId, with a stored Combinable, a ContentLambda5
 * and change flags. The composer arrives as the first argument; the second is unboxed but not
 * used. Every type except 3 passes the stored flags with bit 0 set through ChangedFlags.update.
 * Type 3 instead passes the stored int as moreEventsLabel's first argument and fixed flags 385.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchComposable implements Function2 {
    public final byte classId;
    public final int $changed;
    public final Combinable $content;
    public final ContentLambda5 $style$delegate;

    public SwitchComposable(Combinable combinable, ContentLambda5 contentLambda5, int i, byte b) {
        this.classId = b;
        this.$content = combinable;
        this.$style$delegate = contentLambda5;
        this.$changed = i;
    }

    /**
     * This constructor always sets classId 3, the moreEventsLabel case.
     */
    public SwitchComposable(int i, Combinable combinable, ContentLambda5 contentLambda5, int i1) {
        this.classId = 3;
        this.$changed = i;
        this.$content = combinable;
        this.$style$delegate = contentLambda5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$changed;
        Combinable combinable = this.$content;
        ContentLambda5 contentLambda5 = this.$style$delegate;
        ((Number) obj2).intValue();
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Bit 0 is ORed into the captured flags before update; for example, 6 becomes 7.
                FlowKt.panel(combinable, contentLambda5, composer, ChangedFlags.update(i | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                FlowKt.panelAlt(combinable, contentLambda5, composer2, ChangedFlags.update(i | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                SnackbarLayouts.layout(combinable, contentLambda5, composer3, ChangedFlags.update(i | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                EventCardsLayout.moreEventsLabel(i, combinable, contentLambda5, composer4, ChangedFlags.update(385));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                RectConversionKt.section(combinable, contentLambda5, composer5, ChangedFlags.update(i | 1));
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                RectConversionKt.sectionAlt(combinable, contentLambda5, composer6, ChangedFlags.update(i | 1));
                return Unit.INSTANCE;
        }
    }
}
