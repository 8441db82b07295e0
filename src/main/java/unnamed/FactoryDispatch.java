/*
 * Maps an int to an object through one of twelve static library calls, chosen by the byte fixed at
 * construction. This lets a single IntFunction class stand in for many call sites.
 */
package unnamed;

import ezvcard.io.scribe.VCardPropertyScribe;

import java.util.function.IntFunction;

import net.fortuna.ical4j.filter.Filter;
import net.fortuna.ical4j.model.Calendar;
import net.fortuna.ical4j.model.TimeZoneLoader;
import net.fortuna.ical4j.model.property.FreeBusy;
import net.fortuna.ical4j.util.Calendars;
import net.fortuna.ical4j.validate.ComponentContainerRuleSet;
import net.fortuna.ical4j.validate.ComponentValidator;
import net.fortuna.ical4j.validate.PropertyContainerRuleSet;
import net.fortuna.ical4j.validate.PropertyRuleSet;
import net.fortuna.ical4j.validate.PropertyValidator;
import net.fortuna.ical4j.validate.ValidationRule;

public final class FactoryDispatch implements IntFunction {
    /**
     * Fixed for the object's life. Values 0 to 11 pick a library call, and every other byte value
     * falls to the String array case.
     */
    public final byte kind;

    public FactoryDispatch(byte b) {
        this.kind = b;
    }

    @Override
    public final Object apply(int i) {
        // Each case passes i through unchanged and returns the call's result as is. Nothing here
        // checks i.
        switch (this.kind) {
            case 0:
                return Calendar.d(i);
            case 1:
                return Calendars.a(i);
            case 2:
                return ComponentContainerRuleSet.a(i);
            case 3:
                return ComponentValidator.u(i);
            case 4:
                return Filter.a(i);
            case 5:
                return FreeBusy.b(i);
            case 6:
                return PropertyContainerRuleSet.a(i);
            case 7:
                return PropertyRuleSet.f(i);
            case 8:
                return PropertyValidator.i(i);
            case 9:
                return TimeZoneLoader.b(i);
            case 10:
                return VCardPropertyScribe.b(i);
            case 11:
                return ValidationRule.c(i);
            // Any unlisted kind, negative bytes included, builds a String array of length i, so a
            // negative i throws NegativeArraySizeException.
            default:
                return new String[i];
        }
    }
}
