/*
 * Captures the arguments of one u11.K call so the call can be replayed later as a function of a
 * Composer. invoke casts its first argument to Composer, passes every stored field plus that
 * composer to u11.K, and returns vr5.a.
 */
package unnamed;

public final class AnimatedVisibilityContent extends jn2 implements vy1 {
  final zn5 transition;
  final hy1 visible;
  final za3 modifier;
  final uh1 enter;
  final ul1 exit;
  final vy1 shouldDisposeBlock;
  final wy1 content;
  final int changed;
  final int defaultBits;
  nf3 mutableTransformData;
  qm3 onLookaheadMeasured;

  public AnimatedVisibilityContent(zn5 transition, hy1 visible, za3 modifier, uh1 enter, ul1 exit, vy1 shouldDisposeBlock, wy1 content, int changed, int defaultBits) {
    super(2);
    this.transition = transition;
    this.visible = visible;
    this.modifier = modifier;
    this.enter = enter;
    this.exit = exit;
    this.shouldDisposeBlock = shouldDisposeBlock;
    this.content = content;
    this.changed = changed;
    this.defaultBits = defaultBits;
  }

  @Override
  public final Object invoke(Object obj, Object changedArg) {
    Composer composer = (Composer) obj;
    ((Number) changedArg).intValue();
    // The stored changed bits go through l63.c0 with the lowest bit forced on, so for changed = 6
    // the value handed to l63.c0 is 7.
    u11.K(
        this.transition,
        this.visible,
        this.modifier,
        this.enter,
        this.exit,
        this.shouldDisposeBlock,
        this.content,
        composer,
        l63.c0(this.changed | 1),
        this.defaultBits);
    return vr5.a;
  }
}
