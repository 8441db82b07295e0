/*
 * Turns a PropertyContainer into a Predicate. test forwards the container and the argument to one
 * of five static checks chosen by ruleKind. Kinds 0 to 3 cast the argument to String and any other
 * kind casts it to Comparable. A mismatched argument therefore throws ClassCastException before
 * any check runs.
 */
package unnamed;

import java.util.function.Predicate;

import net.fortuna.ical4j.filter.predicate.PropertyInRule;
import net.fortuna.ical4j.model.PropertyContainer;
import net.fortuna.ical4j.validate.PropertyContainerRuleSet;

public final class PropertyRulePredicate implements Predicate {

    public final PropertyContainer container;

    public final byte ruleKind;

    @Override
    public final boolean test(Object o1) {
        switch (ruleKind) {
            case 0:
                return PropertyContainerRuleSet.d(container, (String) o1);
            case 1:
                return PropertyContainerRuleSet.c(container, (String) o1);
            case 2:
                return PropertyContainerRuleSet.b(container, (String) o1);
            case 3:
                return PropertyContainerRuleSet.f(container, (String) o1);
            default:
                return PropertyInRule.a(container, (Comparable) o1);
        }
    }

    public PropertyRulePredicate(PropertyContainer container, byte ruleKind) {
        this.ruleKind = ruleKind;
        this.container = container;
    }
}
