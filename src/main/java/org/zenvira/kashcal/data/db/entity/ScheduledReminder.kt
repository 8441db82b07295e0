/*
 * Defines the Room row for one scheduled alarm; the unique index over event id, occurrence time
 * and offset makes a second insert for the same triple conflict, and trigger time and status get
 * their own indexes.
 */
package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One alarm for one occurrence. One row per (event, occurrence, offset): insertIfAbsent relies on
 * that.
 */
@Entity(
    tableName = "scheduled_reminders",
    indices = [
        Index(value = ["event_id", "occurrence_time", "reminder_offset"], unique = true),
        Index(value = ["trigger_time"]),
        Index(value = ["status"]),
    ]
)
/**
 * The row carries a copy of the event's title, location, all-day flag and calendar colour beside
 * its timing fields; createdAt defaults to when the object is constructed, not when it is
 * inserted.
 */
data class ScheduledReminder(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "event_id") val eventId: Long,
    @ColumnInfo(name = "occurrence_time") val occurrenceTime: Long,
    @ColumnInfo(name = "trigger_time") val triggerTime: Long,
    @ColumnInfo(name = "reminder_offset") val reminderOffset: String,
    val status: ReminderStatus = ReminderStatus.PENDING,
    @ColumnInfo(name = "snooze_count") val snoozeCount: Int = 0,
    @ColumnInfo(name = "event_title") val eventTitle: String,
    @ColumnInfo(name = "event_location") val eventLocation: String? = null,
    @ColumnInfo(name = "is_all_day") val isAllDay: Boolean = false,
    @ColumnInfo(name = "calendar_color") val calendarColor: Int = 0,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
)
