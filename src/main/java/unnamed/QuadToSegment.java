/*
 * Immutable quadratic path segment holding two coordinate pairs. It passes 1 to its PathSegment
 * superclass and provides value-based equality, hashing and text.
 */
package unnamed;

public final class QuadToSegment extends PathSegment {
   public final float x1;
   public final float y1;
   public final float x2;
   public final float y2;

   public QuadToSegment(float x1, float y1, float x2, float y2) {
      super(1);
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuadToSegment)) {
         return false;
      } else {
         QuadToSegment segment = (QuadToSegment)other;
         // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0. This matches the
         // Float.hashCode results that hashCode builds on.
         if (Float.compare(this.x1, segment.x1) != 0) {
            return false;
         } else if (Float.compare(this.y1, segment.y1) != 0) {
            return false;
         } else if (Float.compare(this.x2, segment.x2) != 0) {
            return false;
         } else {
            return Float.compare(this.y2, segment.y2) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds x1, y1 and x2 in that order through HashMixer.hashFloat with multiplier 31, then
      // adds the hash of y2.
      return Float.hashCode(this.y2) + HashMixer.hashFloat(this.x2, HashMixer.hashFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
   }

   @Override
   public final String toString() {
      // Renders text such as QuadTo(x1=1.0, y1=2.0, x2=3.0, y2=4.0).
      return HashMixer.concatFloats("QuadTo(x1=", this.x1, ", y1=", this.y1, ", x2=").append(this.x2).append(", y2=").append(this.y2).append(")").toString();
   }
}
