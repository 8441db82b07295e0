/*
 * Binds a temporal amount and a selector so that one of three RecurrenceSet.Builder helpers can be
 * applied to any temporal as a plain Function.
 */
package unnamed;

import java.time.temporal.Temporal;
import java.time.temporal.TemporalAmount;
import java.util.function.Function;

import net.fortuna.ical4j.model.RecurrenceSet;

public final class RecurrenceAdjuster implements Function {
    public final byte kind;
    public final TemporalAmount amount;

    public RecurrenceAdjuster(TemporalAmount amount, byte kind) {
        this.kind = kind;
        this.amount = amount;
    }

    @Override
    public Object apply(Object temporal) {
        // Kinds 0 and 1 each pick their own helper, and every other value uses the third. A
        // non-Temporal argument fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                return RecurrenceSet.Builder.b(this.amount, (Temporal) temporal);
            case 1:
                return RecurrenceSet.Builder.e(this.amount, (Temporal) temporal);
            default:
                return RecurrenceSet.Builder.f(this.amount, (Temporal) temporal);
        }
    }
}
