package org.zenvira.kashcal.util

import android.provider.CalendarContract.Events
import org.zenvira.kashcal.data.ics.ImportedComponent
import org.zenvira.kashcal.domain.ics.StoredComponent

/** The device-calendar names [DeviceImportContext] uses unqualified. */
typealias RecurringEventSplitter = unnamed.RecurringEventSplitter
typealias DeviceUidRow = unnamed.DeviceUidRow

/**
 * A device event row as the import planner sees a stored component. The calendar provider keeps
 * no SEQUENCE or ITIP-DTSTAMP, so a row is at sequence 0 without a stamp; its status is the
 * iCalendar word for the provider's.
 */
internal fun DeviceUidRow.toStored(): StoredComponent = StoredComponent(
    eventId = eventId,
    instanceTime = originalInstanceTime,
    organizerEmail = organizer,
    sequence = 0,
    itipDtstamp = null,
    status = when (status) {
        Events.STATUS_CANCELED -> ImportedComponent.STATUS_CANCELLED
        Events.STATUS_CONFIRMED -> "CONFIRMED"
        else -> "TENTATIVE"
    },
    pendingDelete = false,
)
