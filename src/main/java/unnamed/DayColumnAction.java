/*
 * Callback with two jobs chosen by kind. Kind 0, built by the float-first constructor, handles
 * each animation frame: it forwards value and velocity to the consumer, records them in last and
 * velocity, and once the value passes the bound held in value it reports a clamped value and
 * cancels the animation. Kind 1 passes its fields and the invoke argument to
 * DayColumnKt.onEventMoved.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.domain.model.DisplayEvent;
import org.zenvira.kashcal.ui.components.weekview.DayColumnKt;

public final class DayColumnAction implements Callback {
   public final byte kind;
   public final float value;
   public final Object first;
   public final Object second;
   public final Object third;

   public DayColumnAction(Density2 first, BinaryFunction third, DisplayEvent second, float value) {
      this.kind = 1;
      this.first = first;
      this.third = third;
      this.second = second;
      this.value = value;
   }

   /**
    * value is the bound; last holds the previously reported value, which each new frame is
    * compared against.
    */
   public DayColumnAction(float value, MutableFloat first, FloatPairConsumer second, MutableFloat third) {
      this.kind = 0;
      this.value = value;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object o) {
      byte kind = this.kind;
      float value = this.value;
      Object second = this.second;
      Object third = this.third;
      Object first = this.first;
      switch (kind) {
         case 0: {
            MutableFloat last = (MutableFloat) first;
            FloatPairConsumer consumer = (FloatPairConsumer) second;
            MutableFloat velocity = (MutableFloat) third;
            AnimationFrame frame = (AnimationFrame) o;
            ObservableState valueState = frame.valueState;
            // the value crossed the bound since the last frame: clamp to it and stop
            if (((Number) valueState.getValue()).floatValue() < value && last.element > value
                  || ((Number) valueState.getValue()).floatValue() > value && last.element < value) {
               float floatValue = ((Number) valueState.getValue()).floatValue();
               float f = 0.0F;
               // Worked cases: bound 100, last 90, frame 120 reports 100; bound 100, last 110,
               // frame 95 reports 95. Only frame values beyond a positive bound (or below a
               // negative one) are replaced by the bound.
               if (value == 0.0F) {
                  value = 0.0F;
               } else if (value > 0.0F ? !(floatValue > value) : !(floatValue < value)) {
                  value = floatValue;
               }
               consumer.accept(value, ((Number) frame.getVelocity()).floatValue());
               // A NaN velocity is stored as 0 only on this stopping path; the normal path below
               // stores it as is.
               velocity.element = !Float.isNaN(((Number) frame.getVelocity()).floatValue()) ? ((Number) frame.getVelocity()).floatValue() : f;
               last.element = value;
               // Cancelled after last and velocity are updated, so both hold the final values.
               frame.cancelAnimation();
            } else {
               consumer.accept(((Number) valueState.getValue()).floatValue(), ((Number) frame.getVelocity()).floatValue());
               velocity.element = ((Number) frame.getVelocity()).floatValue();
               last.element = ((Number) valueState.getValue()).floatValue();
            }
            return Unit.INSTANCE;
         }
         default:
            return DayColumnKt.onEventMoved((Density2) first, (BinaryFunction) third, (DisplayEvent) second, value, (Event2) o);
      }
   }
}
