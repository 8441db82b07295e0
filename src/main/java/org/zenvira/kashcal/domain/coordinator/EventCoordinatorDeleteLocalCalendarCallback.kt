/*
 * Deletes a local calendar by id through localCalendarInitializer, returning its result unchanged.
 */
package org.zenvira.kashcal.domain.coordinator

internal suspend fun EventCoordinator.deleteLocalCalendarCallback(calendarId: Long): KashCalResult<Int> =
    localCalendarInitializer.deleteCalendar(calendarId)
