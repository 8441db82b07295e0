package unnamed;

/**
 * Adds nothing beyond CoroutineScope.
 */
public interface CalendarPageScope extends CoroutineScope {
}
