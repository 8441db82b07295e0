/*
 * Holds two captured objects and a kind byte so one Function class can serve three mappings of its
 * input. apply() switches on kind and passes both captured values and the input to a DateList or
 * PeriodList helper from ical4j, or to an XCardElement method.
 */
package unnamed;

import ezvcard.io.xml.XCardElement;

import java.time.ZoneId;
import java.util.function.Function;

import net.fortuna.ical4j.model.DateList;
import net.fortuna.ical4j.model.Period;
import net.fortuna.ical4j.model.PeriodList;
import net.fortuna.ical4j.model.TimeZoneRegistry;
import net.fortuna.ical4j.model.parameter.TzId;

public final class MappingFunction2 implements Function {
    // selects which captured mapping apply() runs
    public final byte kind;
    public final Object first;
    public final Object second;

    public MappingFunction2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj) {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                return DateList.c((TzId) first, (TimeZoneRegistry) second, (String) obj);
            case 1:
                return PeriodList.c((PeriodList) first, (ZoneId) second, (Period) obj);
            default:
                return ((XCardElement) first).b((String) second, (String) obj);
        }
    }
}
