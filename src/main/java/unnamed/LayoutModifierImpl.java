/*
 * Delegates measurement to a replaceable measureBlock function.
 */
package unnamed;

public final class LayoutModifierImpl extends ya3 implements go2 {

  public wy1 measureBlock;

  @Override
  public w63 f(x63 measureScope, q63 measurable, long constraints) {
    // Wraps the packed constraints in a jr0 and casts the block's result to w63; measureBlock must
    // be set first, since a null block throws NullPointerException.
    return (w63) this.measureBlock.invoke(measureScope, measurable, new jr0(constraints));
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("LayoutModifierImpl(measureBlock=");
    sb.append(this.measureBlock);
    sb.append(')');
    return sb.toString();
  }
}
