/*
 * Exposes two constants set once at class load, the timestamp copied from
 * ColorSpaceFlags.DEFAULT_VALUE.
 */
package unnamed;

public abstract class DefaultValues2 {
   public static final int INITIAL_INDEX;
   public static final long DEFAULT_TIMESTAMP;

   static {
      INITIAL_INDEX = 0;
      int marker = ColorSpaceFlags.MARKER;
      DEFAULT_TIMESTAMP = ColorSpaceFlags.DEFAULT_VALUE;
   }
}
