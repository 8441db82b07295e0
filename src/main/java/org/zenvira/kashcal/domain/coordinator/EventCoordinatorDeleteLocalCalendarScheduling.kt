/*
 * Runs the local calendar deletion inside reminderScheduler.withRemindersCancelled for the same
 * calendar id.
 */
package org.zenvira.kashcal.domain.coordinator

internal suspend fun EventCoordinator.deleteLocalCalendarScheduling(calendarId: Long): KashCalResult<Int> =
    reminderScheduler.withRemindersCancelled(calendarId) { deleteLocalCalendarCallback(calendarId) }
