package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.rrule.RruleShift

/**
 * The repeat scopes a drop of a series to [droppedStartTs] can't use, which are those its save
 * would refuse (writeMove): moved to another day, a series' rule has to follow to the new day,
 * and where it can't, neither the whole series nor this and the following occurrences can move.
 * The stored row is read again, as the save does.
 */
internal suspend fun HomeViewModel.blockedDragScopes(dropped: DisplayEvent.Room, droppedStartTs: Long): Set<EditScope> {
    val event = eventReader.getEventById(dropped.event.id) ?: return emptySet()
    val rule = event.rrule
    if (rule == null || event.originalEventId != null || !isCrossDayMove(dropped, droppedStartTs)) return emptySet()
    val shifted = RruleShift.shift(rule, dropped.occurrence.startTs, droppedStartTs, event.timezone, event.isAllDay,
        event.timezone, event.isAllDay)
    return if (shifted == null) setOf(EditScope.ALL_EVENTS, EditScope.THIS_AND_FUTURE) else emptySet()
}

/** The same for a device event: its series' rule, shifted to the drop's day ([shiftedDeviceRule]). */
internal suspend fun HomeViewModel.blockedDeviceDragScopes(dropped: DisplayEvent.Device, droppedStartTs: Long): Set<EditScope> {
    if (deviceEventReader.getDeviceEvent(dropped.instance.eventId) == null) return emptySet()
    if (!dropped.instance.isRecurring || !isCrossDayMove(dropped, droppedStartTs)) return emptySet()
    return if (shiftedDeviceRule(dropped, droppedStartTs) == null) setOf(EditScope.ALL_EVENTS, EditScope.THIS_AND_FUTURE) else emptySet()
}
