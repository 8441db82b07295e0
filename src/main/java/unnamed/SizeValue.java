/*
 * Wraps a size packed into one long and provides static helpers that work on the raw long:
 * smallest dimension, emptiness and formatting. One sentinel long stands for the unspecified size,
 * which toString prints by name. Equality and hashing use only the packed value.
 */
package unnamed;

/**
 * A size packed into a long: width in the high 32 bits, height in the low 32 bits.
 */
public final class SizeValue {
   public final long packedValue;

   public SizeValue(long packedValue) {
      this.packedValue = packedValue;
   }

   public static final boolean equals_impl0(long p1, long p2) {
      return p1 == p2;
   }

   public static final float minDimension(long packed) {
      // Masking with 0x7fffffff clears each sign bit, so both dimensions are compared as absolute
      // values. For example, a width of -3 and a height of 2 give 2.
      return Math.min(Float.intBitsToFloat((int) (packed >> 32 & 0x7fffffffL)),
            Float.intBitsToFloat((int) (packed & 0x7fffffffL)));
   }

   // True for the unspecified size or when either dimension is not positive.
   public static final boolean isEmpty(long packed) {
      // The non-short-circuit | evaluates all three tests. Each dimension is decoded from its raw
      // 32-bit half before being compared with zero.
      return packed == 9205357640488583168L | Float.intBitsToFloat((int) (packed >> 32)) <= 0.0F
            | Float.intBitsToFloat((int) (packed & 0xffffffffL)) <= 0.0F;
   }

   public static String toString_impl(long arg0) {
      // The unspecified sentinel is printed by name instead of being decoded into two numbers.
      if (arg0 != 9205357640488583168L) {
         float width = Float.intBitsToFloat((int)(arg0 >> 32));
         String widthText = ContentDrawer.formatDecimal(width);
         float height = Float.intBitsToFloat((int)(arg0 & 0xffffffffL));
         return HashingHelper.concat("Size(", widthText, ", ", ContentDrawer.formatDecimal(height), ")");
      } else {
         return "Size.Unspecified";
      }
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof SizeValue) {
         long otherValue = ((SizeValue) other).packedValue;
         if (this.packedValue == otherValue) {
            return true;
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public String toString() {
      return toString_impl(this.packedValue);
   }
}
