/*
 * Captures a day-event label's content, state flags and style. On each invoke it redraws that
 * label through EventCardsLayout.dayEventLabel using the given Composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundLambda implements Function2 {
    public final CardContent $content;
    public final boolean $enabled;
    public final boolean $isChecked;
    public final boolean $isPressed;
    public final boolean $isSelected;
    public final Combinable $style;

    public BoundLambda(CardContent content, boolean enabled, boolean isChecked, boolean isSelected, boolean isPressed, Combinable style, int changed) {
        this.$content = content;
        this.$enabled = enabled;
        this.$isChecked = isChecked;
        this.$isSelected = isSelected;
        this.$isPressed = isPressed;
        this.$style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on are recomputed from 1 rather than taken from the incoming Integer,
        // which is only null-checked.
        int changed = BitMaskUtil.updateChangedFlags(1);
        EventCardsLayout.dayEventLabel(this.$content, this.$enabled, this.$isChecked, this.$isSelected, this.$isPressed, this.$style, composer, changed);
        return Unit.INSTANCE;
    }
}
