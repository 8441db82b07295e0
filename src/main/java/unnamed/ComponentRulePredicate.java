/*
 * Predicate over component names bound to one ComponentContainer; the kind byte chosen at
 * construction picks which ComponentContainerRuleSet check test runs.
 */
package unnamed;

import java.util.function.Predicate;

import net.fortuna.ical4j.model.ComponentContainer;
import net.fortuna.ical4j.validate.ComponentContainerRuleSet;

public final class ComponentRulePredicate implements Predicate {
  public final byte kind;
  public final ComponentContainer container;

  public ComponentRulePredicate(ComponentContainer container, byte b) {
    this.kind = b;
    this.container = container;
  }

  @Override
  public final boolean test(Object obj) {
    byte b = kind;
    ComponentContainer componentContainer = container;
    // The input must be a String; any other type fails with ClassCastException.
    String component = (String) obj;
    switch (b) {
      case 0:
        return ComponentContainerRuleSet.f(componentContainer, component);
      case 1:
        return ComponentContainerRuleSet.c(componentContainer, component);
      case 2:
        return ComponentContainerRuleSet.d(componentContainer, component);
      // Every kind other than 0, 1 and 2 falls back to check e.
      default:
        return ComponentContainerRuleSet.e(componentContainer, component);
    }
  }
}
