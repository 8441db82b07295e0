/*
 * Adapts a PropertyStartsWithRule into a java.util.function.Predicate over Property objects. The
 * mode byte picks which of the rule's two static checks runs.
 */
package unnamed;

import java.util.function.Predicate;

import net.fortuna.ical4j.filter.predicate.PropertyStartsWithRule;
import net.fortuna.ical4j.model.Property;

public final class PropertyRulePredicate2 implements Predicate {
    public final byte mode;
    public final PropertyStartsWithRule rule;

    public PropertyRulePredicate2(PropertyStartsWithRule propertyStartsWithRule,
                                   byte b) {
        this.mode = b;
        this.rule = propertyStartsWithRule;
    }

    @Override
    public final boolean test(Object obj) {
        byte b = this.mode;
        PropertyStartsWithRule propertyStartsWithRule = this.rule;
        // Any non-Property argument fails here with ClassCastException.
        Property property = (Property) obj;
        // Mode 0 calls b; every other mode value, such as 1 or -1, calls a.
        switch (b) {
            case 0:
                return PropertyStartsWithRule.b(propertyStartsWithRule, property);
            default:
                return PropertyStartsWithRule.a(propertyStartsWithRule, property);
        }
    }
}
