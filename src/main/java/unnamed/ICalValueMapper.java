/*
 * Implements java.util.Function as a switch over a kind byte. Each case casts the argument to the
 * type that conversion expects and makes one call: Month, Integer, Parameter or Property to text,
 * string parsing, Period and Interval conversion, component and vCard property copy calls, a zone
 * transition's earlier local time, or ical4j and ez-vcard helpers. One instance performs one
 * conversion, so it can be passed wherever a plain Function is accepted.
 */
package unnamed;

import ezvcard.parameter.TelephoneType;
import ezvcard.parameter.VCardParameters;
import ezvcard.property.Telephone;
import ezvcard.property.VCardProperty;
import ezvcard.util.SupportedVersionsHelper;

import java.lang.reflect.Field;
import java.time.zone.ZoneOffsetTransition;
import java.util.Map;
import java.util.function.Function;

import net.fortuna.ical4j.filter.predicate.ResourcesInRule;
import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.Month;
import net.fortuna.ical4j.model.Parameter;
import net.fortuna.ical4j.model.Period;
import net.fortuna.ical4j.model.PeriodList;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.TimeZoneLoader;
import net.fortuna.ical4j.model.TimeZoneRegistry;
import net.fortuna.ical4j.model.component.Available;
import net.fortuna.ical4j.model.property.Sequence;
import net.fortuna.ical4j.util.Numbers;
import net.fortuna.ical4j.util.Strings;

import org.threeten.extra.Interval;

/**
 * kind is final and set only in the constructor, so an instance keeps one conversion for its whole
 * life.
 */
public final class ICalValueMapper implements Function {
    public final byte kind;

    public ICalValueMapper(byte b) {
        this.kind = b;
    }

    @Override
    public final Object apply(Object obj) {
        // An argument of the wrong type for the kind throws ClassCastException at the cast. Kinds
        // that call an instance method on a null argument throw NullPointerException.
        switch (this.kind) {
            case (byte) 0:
                return ((Month) obj).toString();
            case (byte) 1:
                return Numbers.parseInt((String) obj);
            case (byte) 2:
                return ((Integer) obj).toString();
            case (byte) 3:
                return ((Parameter) obj).getValue();
            case (byte) 4:
                return ((Parameter) obj).getName();
            case (byte) 5:
                return ((Parameter) obj).toString();
            case (byte) 6:
                return ((Component) obj).copy();
            case (byte) 7:
                return PeriodList.b((Interval) obj);
            case (byte) 8:
                return ((Period) obj).toInterval();
            case (byte) 9:
                return Period.parse((String) obj);
            case (byte) 10:
                return ((Property) obj).getValue();
            case (byte) 11:
                return ((Property) obj).getPrefix();
            case (byte) 12:
                return ((Property) obj).getName();
            case (byte) 13:
                return ((Property) obj).getParameterList();
            case (byte) 14:
                return ((Property) obj).toString();
            case (byte) 15:
                return ResourcesInRule.a((Property) obj);
            case (byte) 16:
                return ((Sequence) obj).getName();
            case (byte) 17:
                return ((Sequence) obj).getSequenceNo();
            case (byte) 18:
                return ((Class) obj).getName();
            case (byte) 19:
                return SupportedVersionsHelper.c((Field) obj);
            case (byte) 20:
                return SupportedVersionsHelper.d((SupportedVersions) obj);
            case (byte) 21:
                return ((TelephoneType) obj).getValue();
            case (byte) 22:
                return Telephone.d((String) obj);
            case (byte) 23:
                return Strings.escape((String) obj);
            case (byte) 24:
                return new TimeZoneLoader((String) obj);
            case (byte) 25:
                // Returns the local date-time just before the offset change, as java.time defines
                // it.
                return ((ZoneOffsetTransition) obj).getDateTimeBefore();
            case (byte) 26:
                return TimeZoneRegistry.b((Map.Entry) obj);
            case (byte) 27:
                // The cast to Available comes first, so a Component that is not Available is
                // rejected here, unlike with kind 6.
                return ((Component) (Available) obj).copy();
            case (byte) 28:
                return ((VCardProperty) obj).copy();
            // Every kind outside 0 to 28, including negative bytes, reaches this branch and
            // expects a Map.Entry.
            default:
                return VCardParameters.g((Map.Entry) obj);
        }
    }
}
