/*
 * Adapts several library checks to java.util.function.Predicate: the kind byte chosen at
 * construction selects a branch in test, and the payload is cast to the type that branch needs.
 * Most branches pass payload and argument to a static helper on the named library type and return
 * its answer. Two branches compute the result inline: one compares address type sets, and one
 * removes the tested item from a list. A kind that does not fit the payload or the argument fails
 * with a ClassCastException.
 */
package unnamed;

import ezvcard.property.Address;
import ezvcard.property.VCardProperty;
import ezvcard.util.CaseClasses;
import ezvcard.util.SupportedVersionsHelper;

import java.lang.reflect.Field;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.fortuna.ical4j.filter.PredicateFactory;
import net.fortuna.ical4j.filter.expression.BooleanExpression;
import net.fortuna.ical4j.filter.predicate.PropertyEqualToRule;
import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.Month;
import net.fortuna.ical4j.model.MonthList;
import net.fortuna.ical4j.model.NumberList;
import net.fortuna.ical4j.model.Parameter;
import net.fortuna.ical4j.model.ParameterList;
import net.fortuna.ical4j.model.Period;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.PropertyList;
import net.fortuna.ical4j.model.RecurrenceSet;
import net.fortuna.ical4j.model.RelationshipPropertyModifiers;
import net.fortuna.ical4j.model.TimeZoneRegistry;
import net.fortuna.ical4j.model.ZoneRulesBuilder;
import net.fortuna.ical4j.model.component.Observance;
import net.fortuna.ical4j.model.property.Attendee;

public final class PredicateAdapter implements Predicate {
    public final byte kind;
    public final Object payload;

    public PredicateAdapter(Object obj, byte kind) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object p1) {
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                return CaseClasses.e((CaseClasses) payload, (Field) p1);
            case 1:
                return ComponentList.a((ComponentList) payload, (Component) p1);
            case 2:
                return ComponentList.c((Component) payload, (Component) p1);
            case 3:
                return MonthList.a((MonthList) payload, (Month) p1);
            case 4:
                return NumberList.a((NumberList) payload, (Integer) p1);
            case 5:
                return ParameterList.c((ParameterList) payload, (Parameter) p1);
            case 6:
                return PredicateFactory.a((BooleanExpression) payload, p1);
            case 7:
                return PropertyEqualToRule.a((PropertyEqualToRule) payload, (Property) p1);
            case 8:
                return PropertyList.b((PropertyList) payload, (Property) p1);
            case 9:
                return RecurrenceSet.Builder.c((RecurrenceSet.Builder) payload, (Period) p1);
            case 10:
                return RelationshipPropertyModifiers.c((Attendee) payload, (Property) p1);
            case 11: {
                Set set = (HashSet) payload;
                Address address = (Address) p1;
                // Order and duplicates are ignored: a payload of {HOME, WORK} matches types [WORK,
                // HOME, HOME], but not [HOME] alone.
                return set.equals(new HashSet<>(address.getTypes()));
            }
            case 12:
                return SupportedVersionsHelper.a(payload, (Field) p1);
            case 13:
                return TimeZoneRegistry.a((ZoneId) payload, (Map.Entry) p1);
            case 14:
                // Mutates the payload: the first equal property is removed from the list, and the
                // test passes only if one was present.
                return ((ArrayList) payload).remove((VCardProperty) p1);
            default:
                // Every kind above 14 (and any negative kind) ends up here.
                return ZoneRulesBuilder.f((Instant) payload, (Observance) p1);
        }
    }
}
