/*
 * Pairs an em3 callback with an optional fv2 owner and gives the pair value equality and hashing.
 */
package unnamed;

public final class OnBackPressedCallbackInfo extends i63 {
  public final em3 callback;
  public final fv2 owner;

  public OnBackPressedCallbackInfo(fv2 lifecycleOwner, em3 callback) {
    super((byte) 2);
    // Rejects a null callback early with NullPointerException; the owner may be null.
    callback.getClass();
    this.callback = callback;
    this.owner = lifecycleOwner;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OnBackPressedCallbackInfo)) {
      return false;
    }
    OnBackPressedCallbackInfo onBackPressedCallbackInfo = (OnBackPressedCallbackInfo) obj;
    if (!hh2.g(this.callback, onBackPressedCallbackInfo.callback)) {
      return false;
    }
    if (hh2.g(this.owner, onBackPressedCallbackInfo.owner)) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hashCode = this.callback.hashCode();
    fv2 lifecycleOwner = this.owner;
    int i = 0;
    if (lifecycleOwner != null) {
      i = lifecycleOwner.hashCode();
    }
    // A null owner contributes 0, so a callback hash of 5 with no owner gives 155.
    return (hashCode * 31) + i;
  }

  public final String toString() {
    return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
  }
}
