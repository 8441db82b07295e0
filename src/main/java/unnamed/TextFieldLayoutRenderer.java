/*
 * Composable lambda that captures every text field setting and, when invoked with a composer,
 * forwards them all to SnapshotFlowKt.renderTextField. The second argument must be an Integer, but
 * its value is not used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldLayoutRenderer implements Function2 {
    public final CharSequence text;
    public final Function2 label;
    public final VisualTransform transformation;
    public final ThreeArgLambda onValueChange;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final TextStyleConfig textStyle;
    public final ColorItem keyboardOptions;
    public final FieldColors colors;
    public final ContentLambda5 interactionSource;
    /**
     * This field and maxLines reach renderTextField only as its two trailing flag arguments.
     */
    public final int minLines;
    public final int maxLines;

    public TextFieldLayoutRenderer(CharSequence text, Function2 label, VisualTransform transformation, ThreeArgLambda onValueChange, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean enabled, boolean readOnly, boolean singleLine, TextStyleConfig textStyle, ColorItem keyboardOptions, FieldColors colors, ContentLambda5 interactionSource, int minLines, int maxLines) {
        this.text = text;
        this.label = label;
        this.transformation = transformation;
        this.onValueChange = onValueChange;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // minLines goes through updateChangedFlags with bit 0 forced on, and maxLines goes through
        // as is; e.g. minLines 4 becomes 5 before the call.
        SnapshotFlowKt.renderTextField(this.text, this.label, this.transformation, this.onValueChange, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.enabled, this.readOnly, this.singleLine, this.textStyle, this.keyboardOptions, this.colors, this.interactionSource, (Composer) obj, BitMaskUtil.updateChangedFlags(this.minLines | 1), BitMaskUtil.updateChangedFlags(this.maxLines));
        return Unit.INSTANCE;
    }
}
