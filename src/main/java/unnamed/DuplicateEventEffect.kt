package unnamed

import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.data.db.entity.Event

/**
 * Create a new event pre-filled from an existing one. The source comes
 * from HomeViewModel.duplicateSourceFor; this handler wires it into
 * MainActivity state and opens the sheet without an editing event id.
 */
internal suspend fun duplicateEventEffect(
    activity: MainActivity,
    event: Event,
    occurrenceTs: Long?,
    editingEventId: MutableState<Long?>,
    newEventStartTs: MutableState<Long?>,
    eventOccurrenceTs: MutableState<Long?>,
    duplicateFromEvent: MutableState<Event?>,
    duplicateFromDeviceCalendarId: MutableState<Long?>,
    showEventFormSheet: MutableState<Boolean>,
) {
    val source = activity.homeViewModel.duplicateSourceFor(event, occurrenceTs)
    // With no editing id, the sheet creates a new event instead of editing the source.
    editingEventId.value = null
    newEventStartTs.value = source.startTs
    // No occurrence is carried over; the start comes only from source.startTs.
    eventOccurrenceTs.value = null
    duplicateFromEvent.value = source
    // Clear any prior device-calendar duplicate source.
    duplicateFromDeviceCalendarId.value = null
    // Opened last, after every field the sheet reads has been set.
    showEventFormSheet.value = true
}
