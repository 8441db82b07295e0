/*
 * Serves calendar data from EventCoordinator through the CalendarSource interface. exportCalendar
 * fetches one calendar's events and renders them with IcsExporter. observeCalendars joins the
 * calendar and account streams and keeps only calendars owned by LOCAL-provider accounts, and
 * localCalendars takes a single snapshot of that stream.
 */
package org.zenvira.kashcal.calendarbackup

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.util.IcsExporter
import unnamed.CalendarSource
import unnamed.ExportRequest
import unnamed.LocalCalendar
import unnamed.getCalendarLabel

class EventCoordinatorOfflineCalendarSource @Inject constructor(
    private val coordinator: EventCoordinator,
    private val exporter: IcsExporter,
    @ApplicationContext val appContext: Context,
) : CalendarSource {

    override suspend fun exportCalendar(request: ExportRequest): String? {
        val events = coordinator.getCalendarEventsForExport(request.calendarId)
        // A calendar with no events yields null, so no empty export text is produced.
        if (events.isEmpty()) return null
        return exporter.buildCalendarText(events)
    }

    /** The calendars of the offline (local) account, named with it and shown as elsewhere ("My calendar"). */
    override fun observeCalendars(): Flow<List<LocalCalendar>> =
        combine(coordinator.getAllCalendars(), coordinator.getAllAccounts()) { calendars, accounts ->
            val local = accounts.filter { it.provider == AccountProvider.LOCAL }.associateBy { it.id }
            // Calendars whose account is missing or not LOCAL are dropped; the owner name is the
            // account's displayName, or its email when that is null.
            calendars.mapNotNull { calendar ->
                local[calendar.accountId]?.let { LocalCalendar(calendar.id, calendar.displayName, it.displayName ?: it.email,
                    label = getCalendarLabel(calendar, appContext.resources)) }
            }
        }

    /**
     * combine emits only after both the calendar and account flows have produced a value, so this
     * suspends until then.
     */
    override suspend fun localCalendars(): List<LocalCalendar> = observeCalendars().first()
}
