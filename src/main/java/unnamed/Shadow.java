/*
 * Immutable shadow made of a packed color, a packed offset and a blur radius. It includes a shared
 * None constant with zero offset and zero blur.
 */
package unnamed;

public final class Shadow {
   public static final Shadow None;
   public final float blurRadius;
   public final long color;
   public final long offset;

   static {
      None = new Shadow(ColorFactory.colorOf(4278190080L), 0L, 0.0F);
   }

   public Shadow(long color, long offset, float blurRadius) {
      this.color = color;
      this.offset = offset;
      this.blurRadius = blurRadius;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Shadow) {
            Shadow shadow = (Shadow)other;
            // Color and offset are compared through the ColorOps and Event2 helpers, not by raw
            // long equality. Blur radius is compared with ==.
            if (ColorOps.equalsColor(this.color, shadow.color) && Event2.equalsOffset(this.offset, shadow.offset) && this.blurRadius == shadow.blurRadius) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the color hash, then the offset, then the blur radius, each step with multiplier 31.
      return Float.hashCode(this.blurRadius) + HashingHelper.mix(this.offset, Long.hashCode(this.color) * 31, 31);
   }

   @Override
   public final String toString() {
      // Describes color and offset through their helpers, so the text shows readable values rather
      // than raw packed longs.
      return HashMixer.concatStrings("Shadow(color=", ColorSpaceFlags.describe(this.color), ", offset=", Event2.describe(this.offset), ", blurRadius=").append(this.blurRadius).append(")").toString();
   }
}
