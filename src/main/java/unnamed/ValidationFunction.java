/*
 * Adapts one of three ical4j rule-set checks to a ToIntFunction over String names, choosing the
 * check by the kind byte and applying it to target.
 */
package unnamed;

import java.util.function.ToIntFunction;

import net.fortuna.ical4j.model.ComponentContainer;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.PropertyContainer;
import net.fortuna.ical4j.validate.ComponentContainerRuleSet;
import net.fortuna.ical4j.validate.PropertyContainerRuleSet;
import net.fortuna.ical4j.validate.PropertyRuleSet;

public final class ValidationFunction implements ToIntFunction {
  public final byte kind;
  public final Object target;

  public ValidationFunction(Object target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  public final int applyAsInt(Object obj) {
    byte kind = this.kind;
    Object target = this.target;
    // Kind 0 needs a ComponentContainer target, kind 1 a PropertyContainer, and any other kind a
    // Property, or the cast throws ClassCastException; obj must be a String.
    switch (kind) {
      case 0:
        return ComponentContainerRuleSet.b((ComponentContainer) target, (String) obj);
      case 1:
        return PropertyContainerRuleSet.g((PropertyContainer) target, (String) obj);
      default:
        Property property = (Property) target;
        // This branch passes the string first and the property second.
        return PropertyRuleSet.h((String) obj, property);
    }
  }
}
