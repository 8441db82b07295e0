/*
 * Forwards each accepted element to one of two ical4j helpers chosen by classId, along with a
 * shared output list and a Period. With 0 it calls ComponentGroup.d with a Component; any other
 * value calls VFreeBusy.g with a CalendarComponent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.ComponentGroup;
import net.fortuna.ical4j.model.Period;
import net.fortuna.ical4j.model.component.CalendarComponent;
import net.fortuna.ical4j.model.component.VFreeBusy;

public final class ComponentFilterConsumer implements Consumer {
    public final byte classId;
    public final ArrayList components;
    public final Period period;

    public ComponentFilterConsumer(ArrayList arrayList, Period period, byte b) {
        this.classId = b;
        this.components = arrayList;
        this.period = period;
    }

    @Override
    public final void accept(Object obj) {
        ArrayList arrayList = this.components;
        Period period = this.period;
        switch (this.classId) {
            case 0:
                // In this case the element must be a Component, or the cast throws
                // ClassCastException.
                ComponentGroup.d(arrayList, period, (Component) obj);
                return;
            default:
                VFreeBusy.g(arrayList, period, (CalendarComponent) obj);
                return;
        }
    }
}
