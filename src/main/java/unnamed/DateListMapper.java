/*
 * Function that turns its argument into an ical4j date value in a fixed ZoneId, with selector
 * choosing the conversion.
 */
package unnamed;

import java.time.ZoneId;
import java.time.temporal.Temporal;
import java.util.function.Function;

import net.fortuna.ical4j.model.DateList;
import net.fortuna.ical4j.model.TemporalAdapter;
import net.fortuna.ical4j.model.property.DateListProperty;

public final class DateListMapper implements Function {
    public final byte selector;
    public final ZoneId zoneId;

    public DateListMapper(ZoneId zoneId, byte b) {
        this.selector = b;
        this.zoneId = zoneId;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // 0 passes a String to DateList.a, 1 a TemporalAdapter to DateList.d, and any other value
        // a Temporal to DateListProperty.c. An argument of the wrong type fails the cast.
        switch (this.selector) {
            case 0:
                return DateList.a(this.zoneId, (String) obj);
            case 1:
                return DateList.d(this.zoneId, (TemporalAdapter) obj);
            default:
                return DateListProperty.c(this.zoneId, (Temporal) obj);
        }
    }
}
