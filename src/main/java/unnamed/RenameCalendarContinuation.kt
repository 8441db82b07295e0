/*
 * Forwards the calendar id and new name to the supplied rename callback and returns its result.
 */
package unnamed

public suspend fun renameCalendar(onRenameCalendar: suspend (Long, String) -> Any?, id: Long, name: String): Any? {
    return onRenameCalendar(id, name)
}
