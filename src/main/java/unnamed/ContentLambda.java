/*
 * Captures every argument of a ContentDrawer.drawContent call, including its two changed masks,
 * and replays that call against the Composer it is invoked with. The incoming Integer is only
 * null-checked. Both masks pass through BitMaskUtil.updateChangedFlags before the call.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class ContentLambda implements Function2 {
    public final Combinable $checkbox;
    /**
     * The first of two changed masks, kept from construction; invoke sets its low bit before
     * updating it.
     */
    public final int $changed;
    public final int $changed1;
    public final AnnotatedString $columnRowArrangement;
    public final int $columnRowSize;
    public final Callback $content;
    public final boolean $enabled;
    public final Map $endIcon;
    public final boolean $invertData;
    public final LabelPlacement $labelPlacement;
    public final TextStyleSpec $startIcon;
    public final int $tag;
    public final int $tools;
    public final ColorSpec $trackColor;
    public final Callback $value;

    /**
     * Arguments are stored, and later passed to drawContent, in this constructor order rather than
     * field declaration order; callers must follow it.
     */
    public ContentLambda(Combinable checkbox, AnnotatedString columnRowArrangement, Callback content, boolean enabled, Map endIcon, TextStyleSpec startIcon, int tag, boolean invertData, int columnRowSize, int tools, LabelPlacement labelPlacement, ColorSpec trackColor, Callback value, int changed, int changed1) {
        this.$checkbox = checkbox;
        this.$columnRowArrangement = columnRowArrangement;
        this.$content = content;
        this.$enabled = enabled;
        this.$endIcon = endIcon;
        this.$startIcon = startIcon;
        this.$tag = tag;
        this.$invertData = invertData;
        this.$columnRowSize = columnRowSize;
        this.$tools = tools;
        this.$labelPlacement = labelPlacement;
        this.$trackColor = trackColor;
        this.$value = value;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on. For example, a captured $changed of 6 becomes 7 before
        // updateChangedFlags runs.
        int changedFlags = BitMaskUtil.updateChangedFlags(this.$changed | 1);
        // The second mask is updated without any bit added.
        int changedFlags1 = BitMaskUtil.updateChangedFlags(this.$changed1);
        ContentDrawer.drawContent(this.$checkbox, this.$columnRowArrangement, this.$content, this.$enabled, this.$endIcon, this.$startIcon, this.$tag, this.$invertData, this.$columnRowSize, this.$tools, this.$labelPlacement, this.$trackColor, this.$value, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
