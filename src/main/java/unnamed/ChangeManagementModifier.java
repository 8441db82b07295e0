/*
 * Unary operator that passes each PropertyContainer to ical4j's
 * ChangeManagementPropertyModifiers.e and returns its result; any other input fails the cast.
 */
package unnamed;

import java.util.function.UnaryOperator;

import net.fortuna.ical4j.model.ChangeManagementPropertyModifiers;
import net.fortuna.ical4j.model.PropertyContainer;

public final class ChangeManagementModifier implements UnaryOperator {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ChangeManagementPropertyModifiers.e((PropertyContainer) obj);
    }
}
