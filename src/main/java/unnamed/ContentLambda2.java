/*
 * Captures every argument of one ListFactory.TextField call, including its two changed-flag masks,
 * so that call can be repeated with a new Composer. The constructor stores each value in a final
 * field, and invoke passes them back in the same order, followed by the Composer and the two
 * recomputed masks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.input.ImeOptions;

public final class ContentLambda2 implements Function2 {
    public final TextRange textRange;
    public final Callback onValueChange;
    public final Combinable modifier;
    public final TextStyleSpec textStyle;
    public final EventFilter eventFilter;
    public final Callback onDone;
    public final InteractionSource2 interactionSource;
    public final DrawScope drawScope;
    public final boolean enabled;
    public final int maxLines;
    public final int flags;
    public final ImeOptions imeOptions;
    public final KeyboardActionSet keyboardOptions;
    public final boolean readOnly;
    public final boolean active;
    public final ContentLambda5 content;
    /**
     * The two masks from the original call are reused on each invoke in place of the Integer that
     * invoke receives.
     */
    public final int changed;
    public final int changedOther;

    public ContentLambda2(TextRange textRange, Callback callback, Combinable modifier, TextStyleSpec textStyleSpec, EventFilter eventFilter, Callback onDone, InteractionSource2 mutableInteractionSource, DrawScope drawScope, boolean z, int i, int i2, ImeOptions imeOptions, KeyboardActionSet keyboardOptions, boolean z2, boolean z3, ContentLambda5 contentLambda5, int i3, int i4) {
        this.textRange = textRange;
        this.onValueChange = callback;
        this.modifier = modifier;
        this.textStyle = textStyleSpec;
        this.eventFilter = eventFilter;
        this.onDone = onDone;
        this.interactionSource = mutableInteractionSource;
        this.drawScope = drawScope;
        this.enabled = z;
        this.maxLines = i;
        this.flags = i2;
        this.imeOptions = imeOptions;
        this.keyboardOptions = keyboardOptions;
        this.readOnly = z2;
        this.active = z3;
        this.content = contentLambda5;
        this.changed = i3;
        this.changedOther = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the first mask before conversion, so a stored 6 is converted as 7; the
        // second mask is converted unchanged.
        int i = BitMaskUtil.updateChangedFlags(this.changed | 1);
        int i2 = BitMaskUtil.updateChangedFlags(this.changedOther);
        // Field order must match the parameter list of TextField, since every value is passed by
        // position.
        ListFactory.TextField(this.textRange, this.onValueChange, this.modifier, this.textStyle, this.eventFilter, this.onDone, this.interactionSource, this.drawScope, this.enabled, this.maxLines, this.flags, this.imeOptions, this.keyboardOptions, this.readOnly, this.active, this.content, composer, i, i2);
        return Unit.INSTANCE;
    }
}
