/*
 * Implements one callback with two separate behaviors, chosen by the kind byte that each
 * constructor sets. Kind 0 takes a layer scope and writes scale, alpha and transform origin onto
 * it. Those values come either from an expanded flag or from animated value providers. Kind 1
 * ignores its argument, recomputes a packed position from the animator, passes it through the
 * interpolator, and then resets the elapsed counter and active index. Fields are stored as Object
 * and cast back in invoke, so each branch relies on the types its own constructor accepted.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.LongRef;

public final class AlphaUpdater implements Callback {
    /**
     * 0 selects the layer branch and 1 the animator branch; any other value would also fall into
     * the animator branch.
     */
    public final byte kind;
    public final Object listener;
    public final Object predicate;
    public final boolean property;
    public final Object watcher;
    public final Object watcherTest;

    public AlphaUpdater(boolean property, ColorState listener, MutableState predicate, Bounds watcher, Bounds watcherTest) {
        kind = 0;
        this.property = property;
        this.listener = listener;
        this.predicate = predicate;
        this.watcher = watcher;
        this.watcherTest = watcherTest;
    }

    public AlphaUpdater(LongRef listener, Animator predicate, boolean property, Interpolator watcher, LongRef watcherTest) {
        kind = 1;
        this.listener = listener;
        this.predicate = predicate;
        this.property = property;
        this.watcher = watcher;
        this.watcherTest = watcherTest;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object watcherTest = this.watcherTest;
        Object watcher = this.watcher;
        boolean property = this.property;
        Object predicate = this.predicate;
        Object listener = this.listener;
        switch (kind) {
            case 0:
                {
                    ObservableState expanded = ((ColorState) listener).expanded;
                    ValueProvider origin = (MutableState) predicate;
                    ValueProvider scaleValue = (ValueProvider) watcher;
                    ValueProvider alphaValue = (ValueProvider) watcherTest;
                    LayerScope scope = (LayerScope) obj;
                    // These are the defaults for the expanded-flag path. When property is true and
                    // expanded is false, scale stays 0.8 on both axes and alpha becomes 0. When
                    // expanded is true, all three become 1.
                    float scaleY = 0.8F;
                    float alpha = 1.0F;
                    // With property set, the values follow the expanded flag; otherwise the animated values are used.
                    float scaleX = !property ? ((Number) scaleValue.getValue()).floatValue()
                            : ((Boolean) expanded.getValue()).booleanValue() ? 1.0F : 0.8F;
                    LayerProperties layer = (LayerProperties) scope;
                    layer.setScaleX(scaleX);
                    if (!property) {
                        // Both axes read the same provider, so the animated scale is always
                        // uniform.
                        scaleY = ((Number) scaleValue.getValue()).floatValue();
                    } else if ((Boolean) expanded.getValue()) {
                        scaleY = 1.0F;
                    }
                    layer.setScaleY(scaleY);
                    if (!property) {
                        alpha = ((Number) alphaValue.getValue()).floatValue();
                    } else if (!(Boolean) expanded.getValue()) {
                        alpha = 0.0F;
                    }
                    layer.setAlpha(alpha);
                    layer.setTransformOrigin(((TransformOrigin) origin.getValue()).packedValue);
                    return unit;
                }
            default:
                {
                    LongRef position = (LongRef) listener;
                    Animator animator = (Animator) predicate;
                    Interpolator interpolator = (Interpolator) watcher;
                    LongRef elapsed = (LongRef) watcherTest;
                    // The packed position is written to the shared ref as the argument is
                    // evaluated, so it is stored before the animator receives it and stays
                    // readable after invoke.
                    animator.update(interpolator, position.element = Positions.pack(animator.positionOf(property)));
                    // Both resets follow the update call, leaving elapsed at 0 and no active index
                    // selected.
                    elapsed.element = 0L;
                    animator.activeIndex = -1;
                    return unit;
                }
        }
    }
}
