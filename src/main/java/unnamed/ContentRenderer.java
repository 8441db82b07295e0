/*
 * Stores every argument for one call to owner.a and replays that call when invoked with a
 * Composer, returning vr5.a.
 */
package unnamed;

public final class ContentRenderer implements vy1 {
  public final hm1 owner;
  public final boolean clipEnabled;
  public final fy1 animationSpec;
  public final za3 modifierSpec;
  public final cj4 transitionSpec;
  public final boolean visible;
  public final mt4 layoutSpec;
  public final long durationNanos;
  public final float fraction;
  public final ComposableEntry alignment;
  public final int changedFlags;

  public ContentRenderer(hm1 owner, boolean clipEnabled, fy1 animationSpec, za3 modifierSpec, cj4 transitionSpec, boolean visible, mt4 layoutSpec, long durationNanos, float fraction, ComposableEntry alignment, int unusedParameter, int changedFlags) {
    this.owner = owner;
    this.clipEnabled = clipEnabled;
    this.animationSpec = animationSpec;
    this.modifierSpec = modifierSpec;
    this.transitionSpec = transitionSpec;
    this.visible = visible;
    this.layoutSpec = layoutSpec;
    this.durationNanos = durationNanos;
    this.fraction = fraction;
    this.alignment = alignment;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object changed) {
    Composer composer = (Composer) obj;
    ((Integer) changed).getClass();
    // The first flag word is l63.c0(49) whatever the caller passed, and the second comes from the
    // stored changedFlags; the Integer argument is only cast, which throws for other types.
    int flags = l63.c0(49);
    int updatedChangedFlags = l63.c0(this.changedFlags);
    // Arguments reach owner.a in field order, followed by the composer and the two flag words.
    this.owner.a(
         this.clipEnabled,
         this.animationSpec,
         this.modifierSpec,
         this.transitionSpec,
         this.visible,
         this.layoutSpec,
         this.durationNanos,
         this.fraction,
         this.alignment,
         composer,
         flags,
         updatedChangedFlags);
    return vr5.a;
  }
}
