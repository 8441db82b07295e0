/*
 * A CoroutineScope type that adds no members of its own.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface CalendarPageScope extends CoroutineScope {
}
