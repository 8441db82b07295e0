package org.zenvira.kashcal.calendarbackup

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.util.IcsExporter
import unnamed.CalendarSource
import unnamed.ExportRequest

class EventCoordinatorOfflineCalendarSource @Inject constructor(
    private val coordinator: EventCoordinator,
    private val exporter: IcsExporter,
    @ApplicationContext val appContext: Context,
) : CalendarSource {

    override suspend fun exportCalendar(request: ExportRequest): String? {
        val events = coordinator.getCalendarEventsForExport(request.calendarId)
        // A calendar with no events exports nothing: null, not an empty calendar text.
        if (events.isEmpty()) return null
        return exporter.buildCalendarText(events, request.options)
    }
}
