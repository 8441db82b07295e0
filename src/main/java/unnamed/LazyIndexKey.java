/*
 * Wraps one int index as a Parcelable key whose equals, hashCode and toString depend only on that
 * index, so two keys with the same index are interchangeable; parceling writes just the int, and
 * CREATOR is a ParcelCreators chosen by kind 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LazyIndexKey implements Parcelable {
   public static final Parcelable.Creator<LazyIndexKey> CREATOR = new ParcelCreators((byte)4);
   public final int index;

   public LazyIndexKey(int index) {
      this.index = index;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LazyIndexKey)) {
         return false;
      } else {
         LazyIndexKey where = (LazyIndexKey)other;
         return this.index == where.index;
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.index);
   }

   @Override
   public String toString() {
      return KotlinSupport.wrap(this.index, "DefaultLazyKey(index=", ")");
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.index);
   }
}
