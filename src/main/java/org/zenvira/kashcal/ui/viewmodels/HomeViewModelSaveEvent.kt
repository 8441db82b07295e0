package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import java.util.TimeZone
import kotlin.coroutines.cancellation.CancellationException
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.ui.components.EventFormState
import org.zenvira.kashcal.ui.components.occurrenceDateChanged
import org.zenvira.kashcal.ui.components.startEndAnchoredToSeries
import org.zenvira.kashcal.ui.components.toStartEndTs

/**
 * Save-event flow for `HomeViewModel`. Owns the edit-scope branches:
 *   - THIS_AND_FUTURE split on an expanded occurrence;
 *   - single-occurrence edit;
 *   - edit-mode master update (or calendar move when the user reassigned the calendar);
 *   - create-new path.
 *
 * Form-to-event copies live in the companion ([copyFormToEvent], [copyFormToEventWithRrule]);
 * date helpers ([occurrenceDateChanged], [startEndAnchoredToSeries], [toStartEndTs]) come
 * from the form components.
 *
 * Reaches into the VM for state mutations (`eventCoordinator`, `reloadCurrentView`,
 * `buildRemindersList`).
 */
internal class HomeViewModelSaveEvent(
    private val formState: EventFormState,
    private val homeViewModel: HomeViewModel,
    private val scope: EditScope,
) {
    /**
     * Branch order matters: THIS_AND_FUTURE split, then single-occurrence exception, then
     * edit-mode update, then create. Each branch returns, and any exception other than cancellation becomes Result.failure
     * with the view left unreloaded.
     */
    suspend fun saveEvent(): Result<Event> {
        return try {
            val (startTs, endTs) = formState.toStartEndTs()
            val reminders = homeViewModel.buildRemindersList(formState.reminders)

            // Resolve the target calendar: use picker selection if set, else default local.
            // Available to every branch below.
            val resolvedCalendarId = formState.selectedCalendarId
                ?: homeViewModel.eventCoordinator.getLocalCalendarId()

            // Pass attendees only when the user actually edited them.
            val edits = if (formState.attendeesEdited) formState.attendees else null

            // THIS_AND_FUTURE + occurrence click: split the series using rrule mutation.
            if (scope == EditScope.THIS_AND_FUTURE &&
                formState.editingOccurrenceTs != null && formState.editingEventId != null) {
                // The non-null assertions hold because the enclosing condition checked both
                // fields.
                val occTs = formState.editingOccurrenceTs!!
                val master = homeViewModel.eventCoordinator.getEventById(formState.editingEventId!!)
                // A clicked exception row is redirected to its master via originalEventId; if the
                // lookup returns null, the clicked id is used as the master id.
                val masterId = master?.originalEventId ?: formState.editingEventId!!
                val newEvent = homeViewModel.eventCoordinator.editThisAndFuture(
                    masterId = masterId,
                    occurrenceTs = occTs,
                    editedAttendees = edits,
                    copyBlock = { master ->
                        master.copyFormToEventWithRrule(formState, resolvedCalendarId, startTs, endTs, reminders)
                    }
                )
                // The view is reloaded only after the coordinator call returns, so a failed split
                // leaves the display as it was.
                homeViewModel.reloadCurrentView()
                android.util.Log.d("HomeViewModel", "Event split for this-and-future: ${newEvent.title} (id=${newEvent.id})")
                return Result.success(newEvent)
            }

            // Single occurrence edit: exception at a specific occurrence time
            val editSingleOccurrenceTs = if (scope == EditScope.ALL_EVENTS) null else formState.editingOccurrenceTs
            // Reached for any scope other than All-Events once the THIS_AND_FUTURE branch has not
            // taken the occurrence, so those clicks produce an exception at occurrenceTs.
            if (editSingleOccurrenceTs != null && formState.editingEventId != null) {
                val occurrenceTs = editSingleOccurrenceTs
                val master = homeViewModel.eventCoordinator.getEventById(formState.editingEventId!!)
                val masterId = master?.originalEventId ?: formState.editingEventId!!
                val exception = homeViewModel.eventCoordinator.editSingleOccurrence(
                    masterId = masterId,
                    occurrenceStartTs = occurrenceTs,
                    editedAttendees = edits,
                    copyBlock = { master ->
                        master.copyFormToEvent(formState, resolvedCalendarId, startTs, endTs, reminders)
                    }
                )
                // Reload view to show change
                homeViewModel.reloadCurrentView()
                android.util.Log.d("HomeViewModel", "Event saved: ${exception.title} (id=${exception.id})")
                return Result.success(exception)
            }

            // Edit-mode flow. Covers BOTH:
            //   (a) master-row clicks — editingOccurrenceTs == null (master's full row)
            //   (b) per-occurrence clicks in All-Events mode — editingOccurrenceTs != null
            //       but we want to update the MASTER (rrule etc.), not the occurrence.
            // In All-Events mode a row with an originalEventId is followed up to its
            // master before reading or writing.
            // Single-occurrence edits went through the branch above, so reaching here
            // with a non-null editingOccurrenceTs always means the user is touching
            // the whole series.
            if (formState.isEditMode && formState.editingEventId != null) {
                val resolvedEditTargetId = formState.editingEventId!!
                val directHit = homeViewModel.eventCoordinator.getEventById(resolvedEditTargetId)
                    ?: return Result.failure(IllegalStateException("Event not found"))
                // Only All-Events scope climbs from an exception row to its master; in other
                // scopes the clicked row itself is the edit target.
                val resolvedMaster = if (directHit.originalEventId != null &&
                    scope == EditScope.ALL_EVENTS
                ) {
                    homeViewModel.eventCoordinator.getEventById(directHit.originalEventId)
                        ?: return Result.failure(IllegalStateException("Master event not found"))
                } else {
                    directHit
                }
                // From here on the master's id is the one moved and updated, not the id of the
                // clicked row.
                val editingEventId = resolvedMaster.id

                // All-Events edit of a later occurrence of a recurring master: a date
                // change is rejected, and the form times are anchored onto the series.
                // Only occurrences after master.startTs are anchored; earlier ones
                // pass through unchanged.
                // Skipped on the master-row-click path (editingOccurrenceTs == null) —
                // there the form date IS the new master.DTSTART, not an occurrence anchor.
                val occurrenceTs = formState.editingOccurrenceTs
                // Anchoring applies only when the clicked row is the master itself (no
                // originalEventId), the master recurs, and the occurrence lies strictly after
                // master.startTs; an occurrence equal to master.startTs is treated like a
                // master-row click.
                val canonicalOccTs = if (occurrenceTs != null &&
                    scope == EditScope.ALL_EVENTS &&
                    directHit.originalEventId == null &&
                    !resolvedMaster.rrule.isNullOrEmpty() &&
                    occurrenceTs > resolvedMaster.startTs
                ) occurrenceTs else null
                if (canonicalOccTs != null) {
                    val dateChanged = occurrenceDateChanged(
                        formState, canonicalOccTs, resolvedMaster.isAllDay
                    )
                    // Returns before any coordinator write, so a rejected date change leaves the
                    // series untouched.
                    if (dateChanged) {
                        return Result.failure(
                            IllegalStateException(
                                "Date change on a later occurrence can't apply to all events"
                            )
                        )
                    }
                }
                // Anchored values replace the form's start/end; otherwise the plain form values
                // are used unchanged.
                val (effectiveStart, effectiveEnd) = canonicalOccTs
                    ?.let { formState.startEndAnchoredToSeries(
                        seedDayMillis = it,
                        masterStartTs = resolvedMaster.startTs,
                        masterIsAllDay = resolvedMaster.isAllDay
                    ) }
                    ?: (startTs to endTs)

                // If the user selected a different target calendar, move the event
                // first, then apply the form fields to the moved row.
                if (resolvedMaster.calendarId != resolvedCalendarId) {
                    // The move runs before the field update, and the row is reread afterward, so
                    // the update is built from the post-move state.
                    homeViewModel.eventCoordinator.moveEventToCalendar(
                        eventId = editingEventId,
                        targetCalendarId = resolvedCalendarId
                    )
                    // Reread post-move before applying the form fields.
                    val moved = homeViewModel.eventCoordinator.getEventById(editingEventId)
                        ?: return Result.failure(IllegalStateException("Event not found after move"))
                    // Mirrors copyFormToEventWithRrule except calendarId, which is left as the
                    // moved row already carries it.
                    val rescheduled = moved.copy(
                        title = formState.title.ifBlank { "Untitled" },
                        location = formState.location.ifBlank { null },
                        description = formState.description.ifBlank { null },
                        startTs = effectiveStart,
                        endTs = effectiveEnd,
                        timezone = if (formState.isAllDay) null else formState.timezone ?: moved.timezone ?: TimeZone.getDefault().id,
                        isAllDay = formState.isAllDay,
                        transp = formState.transp,
                        rrule = formState.rrule,
                        reminders = reminders,
                        color = formState.eventColor,
                        categories = formState.categories.takeIf { it.isNotEmpty() },
                        updatedAt = System.currentTimeMillis()
                    )
                    // The move branch returns here, so the in-place master update below never runs
                    // after a move.
                    val updated = homeViewModel.eventCoordinator.updateEvent(rescheduled, attendees = edits)
                    homeViewModel.reloadCurrentView()
                    android.util.Log.d("HomeViewModel", "Event saved: ${updated.title} (id=${updated.id})")
                    return Result.success(updated)
                }

                // Update the master in place, persisting the form's rrule along with
                // the other form fields.
                val updatedEvent = resolvedMaster.copyFormToEventWithRrule(
                    formState, resolvedCalendarId, effectiveStart, effectiveEnd, reminders
                )
                val updated = homeViewModel.eventCoordinator.updateEvent(updatedEvent, attendees = edits)

                // Reload view to show changes
                homeViewModel.reloadCurrentView()

                android.util.Log.d("HomeViewModel", "Event saved: ${updated.title} (id=${updated.id})")
                return Result.success(updated)
            }

            // Create mode: new event on the resolved calendar, stamped with one
            // timestamp sample.
            val createTimezone = if (formState.isAllDay) null
                else formState.timezone ?: TimeZone.getDefault().id
            // One timestamp sample, so dtstamp, createdAt and updatedAt are equal on a new event.
            val createNow = System.currentTimeMillis()
            val event = Event(
                id = 0,
                uid = "",
                calendarId = resolvedCalendarId,
                title = formState.title.ifBlank { "Untitled" },
                location = formState.location.ifBlank { null },
                description = formState.description.ifBlank { null },
                startTs = startTs,
                endTs = endTs,
                timezone = createTimezone,
                isAllDay = formState.isAllDay,
                transp = formState.transp,
                rrule = formState.rrule,
                reminders = reminders,
                dtstamp = createNow,
                color = formState.eventColor,
                categories = formState.categories.takeIf { it.isNotEmpty() },
                createdAt = createNow,
                updatedAt = createNow
            )
            // Create through the coordinator with the target calendar and edited attendees.
            val created = homeViewModel.eventCoordinator.createEvent(
                event = event,
                targetCalendarId = resolvedCalendarId,
                editedAttendees = edits
            )

            // Explicitly reload view after save
            homeViewModel.reloadCurrentView()

            android.util.Log.d("HomeViewModel", "Event saved: ${created.title} (id=${created.id})")
            Result.success(created)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every other exception type from the branches above is reported as a failed Result rather
            // than thrown to the caller.
            Log.e("HomeViewModel", "Error saving event", e)
            Result.failure(e)
        }
    }

    /**
     * Both helpers blank-map the title to "Untitled" and blank location and description to null,
     * and set categories to null when the list is empty, matching the create path. copyFormToEvent
     * clears rrule and keeps the source row's timezone, while copyFormToEventWithRrule takes the
     * form's rrule and timezone (the row's, else the device's as on create, when the form has none).
     */
    private companion object {
        /** Apply form fields to a single-occurrence exception (no RRULE of its own). */
        fun Event.copyFormToEvent(
            form: EventFormState,
            calendarId: Long,
            startTs: Long,
            endTs: Long,
            reminders: List<String>
        ): Event = copy(
            calendarId = calendarId,
            title = form.title.ifBlank { "Untitled" },
            location = form.location.ifBlank { null },
            description = form.description.ifBlank { null },
            startTs = startTs,
            endTs = endTs,
            isAllDay = form.isAllDay,
            transp = form.transp,
            rrule = null,
            reminders = reminders,
            color = form.eventColor,
            categories = form.categories.takeIf { it.isNotEmpty() },
            updatedAt = System.currentTimeMillis()
            // timezone, status and classification carry from master via copy() — form
            // doesn't expose status/classification.
        )

        /** Apply form fields + RRULE to an existing event (series split or master update). */
        fun Event.copyFormToEventWithRrule(
            form: EventFormState,
            calendarId: Long,
            startTs: Long,
            endTs: Long,
            reminders: List<String>
        ): Event = copy(
            calendarId = calendarId,
            title = form.title.ifBlank { "Untitled" },
            location = form.location.ifBlank { null },
            description = form.description.ifBlank { null },
            startTs = startTs,
            endTs = endTs,
            timezone = if (form.isAllDay) null else form.timezone ?: timezone ?: TimeZone.getDefault().id,
            isAllDay = form.isAllDay,
            transp = form.transp,
            rrule = form.rrule,
            reminders = reminders,
            color = form.eventColor,
            categories = form.categories.takeIf { it.isNotEmpty() },
            updatedAt = System.currentTimeMillis()
            // status carries from master via copy() (same as copyFormToEvent).
        )

    }
}
