/*
 * Pairs a start and an end gy5 affinity as an immutable value.
 */
package unnamed;

public final class SelectionWedgeAffinity {
  public final gy5 startAffinity;
  public final gy5 endAffinity;

  public SelectionWedgeAffinity(gy5 startAffinity, gy5 endAffinity) {
    this.startAffinity = startAffinity;
    this.endAffinity = endAffinity;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SelectionWedgeAffinity)) {
      return false;
    }
    SelectionWedgeAffinity other = (SelectionWedgeAffinity) obj;
    // Fields are compared by reference with != rather than equals.
    if (this.startAffinity != other.startAffinity) {
      return false;
    }
    if (this.endAffinity == other.endAffinity) {
      return true;
    }
    return false;
  }

  public final int hashCode() {
    // Takes start hash times 31 plus end hash; a null field throws NullPointerException here.
    return this.endAffinity.hashCode() + (this.startAffinity.hashCode() * 31);
  }

  public final String toString() {
    return "SelectionWedgeAffinity(startAffinity=" + this.startAffinity + ", endAffinity=" + this.endAffinity + ")";
  }
}
