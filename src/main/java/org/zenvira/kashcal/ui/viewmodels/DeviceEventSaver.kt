/*
 * Turns the event form into a device-calendar draft and writes it through the model's device event
 * writer. The edit scope and the form's editing ids choose the write: this-and-future, a single
 * occurrence, an update, a move to another calendar, or a create. After a successful write it
 * records any saved tags and reloads the current view. On failure it logs and shows an error. It
 * returns the saved event id.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import org.zenvira.kashcal.domain.writer.DeviceEventDraft
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.ui.components.EventFormState
import org.zenvira.kashcal.ui.components.occurrenceDateChanged
import org.zenvira.kashcal.ui.components.startEndAnchoredToSeries
import org.zenvira.kashcal.ui.components.toStartEndTs
import org.zenvira.kashcal.util.TimezoneUtils

internal class DeviceEventSaver(
    private val formState: EventFormState,
    private val model: HomeViewModel,
    private val scope: EditScope
) {
    suspend operator fun invoke(): Result<Long> {
        // With no calendar selected the save fails at once, and unlike the later failures no error
        // is shown.
        val calendarId = formState.selectedCalendarId
            ?: return Result.failure(IllegalStateException("No calendar selected"))
        val (startTs, endTs) = formState.toStartEndTs()
        // The form's own zone comes first, then the source event's zone, then the device zone.
        val timezone = formState.timezone
            ?: formState.sourceTimezoneId
            ?: TimezoneUtils.getDeviceTimezone()
        var draft = DeviceEventDraft(
            calendarId = calendarId,
            title = formState.title,
            description = formState.description.ifBlank { null },
            location = formState.location.ifBlank { null },
            startTs = startTs,
            endTs = endTs,
            isAllDay = formState.isAllDay,
            rrule = formState.rrule,
            timezone = timezone,
            reminders = model.buildDeviceReminders(formState.reminders),
            availability = model.transpToAvailability(formState.transp),
            eventColor = formState.eventColor,
            attendees = if (formState.attendeesEdited) {
                pickerAttendeesToDevice(formState.attendees)
            } else {
                null
            },
            categories = if (formState.categoriesEdited) formState.categories else null,
        )

        // ALL_EVENTS drops the occurrence timestamp, so an all-events edit of a recurring
        // occurrence reaches the update branch below.
        val instanceTs = if (scope == EditScope.ALL_EVENTS) null else formState.editingOccurrenceTs
        // Branch order matters. THIS_AND_FUTURE needs both an event id and an occurrence
        // timestamp. Without an occurrence it falls to the second branch, which takes new events
        // and any edit lacking instanceTs. Only the third branch sees a non-null instanceTs, from
        // THIS_ONLY-style scopes.
        val saved = when {
            // "This & future" on a recurring occurrence.
            scope == EditScope.THIS_AND_FUTURE &&
                formState.editingDeviceEventId != null && formState.editingOccurrenceTs != null ->
                model.deviceEventWriter.editThisAndFuture(
                    formState.editingDeviceEventId!!, formState.editingOccurrenceTs!!, draft
                )
            // New event, or an edit without an occurrence to target.
            formState.editingDeviceEventId == null || instanceTs == null -> {
                val editingId = formState.editingDeviceEventId
                if (editingId != null) {
                    // "All events" from a later occurrence of a series: the times are anchored at
                    // the series' start, and a date change on that occurrence is refused.
                    val existing = model.deviceEventReader.getDeviceEvent(editingId)
                    val occurrenceTs = formState.editingOccurrenceTs
                    // The missing-series failure only applies to an all-events edit started from
                    // an occurrence. Elsewhere a null existing event simply goes to updateEvent.
                    if (scope == EditScope.ALL_EVENTS && occurrenceTs != null) {
                        if (existing == null) {
                            model.showError(CalendarError.DeviceCalendar.WriteFailed("Series not found"))
                            return Result.failure(IllegalStateException("Series not found"))
                        }
                        // Only occurrences after the series start are re-anchored. Editing the
                        // first occurrence keeps the form's times as they are.
                        if (existing.isRecurring &&
                            occurrenceTs > existing.startTs
                        ) {
                            val allDay = existing.isAllDay
                            // Here `allDay` comes from the stored event, not the form.
                            if (occurrenceDateChanged(formState, occurrenceTs, allDay)) {
                                model.showError(CalendarError.DeviceCalendar.WriteFailed("Date change on a later occurrence"))
                                return Result.failure(
                                    IllegalStateException(
                                        "Date change on a later occurrence can't apply to all events"
                                    )
                                )
                            }
                            // The form's times are shifted back so they start on the series' first
                            // day while keeping the edited time of day and duration relative to
                            // the occurrence.
                            val (seriesStartTs, seriesEndTs) = formState.startEndAnchoredToSeries(
                                occurrenceTs, existing.startTs, allDay
                            )
                            draft = draft.copy(startTs = seriesStartTs, endTs = seriesEndTs)
                        }
                    }
                    // A changed calendar triggers a move only for non-recurring events. A
                    // recurring event goes through updateEvent with the new calendarId in the
                    // draft.
                    if (existing != null && existing.calendarId != calendarId &&
                        !existing.isRecurring
                    ) {
                        model.deviceEventWriter.moveEventToCalendar(existing, draft)
                    } else {
                        model.deviceEventWriter.updateEvent(editingId, draft)
                    }
                } else {
                    // A new event always sends the form's categories, overriding the null the
                    // draft holds when they are not marked edited.
                    model.deviceEventWriter.createEvent(draft.copy(categories = formState.categories))
                }
            }
            // Edit of a single occurrence.
            else -> model.deviceEventWriter.editSingleOccurrence(
                formState.editingDeviceEventId!!, instanceTs, draft
            )
        }
        // Tag usage and the reload happen only on success. A failed save leaves the view
        // unchanged.
        saved.getOrNull()?.let { result ->
            if (result.savedTags.isNotEmpty()) {
                model.eventCoordinator.recordTagUsage(result.savedTags)
            }
            // Reload to reflect changes.
            model.reloadCurrentView()
        }
        saved.onFailure { e ->
            Log.e("HomeViewModel", "Failed to save device event", e)
            model.showError(CalendarError.DeviceCalendar.WriteFailed(e.message ?: "Unknown error"))
        }
        // A failure passes through with its original exception; a success yields only the event
        // id.
        return saved.map { it.eventId }
    }
}
