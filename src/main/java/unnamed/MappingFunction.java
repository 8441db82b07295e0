/*
 * One Function implementation for many conversions on vCard (ezvcard) and iCalendar (ical4j)
 * values and Java time values. The conversion is chosen by the kind byte fixed at construction.
 * apply casts its argument to the type the chosen case expects, then hands it to a getter, copy,
 * parse, constructor or static helper. Kinds 0 to 28 each have a case. Every other kind falls
 * through to a final TemporalAdapter toString step.
 */
package unnamed;

import ezvcard.parameter.AddressType;
import ezvcard.property.Address;
import ezvcard.property.Agent;
import ezvcard.util.CaseClasses;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.temporal.Temporal;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.fortuna.ical4j.filter.predicate.CategoriesInRule;
import net.fortuna.ical4j.model.Calendar;
import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.Content;
import net.fortuna.ical4j.model.ContentCollection;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.TemporalAdapter;
import net.fortuna.ical4j.model.WeekDay;
import net.fortuna.ical4j.model.component.CalendarComponent;
import net.fortuna.ical4j.model.property.DateProperty;
import net.fortuna.ical4j.model.property.DtStart;
import net.fortuna.ical4j.model.property.Duration;
import net.fortuna.ical4j.util.Strings;
import net.fortuna.ical4j.validate.ComponentValidator;
import net.fortuna.ical4j.validate.ValidationResult;

public final class MappingFunction implements Function {
    /**
     * Fixed per instance, so each distinct conversion needs its own instance, e.g. new
     * MappingFunction((byte) 23) always upper-cases strings. Negative values and values above 28
     * reach the fallback.
     */
    public final byte kind;

    public MappingFunction(byte b) {
        kind = b;
    }

    @Override
    public final Object apply(final Object o) {
        final byte b = this.kind;

        // Every branch casts first, so an argument of the wrong type throws ClassCastException
        // instead of producing a value.
        switch (b) {
            case 0: {
                final AddressType addressType = (AddressType) o;
                return addressType.getValue();
            }

            // Kinds 1, 3, 6, 7 and 8 only cast and forward to static helpers on the named library
            // classes; the cast type is the whole contract here.
            case 1: {
                final String obj = (String) o;
                return Address.c(obj);
            }

            // Kind 2 hands the URI object itself, not its string, to Strings.quote.
            case 2: {
                final URI obj2 = (URI) o;
                return Strings.quote(obj2);
            }

            case 3: {
                final Map.Entry entry = (Map.Entry) o;
                return Agent.c(entry);
            }

            case 4: {
                final WeekDay weekDay = (WeekDay) o;
                return WeekDay.getDayOfWeek(weekDay);
            }

            // Kind 5 returns property.copy() rather than the input, so the result is a separate
            // Property object.
            case 5: {
                final Property property = (Property) o;
                return property.copy();
            }

            case 6: {
                final CalendarComponent calendarComponent = (CalendarComponent) o;
                return Calendar.g(calendarComponent);
            }

            case 7: {
                final Field field = (Field) o;
                return CaseClasses.a(field);
            }

            case 8: {
                final Property property2 = (Property) o;
                return CategoriesInRule.a(property2);
            }

            // Kinds 9 and 11 both call getDate, but kind 9 demands a DtStart exactly. Any other
            // DateProperty, such as an end date, fails this cast, while kind 11 accepts it.
            case 9: {
                final DtStart dtStart = (DtStart) o;
                return dtStart.getDate();
            }

            case 10: {
                final Duration duration = (Duration) o;
                return duration.getDuration();
            }

            case 11: {
                final DateProperty dateProperty = (DateProperty) o;
                return dateProperty.getDate();
            }

            // Kinds 12, 13 and 14 all take a Property but call three different Component helpers,
            // so only the kind number decides which one runs.
            case 12: {
                final Property property3 = (Property) o;
                return Component.e(property3);
            }

            case 13: {
                final Property property4 = (Property) o;
                return Component.d(property4);
            }

            case 14: {
                final Property property5 = (Property) o;
                return Component.c(property5);
            }

            // Kinds 15 to 17 read from a Component: its name, its property list, or its full
            // toString text.
            case 15: {
                final Component component = (Component) o;
                return component.getName();
            }

            case 16: {
                final Component component2 = (Component) o;
                return component2.getPropertyList();
            }

            case 17: {
                final Component component3 = (Component) o;
                return component3.toString();
            }

            // Kinds 18, 19, 21 and 22 forward to ComponentValidator helpers: two take a
            // ValidationResult, one a Property and one a Component.
            case 18: {
                final ValidationResult validationResult = (ValidationResult) o;
                return ComponentValidator.v(validationResult);
            }

            case 19: {
                final Property property6 = (Property) o;
                return ComponentValidator.q(property6);
            }

            // Kind 20 returns a Stream over the set, not a collection.
            case 20: {
                final Set set = (Set) o;
                return set.stream();
            }

            case 21: {
                final Component component4 = (Component) o;
                return ComponentValidator.p(component4);
            }

            case 22: {
                final ValidationResult validationResult2 = (ValidationResult) o;
                return ComponentValidator.w(validationResult2);
            }

            // toUpperCase() with no argument uses the default locale, so the result can vary with
            // the device locale.
            case 23: {
                final String str = (String) o;
                return str.toUpperCase();
            }

            case 24: {
                final Content content = (Content) o;
                return ContentCollection.y(content);
            }

            // Kinds 25 to 28 and the fallback work around TemporalAdapter: 25 parses a string into
            // one, 26 wraps a Temporal, 27 unwraps it, and 28 and the fallback render it as text.
            case 25: {
                final String str2 = (String) o;
                return TemporalAdapter.parse(str2);
            }

            case 26: {
                final Temporal temporal = (Temporal) o;
                return new TemporalAdapter(temporal);
            }

            case 27: {
                final TemporalAdapter temporalAdapter = (TemporalAdapter) o;
                return temporalAdapter.getTemporal();
            }

            case 28: {
                final TemporalAdapter temporalAdapter2 = (TemporalAdapter) o;
                return temporalAdapter2.getValueString();
            }
        }

        // Reached for any kind outside 0 to 28; the argument must then be a TemporalAdapter or the
        // cast throws.
        TemporalAdapter temporalAdapter3 = (TemporalAdapter) o;
        return temporalAdapter3.toString();
    }
}
