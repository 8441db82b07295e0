/*
 * Feeds elements into an ical4j Calendar, with the kind byte fixing how each element is cast. Kind
 * 0 treats each element as a Property for Calendar.f, and other kinds treat it as a
 * CalendarComponent for Calendar.c.
 */
package unnamed;

import java.util.function.Consumer;

import net.fortuna.ical4j.model.Calendar;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.component.CalendarComponent;

public final class CalendarConsumer
implements Consumer {
    public final byte kind;
    public final Calendar calendar;

    public CalendarConsumer(Calendar calendar, byte kind) {
        this.kind = kind;
        this.calendar = calendar;
    }

    @Override
    public final void accept(Object object) {
        // Only kind 0 returns early; every other byte value falls through to the component call.
        // An element of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                Calendar.f(this.calendar, (Property)object);
                return;
            }
        }
        Calendar.c(this.calendar, (CalendarComponent)object);
    }
}
