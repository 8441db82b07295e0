/*
 * Reads a value from a ValueProvider in a way chosen by kind. Kinds 0 to 2 return the value itself
 * after a cast to Boolean or Event2, which throws on another type. Kinds 4 and 5 report whether
 * the number is above zero. Kind 3 and any other kind hand the provider to a composable helper.
 */
package unnamed;

import org.zenvira.kashcal.ui.components.SwipeRevealRowKt;
import org.zenvira.kashcal.ui.components.weekview.WeekViewContentKt;

public final class StateValueSupplier implements NullaryFunction {
   public final byte kind;
   public final ValueProvider state;

   public StateValueSupplier(ValueProvider state, byte kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      boolean positive = false;
      ValueProvider state = this.state;
      switch (kind) {
         case 0: {
            Boolean value = (Boolean)state.getValue();
            // Unboxing throws NullPointerException on a null Boolean before it can be returned.
            value.booleanValue();
            return value;
         }
         case 1: {
            Event2 value = (Event2)state.getValue();
            long packed = value.packed;
            return value;
         }
         case 2: {
            Object defaults = Defaults.DEFAULT;
            Event2 value = (Event2)state.getValue();
            long packed = value.packed;
            return value;
         }
         case 3:
            return SwipeRevealRowKt.confirmDeleteDismiss(state);
         case 4:
            // For example, 0.5 gives true, while 0, negative values and NaN give false.
            return ((Number)state.getValue()).floatValue() > 0.0F ? true : positive;
         case 5:
            return ((Number)state.getValue()).floatValue() > 0.0F ? true : positive;
         default:
            return WeekViewContentKt.resolveState(state);
      }
   }
}
