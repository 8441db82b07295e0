/*
 * Builds a scrollable drag modifier with mask-selected defaults, remembers one drag state per
 * composition position, and replaces NaN size components with zero.
 */
package unnamed;
import androidx.compose.foundation.gestures.Orientation;

public abstract class ComposeModifierHelpers {

    public static final NoOpOffsetSuspend DefaultOnScrollStart = new NoOpOffsetSuspend(3, null);

    public static final NoOpFloatSuspend DefaultOnScrollEnd = new NoOpFloatSuspend(3, null);

    public static Combinable scrollableModifier(Combinable modifier, DraggableStateHolder state, Orientation orientation, boolean enabled, InteractionSource2 interactionSource, boolean reverseDirection, ThreeArgLambda onScrollStart, ThreeArgLambda onScrollEnd, boolean shouldConsumeEvent, int $mask) {
        // Each mask bit swaps in a default: 4 enabled=true, 8 no interaction source, 16 no
        // reversal, 32 and 64 the shared no-op callbacks, 128 no event consuming. Example: mask 36
        // (32+4) forces enabled and the default start callback, and keeps the other arguments as
        // passed.
        return modifier.then(new DragModifierElement(state, orientation, (($mask & 4) != 0) ? true : enabled, (($mask & 8) != 0) ? null : interactionSource, (($mask & 16) != 0) ? false : reverseDirection, (($mask & 32) != 0) ? DefaultOnScrollStart : onScrollStart, (($mask & 64) != 0) ? DefaultOnScrollEnd : onScrollEnd, (($mask & 128) != 0) ? false : shouldConsumeEvent));
    }

    public static final DraggableStateHolder rememberScrollState(Callback initial, ComposerImpl composer) {
        // The state reads the callback through this updated state, so a newer callback is seen
        // without building a new DefaultDragState.
        MutableState latestCallback = BitMaskUtil.rememberUpdated(initial, composer);
        Object it = composer.rememberedValue();
        if (it == ComposerEmpty.VALUE) {
            StateLambda saver = new StateLambda(latestCallback, (byte) 13);
            DefaultDragState state = new DefaultDragState(saver);
            composer.updateRememberedValue(state);
            it = state;
        }
        return (DraggableStateHolder) it;
    }

    /**
     * NaN components become 0. Example: x NaN and y 5 pack as (0, 5).
     */
    public static final long sanitizeSize(long size) {
        float height = 0.0f;
        float width = Float.isNaN(PackedFloats.x(size)) ? 0.0f : PackedFloats.x(size);
        if (!Float.isNaN(PackedFloats.y(size))) {
            height = PackedFloats.y(size);
        }
        return LayoutResult.pack(width, height);
    }
}
