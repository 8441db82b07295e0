/*
 * Keeps a boolean array with a separate used count in size; getValue copies only the first size
 * entries, and setValue grows storage to the larger of the request and twice the current length,
 * never changing size.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanList extends IntCounter {
   public boolean[] values;
   public int size;

   @Override
   public Object getValue() {
      boolean[] current = this.values;
      int length = this.size;
      return Arrays.copyOf(current, length);
   }

   // Grows the backing array to at least the requested capacity.
   @Override
   public void setValue(int value) {
      boolean[] current = this.values;
      if(current.length < value) {
         // E.g. length 4 and a request of 5 gives a new length of 8.
         if(value < current.length * 2) {
            value = current.length * 2;
         }

         this.values = Arrays.copyOf(current, value);
      }
   }

   @Override
   public int getIntValue() {
      return this.size;
   }
}
