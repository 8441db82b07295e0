package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * The code's name for the layout node's setters (ComposeUiNode.Companion, published but internal
 * to Kotlin, so this class is Java) and some alignments.
 */
@SuppressWarnings("rawtypes")
public final class LayoutConstants {
    private LayoutConstants() {}

    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 SET_MODIFIER = setModifier;
    public static final Function2 SET_POLICY = setMeasurePolicy;
    public static final Function2 SET_LOCALS = setLocalMap;
    public static final Function2 SET_KEY_HASH = setCompositeKeyHash;

    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment TOP_START = topStart;
    public static final Alignment topCenter = Alignment.Companion.getTopCenter();
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal START = start;
}
