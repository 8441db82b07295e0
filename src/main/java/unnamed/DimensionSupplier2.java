/*
 * Supplies one of the owner's scroll-state dimensions as a boxed float each time it is invoked.
 * Kind 0 reads state.primary, and any other kind reads state.secondary.
 */
package unnamed;

public final class DimensionSupplier2 implements NullaryFunction {

  public final byte kind;
  public final ScrollOrientationModifier owner;

  public DimensionSupplier2(
    ScrollOrientationModifier owner,
    byte kind
  ) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke () {

    int dimension;
    // The values are read on each call, not captured at construction, so a changed state is seen.
    byte kind = this.kind;
    ScrollOrientationModifier owner = this.owner;
    switch (kind) {

      case 0:
        dimension = owner.state.primary.getIntValue();
        break;

      default:
        dimension = owner.state.secondary.getIntValue();
        break;

    }

    return (float) dimension;

  }
}
