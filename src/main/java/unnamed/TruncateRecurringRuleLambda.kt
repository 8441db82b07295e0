/*
 * Cuts a recurring device calendar event off at a given time. If the time is at or before the
 * event start, the whole event is deleted. Otherwise the rule is rewritten to end just before that
 * time, the event row is updated, and exception instances from that time on are deleted. Every
 * outcome comes back as a Result, and not-found, missing-rule, permission and other errors map to
 * CalendarError failures.
 */
package unnamed

import android.content.ContentUris
import android.provider.CalendarContract
import android.util.Log

import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.error.CalendarErrorException
import org.zenvira.kashcal.util.DateTimeUtils
import org.zenvira.kashcal.util.RruleUtils

suspend fun TruncateRecurringRuleLambda(
    repository: AndroidCalendarProviderRepository,
    masterEventId: Long,
    fromTimeMs: Long,
    isAllDay: Boolean,
) : Result<Any?> {
    return try {
        val event = repository.getEvent(masterEventId)

        if (event == null) {
            Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.EventNotFound))
        } else {
            val eventIsAllDay = event.isAllDay
            // A cut at or before the first occurrence would leave no instances, so the whole event
            // is removed instead. The Result that deleteEvent returns is passed back unchanged.
            if (fromTimeMs <= event.startTs) {
                repository.deleteEvent(masterEventId)
            } else {
                val rrule = event.rrule
                if (rrule == null) {
                    Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.WriteFailed("Recurring event has no RRULE")))
                } else {
                    // Subtracting one millisecond keeps the occurrence at fromTimeMs itself out of
                    // the series. For example, a cut at 10000 gives a limit of 9999.
                    val truncatedRrule = RruleUtils.addUntilToRrule(rrule, fromTimeMs - 1, eventIsAllDay)
                    val success = repository.buildRruleValues(masterEventId, truncatedRrule)

                    // A null from buildRruleValues is reported the same way as a missing event.
                    if (success == null) {
                        Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.EventNotFound))
                    } else {
                        val eventUri = CalendarContract.Events.CONTENT_URI
                        val uri = ContentUris.withAppendedId(eventUri, masterEventId)
                        val value = repository.contentResolver
                        // Zero updated rows means the row was not there, so this is treated as not
                        // found.
                        if (value.update(uri, success, null, null) == 0) {
                            Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.EventNotFound))
                        } else {
                            // For all-day events the instance times are compared at UTC midnight,
                            // so the cut time is normalized to match before the exception query.
                            val l = if (eventIsAllDay) {
                                DateTimeUtils.normalizeToUtcMidnight(fromTimeMs)
                            } else {
                                fromTimeMs
                            }
                            var orphaned = 0
                            try {
                                val it = repository.contentResolver
                                val projection = arrayOf("_id")
                                // Selects the exception rows of this master whose original
                                // instance time is at or after the cut, as decimal strings bound
                                // to the two placeholders.
                                val size =
                                    it.query(eventUri, projection, "original_id = ? AND originalInstanceTime >= ?", arrayOf(masterEventId.toString(), l.toString()), null)
                                if (size != null) {
                                    size.use { cursor ->
                                        while (cursor.moveToNext()) {
                                            val exceptionId = cursor.getLong(0)
                                            val exceptionUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, exceptionId)
                                            repository.contentResolver.delete(exceptionUri, null, null)
                                            orphaned++
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // A cleanup failure is only logged, and the truncation still
                                // succeeds. The count shows how many exceptions were deleted
                                // before the error.
                                Log.w("CalProviderRepo", "Failed to clean up " + orphaned + "+ orphaned exceptions for master " + masterEventId, e)
                            }
                            Log.d("CalProviderRepo", "Truncated device event RRULE: id=" + masterEventId + ", from=" + fromTimeMs + ", isAllDay=" + isAllDay + ", deletedExceptions=" + orphaned)
                            Result.success(Unit)
                        }
                    }
                }
            }
        }
    } catch (e: SecurityException) {
        Log.w("CalProviderRepo", "Permission denied truncating RRULE", e)
        Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.PermissionDenied))
    } catch (e: Exception) {
        Log.e("CalProviderRepo", "Error truncating RRULE", e)
        // A null exception message becomes "Unknown error".
        Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.WriteFailed(e.message ?: "Unknown error")))
    }
}
