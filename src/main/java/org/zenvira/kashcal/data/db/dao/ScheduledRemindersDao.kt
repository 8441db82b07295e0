/*
 * Declares the suspending read and write calls on scheduled reminder rows: single and bulk
 * inserts, per-row changes of trigger time, offset and status, deletes scoped to an event, one
 * occurrence, a calendar, one id or an age cutoff, and reads that return lists, counts or one
 * nullable row. Every member is a suspend function and none returns a Flow. Callers must therefore
 * run them in a coroutine, and they get one-off snapshots that do not update when the table
 * changes.
 */
package org.zenvira.kashcal.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.entity.ScheduledReminder
import org.zenvira.kashcal.data.db.entity.ReminderStatus

/**
 * The scheduled_reminders table, with the members ScheduledRemindersDao_Impl implements.
 */
@Dao
interface ScheduledRemindersDao {
    suspend fun insert(reminder: ScheduledReminder): Long
    suspend fun insertIfAbsent(reminder: ScheduledReminder): Long
    suspend fun insertAll(reminders: List<ScheduledReminder>)
    suspend fun snooze(id: Long, newTriggerTime: Long)
    suspend fun updateTriggerTime(id: Long, triggerTime: Long)
    /**
     * Of the update calls, only this one returns a value, an Int the implementation hands back to
     * the caller.
     */
    suspend fun updateOffset(id: Long, reminderOffset: String): Int
    suspend fun updateStatus(id: Long, status: ReminderStatus)
    suspend fun deleteForOccurrencesAfter(eventId: Long, fromTimeMs: Long)
    suspend fun deleteForOccurrence(eventId: Long, occurrenceTime: Long)
    suspend fun deleteForEvent(eventId: Long)
    suspend fun deleteForCalendar(calendarId: Long)
    suspend fun deleteById(id: Long)
    suspend fun deleteOldReminders(beforeTime: Long)
    suspend fun updateDisplayForEvent(eventId: Long, title: String, location: String?, isAllDay: Boolean, calendarColor: Int)
    /**
     * The nullable result means callers must handle the case where no reminder matches the event,
     * occurrence time and offset.
     */
    suspend fun findExisting(eventId: Long, occurrenceTime: Long, reminderOffset: String): ScheduledReminder?
    suspend fun getById(id: Long): ScheduledReminder?
    suspend fun getPendingForEvent(eventId: Long): List<ScheduledReminder>
    suspend fun getAllForEvent(eventId: Long): List<ScheduledReminder>
    suspend fun getCountForEvent(eventId: Long): Int
    suspend fun getAllPendingAfter(afterTime: Long): List<ScheduledReminder>
    suspend fun getPendingCount(): Int
    suspend fun getSiblingIdsForOccurrence(eventId: Long, occurrenceTime: Long, excludeId: Long): List<Long>
    suspend fun getMutedCalendarIdsWithPendingReminders(): List<Long>
    suspend fun getPendingForMutedCalendar(calendarId: Long): List<ScheduledReminder>
    suspend fun getPendingInRange(fromTime: Long, toTime: Long): List<ScheduledReminder>
    suspend fun getPendingForCalendar(calendarId: Long): List<ScheduledReminder>
    suspend fun dismissIfCalendarMuted(ids: List<Long>)
    suspend fun countOccurrencesWithPendingReminders(fromTime: Long, toTime: Long): Int
}
