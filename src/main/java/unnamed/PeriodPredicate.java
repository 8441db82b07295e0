/*
 * Adapts an ical4j Period to a Predicate. Kind 0 calls PeriodList.d with both periods, kind 1
 * tests whether the period includes a Temporal, and any other kind tests intersection with another
 * Period.
 */
package unnamed;

import java.time.temporal.Temporal;
import java.util.function.Predicate;

import net.fortuna.ical4j.model.Period;
import net.fortuna.ical4j.model.PeriodList;

public final class PeriodPredicate implements Predicate {
   public final byte kind;
   public final Period period;

   public PeriodPredicate(Period period, byte kind) {
      this.kind = kind;
      this.period = period;
   }

   @Override
   public final boolean test(Object candidate) {
      byte kind = this.kind;
      Period period = this.period;
      // The candidate is cast according to kind, so an argument of the wrong type throws
      // ClassCastException.
      switch (kind) {
         case 0:
            return PeriodList.d(period, (Period)candidate);
         case 1:
            return period.includes((Temporal)candidate);
         default:
            return period.intersects((Period)candidate);
      }
   }
}
