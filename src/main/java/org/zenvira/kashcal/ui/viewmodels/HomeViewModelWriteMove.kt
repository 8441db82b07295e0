package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.writer.DeviceEventDraft
import org.zenvira.kashcal.util.TimezoneUtils

/**
 * Saves a drag move of [displayEvent] to [targetStartTs]..[targetEndTs]. The stored event is read
 * again first, and the move is refused when it is gone or has changed since it was shown. Recurring
 * events are edited according to [scope].
 */
internal suspend fun HomeViewModel.writeMove(
    displayEvent: DisplayEvent,
    targetStartTs: Long,
    targetEndTs: Long,
    scope: EditScope
): MoveSaveOutcome {
    return when (displayEvent) {
        is DisplayEvent.Room -> {
            // Re-read the stored row and compare it with the one the move started from.
            val freshEvent = eventReader.getEventById(displayEvent.event.id)
            when (
                checkRoomMove(displayEvent.event, freshEvent)
            ) {
                DragSaveCheck.GONE -> return MoveSaveOutcome.GONE
                DragSaveCheck.CHANGED -> return MoveSaveOutcome.CHANGED
                DragSaveCheck.FRESH -> Unit
            }
            // The `when` on checkRoomMove's result does not narrow the type, so null is checked
            // again here before `freshEvent` is used as non-null.
            if (freshEvent == null) return MoveSaveOutcome.GONE

            // Only a series master, not an occurrence override, gets scoped edits.
            val isRecurring = freshEvent.rrule != null
            val isOccurrenceSplit = freshEvent.originalEventId != null

            if (isRecurring && !isOccurrenceSplit) {
                // Order matters: THIS_EVENT is tested before the cross-day check, so a
                // single-occurrence edit takes the override path even when it crosses days. Only
                // THIS_AND_FUTURE and ALL_EVENTS moves go to the day-move path.
                when {
                    scope == EditScope.THIS_EVENT -> {
                        // Edit a single occurrence: create an override copy with new time
                        val seriesId = freshEvent.originalEventId ?: freshEvent.id
                        eventCoordinator.editSingleOccurrence(
                            masterId = seriesId,
                            occurrenceStartTs = displayEvent.occurrence.startTs
                        ) { event ->
                            event.copy(
                                startTs = targetStartTs,
                                endTs = targetEndTs,
                                rrule = null,
                                updatedAt = System.currentTimeMillis()
                            )
                        }
                    }

                    // A move to another day goes through the series day-move path.
                    isCrossDayMove(displayEvent, targetStartTs) ->
                        moveSeriesToAnotherDay(displayEvent, targetStartTs, scope)

                    // The end keeps the displayed occurrence's length instead of using
                    // `targetEndTs`. For example, a 45-minute occurrence dropped at 14:00 ends at
                    // 14:45.
                    scope == EditScope.THIS_AND_FUTURE -> {
                        val seriesId = freshEvent.originalEventId ?: freshEvent.id
                        eventCoordinator.editThisAndFuture(
                            masterId = seriesId,
                            occurrenceTs = displayEvent.occurrence.startTs
                        ) { event ->
                            event.copy(
                                startTs = targetStartTs,
                                endTs = targetStartTs + (displayEvent.endTs - displayEvent.startTs),
                                updatedAt = System.currentTimeMillis()
                            )
                        }
                    }

                    scope == EditScope.ALL_EVENTS -> {
                        // Shift the entire series by the drag delta.
                        val delta = targetStartTs - displayEvent.startTs
                        val updatedEvent = freshEvent.copy(
                            startTs = freshEvent.startTs + delta,
                            endTs = freshEvent.endTs + delta,
                            updatedAt = System.currentTimeMillis()
                        )
                        eventCoordinator.updateEvent(updatedEvent)
                    }
                }
            } else {
                // Single event (non-recurring or already an exception)
                val updatedEvent = freshEvent.copy(
                    startTs = targetStartTs,
                    endTs = targetEndTs,
                    updatedAt = System.currentTimeMillis()
                )
                eventCoordinator.updateEvent(updatedEvent)
            }
            MoveSaveOutcome.SAVED
        }

        is DisplayEvent.Device -> {
            val instance = displayEvent.instance
            // Compare the instance with the stored device event and whether that event is still active.
            val deviceEvent = deviceEventReader.getDeviceEvent(instance.eventId)
            // isEventActive is queried only when the device event exists.
            val isActive = deviceEvent != null && deviceEventReader.isEventActive(instance.eventId)
            // Unlike the Room branch, no second null check follows: `deviceEvent` is non-null once
            // the check reads FRESH.
            when (checkDeviceMove(instance, deviceEvent, isActive)) {
                DragSaveCheck.GONE -> return MoveSaveOutcome.GONE
                DragSaveCheck.CHANGED -> return MoveSaveOutcome.CHANGED
                DragSaveCheck.FRESH -> Unit
            }

            // Fall back to the device timezone when the instance carries none.
            val newTz = instance.timezone ?: TimezoneUtils.getDeviceTimezone()
            // The draft copies the instance's fields and changes only the times and the timezone.
            val draft = DeviceEventDraft(
                instance.calendarId,
                instance.title,
                instance.description,
                instance.location,
                targetStartTs,
                targetEndTs,
                instance.isAllDay,
                instance.rrule,
                newTz,
                null,
                instance.availability,
                instance.eventColor
            )
            // Order matters: THIS_EVENT, then THIS_AND_FUTURE and ALL_EVENTS, for recurring instances
            // only. Non-recurring events write the whole event.
            val result = when {
                // Edit only this occurrence of a recurring device event.
                instance.isRecurring && scope == EditScope.THIS_EVENT ->
                    deviceEventWriter.editSingleOccurrence(instance.eventId, instance.begin, draft)
                // A cross-day move needs the repeat rule shifted to the new day; when it can't be
                // shifted, the move is refused.
                instance.isRecurring -> {
                    val rrule = if (isCrossDayMove(displayEvent, targetStartTs)) {
                        shiftedDeviceRule(displayEvent, targetStartTs)
                    } else {
                        instance.rrule
                    }
                    // A null rule means shiftedDeviceRule could not carry the rule to the new day.
                    // The failure is raised here so it takes the same path as writer errors.
                    if (rrule == null) {
                        Result.failure(
                            MoveRefusedException(
                                "The repeat rule can't follow this move"
                            )
                        )
                    } else if (scope == EditScope.ALL_EVENTS) {
                        // Shift the entire series by the drag delta, from the series' own start.
                        val delta = targetStartTs - instance.startTs
                        deviceEventWriter.updateEvent(instance.eventId, draft.copy(startTs = deviceEvent!!.startTs + delta,
                            endTs = deviceEvent.startTs + delta + (targetEndTs - targetStartTs), rrule = rrule))
                    } else {
                        deviceEventWriter.editThisAndFuture(instance.eventId, instance.begin, draft.copy(rrule = rrule))
                    }
                }
                // Non-recurring events update the event itself.
                else -> deviceEventWriter.updateEvent(instance.eventId, draft)
            }
            result.exceptionOrNull()?.let { error ->
                Log.e("HomeViewModel", "Failed to reschedule device event", error)
                // A refused rule shift is reported as CHANGED, and any other writer failure as
                // FAILED.
                return if (error is MoveRefusedException) MoveSaveOutcome.CHANGED else MoveSaveOutcome.FAILED
            }
            MoveSaveOutcome.SAVED
        }
    }
}
