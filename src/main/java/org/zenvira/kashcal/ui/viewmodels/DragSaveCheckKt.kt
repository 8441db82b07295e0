@file:JvmName("DragSaveCheckKt")

package org.zenvira.kashcal.ui.viewmodels

import java.util.TimeZone
import unnamed.DeviceEvent
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus

/**
 * Decide the freshness check for a device-local drag-to-move save. Pure: no Android, no DB.
 *
 * The temporal check is variant-aware: an all-day drop is matched on
 * [DroppedEvent.allDayStartTs]; a timed drop is matched on [DroppedEvent.startTs] and, when the
 * stored row has an end, on [DroppedEvent.endTs]; a recurring instance's times are not compared.
 *
 * The non-temporal check is strict: any drift in title, description, location, availability,
 * color, all-day flag, timezone or rrule between the snapshot and the stored row reads CHANGED.
 * A zero color and an empty rrule count as absent.
 *
 * @param dropped the snapshot of the event as it was at drag start (with target times applied)
 * @param stored the current stored row, or null if it no longer exists
 * @param isActive whether the stored row is not soft-deleted
 */
fun checkDeviceMove(
    dropped: DroppedEvent,
    stored: DeviceEvent?,
    isActive: Boolean
): DragSaveCheck {
    // GONE is checked first, so a deleted row never reads CHANGED.
    if (stored == null || !isActive) return DragSaveCheck.GONE
    // Variant-aware temporal check (see KDoc): all-day drops compare the all-day start, timed
    // drops compare start/end.
    val storedAllDay = dropped.sourceAllDay
    // The branch follows the snapshot's sourceAllDay flag, not the stored row's all-day flag.
    val temporalChanged =
        if (dropped.isRecurring) {
            // A recurring instance carries its occurrence's times, not the series row's start, so
            // only the fields below are compared.
            false
        } else if (storedAllDay) {
            // An all-day drop compares only the start. The end is never checked in this branch.
            stored.startTs != dropped.allDayStartTs
        } else {
            // start OR end drift → CHANGED.
            stored.startTs != dropped.startTs ||
                (stored.endTs != null && stored.endTs != dropped.endTs)
        }
    if (temporalChanged) return DragSaveCheck.CHANGED
    // Strict non-temporal check (see KDoc): any drift on title/description/
    // location/availability/color/allDay/timezone/rrule means the row was touched under the drag.
    val sameNonTemporal =
        stored.title == dropped.title &&
            (stored.description ?: "") == (dropped.description) &&
            (stored.location ?: "") == (dropped.location) &&
            stored.availability == dropped.availability &&
            (stored.eventColor?.takeIf { it != 0 }) ==
                (dropped.eventColor?.takeIf { it != 0 }) &&
            stored.isAllDay == dropped.isAllDay &&
            stored.timezone ==
                (dropped.timezone ?: TimeZone.getDefault().id) &&
            (stored.rrule?.takeIf { it.isNotEmpty() }) ==
                (dropped.rrule?.takeIf { it.isNotEmpty() })
    // A stored null description or location equals an empty string. A null dropped timezone is
    // read as the device's default zone.
    return if (sameNonTemporal) DragSaveCheck.FRESH else DragSaveCheck.CHANGED
}

/**
 * Decide the freshness check for a drag-to-move save of a stored event. A missing row or one
 * pending deletion reads GONE; any drift in times, recurrence, all-day flag or timezone reads
 * CHANGED.
 */
fun checkRoomMove(
    dropped: Event,
    stored: Event?
): DragSaveCheck {
    // A row pending deletion counts as gone, the same as a missing row.
    if (stored == null || stored.syncStatus == SyncStatus.PENDING_DELETE) return DragSaveCheck.GONE
    // This uses exact equality with no null/empty normalization, unlike the device check. Title
    // and other content fields are not compared, so edits to them still read FRESH.
    val same =
        stored.startTs == dropped.startTs &&
            stored.endTs == dropped.endTs &&
            stored.rrule == dropped.rrule &&
            stored.exdate == dropped.exdate &&
            stored.rdate == dropped.rdate &&
            stored.isAllDay == dropped.isAllDay &&
            stored.timezone == dropped.timezone
    return if (same) DragSaveCheck.FRESH else DragSaveCheck.CHANGED
}
