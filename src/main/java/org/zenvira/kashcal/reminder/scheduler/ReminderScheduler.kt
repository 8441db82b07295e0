package org.zenvira.kashcal.reminder.scheduler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.db.dao.AccountsDao
import org.zenvira.kashcal.data.db.dao.AttendeesDao
import org.zenvira.kashcal.data.db.dao.CalendarsDao
import org.zenvira.kashcal.data.db.dao.OccurrencesDao
import org.zenvira.kashcal.data.db.dao.ScheduledRemindersDao
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.data.db.entity.ReminderStatus
import org.zenvira.kashcal.data.db.entity.ScheduledReminder
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels
import org.zenvira.kashcal.reminder.receiver.ReminderAlarmReceiver

/**
 * Keeps one scheduled_reminders row and one AlarmManager alarm per (event, occurrence, reminder)
 * for the app's own events. The alarm fires [ReminderAlarmReceiver] with the row id.
 *
 * The coordinator and the repositories re-arm after
 * edits and sync, the receivers fire, snooze and dismiss, the refresh worker and the boot and
 * time-zone handlers top up and re-arm.
 *
 * A reminder is an RFC 5545 trigger duration ("-PT15M", "-P1D", "-P1W"): the trigger time is the
 * occurrence start plus that duration. An all-day occurrence starts at UTC midnight; its
 * reminders count from local midnight of that date, so they move with the time zone.
 */
@Singleton
class ReminderScheduler @Inject constructor(
    @ApplicationContext @JvmField val context: Context,
    private val scheduledRemindersDao: ScheduledRemindersDao,
    private val eventReader: EventReader,
    private val notificationChannels: ReminderNotificationChannels,
    private val attendeesDao: AttendeesDao,
    private val accountsDao: AccountsDao,
    private val calendarsDao: CalendarsDao,
    private val occurrencesDao: OccurrencesDao,
) {
    val alarmManager: AlarmManager by lazy {
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * Writes a row for each reminder of each occurrence whose trigger time is still ahead and arms
     * its alarm. Rows already there (same event, occurrence and offset) are kept as they are.
     * The display fields of the event's other rows are brought up to date.
     *
     * @return the number of alarms armed.
     */
    suspend fun scheduleReminders(event: Event, occurrences: List<Occurrence>, calendarColor: Int): Int {
        val reminders = event.reminders.orEmpty()
        if (reminders.isEmpty()) return 0
        val now = System.currentTimeMillis()
        scheduledRemindersDao.updateDisplayForEvent(event.id, event.title, event.location, event.isAllDay, calendarColor)
        var armed = 0
        for (occurrence in occurrences) {
            if (occurrence.isCancelled) continue
            for (offset in reminders) {
                val trigger = triggerTime(occurrence.startTs, offset, event.isAllDay) ?: continue
                if (trigger <= now) continue
                val id = scheduledRemindersDao.insertIfAbsent(
                    ScheduledReminder(
                        eventId = event.id,
                        occurrenceTime = occurrence.startTs,
                        triggerTime = trigger,
                        reminderOffset = offset,
                        eventTitle = event.title,
                        eventLocation = event.location,
                        isAllDay = event.isAllDay,
                        calendarColor = calendarColor,
                        createdAt = now,
                    )
                )
                // -1: the row was there already and keeps its alarm.
                if (id != -1L) {
                    armAlarm(id, trigger)
                    armed++
                }
            }
        }
        return armed
    }

    /** Cancels the alarms of the event's pending reminders and deletes all its rows. */
    suspend fun cancelRemindersForEvent(event: Event) {
        for (reminder in scheduledRemindersDao.getPendingForEvent(event.id)) cancelAlarm(reminder.id)
        scheduledRemindersDao.deleteForEvent(event.id)
    }

    /** Like [cancelRemindersForEvent], and takes down the notifications already shown for it. */
    suspend fun clearReminders(event: Event) {
        val notificationManager = notificationChannels.notificationManagerLazy.value
        for (reminder in scheduledRemindersDao.getAllForEvent(event.id)) {
            cancelAlarm(reminder.id)
            notificationManager.cancel(NOTIFICATION_TAG, reminder.id.toInt())
        }
        scheduledRemindersDao.deleteForEvent(event.id)
    }

    /**
     * Cancels the calendar's reminders before [block] runs (the rows are found through its
     * events, so this must come before the events go), then runs [block].
     */
    suspend fun <T> withRemindersCancelled(calendarId: Long, block: suspend () -> T): T {
        for (reminder in scheduledRemindersDao.getPendingForCalendar(calendarId)) cancelAlarm(reminder.id)
        scheduledRemindersDao.deleteForCalendar(calendarId)
        return block()
    }

    /**
     * The row to notify for when the alarm of [reminderId] fires, marked FIRED; null when it is
     * gone, no longer pending, or its calendar is muted (then it is marked DISMISSED).
     */
    suspend fun fireReminder(reminderId: Long): ScheduledReminder? {
        val reminder = scheduledRemindersDao.getById(reminderId) ?: return null
        if (reminder.status != ReminderStatus.PENDING && reminder.status != ReminderStatus.SNOOZED) return null
        scheduledRemindersDao.dismissIfCalendarMuted(listOf(reminderId))
        if (scheduledRemindersDao.getById(reminderId)?.status == ReminderStatus.DISMISSED) return null
        scheduledRemindersDao.updateStatus(reminderId, ReminderStatus.FIRED)
        return reminder
    }

    /** Moves the reminder [minutes] from now (status SNOOZED) and arms its alarm again. */
    suspend fun snoozeReminder(reminderId: Long, minutes: Int) {
        val trigger = System.currentTimeMillis() + minutes * 60_000L
        scheduledRemindersDao.snooze(reminderId, trigger)
        armAlarm(reminderId, trigger)
    }

    suspend fun dismissReminder(reminderId: Long) {
        cancelAlarm(reminderId)
        scheduledRemindersDao.updateStatus(reminderId, ReminderStatus.DISMISSED)
    }

    /**
     * Tops up and re-arms: schedules the reminders of the occurrences in the coming window (rows
     * there already are kept), then re-arms every pending row, since alarms are lost on reboot,
     * and moves the all-day ones to the current time zone. Missed reminders fire at once.
     *
     * @return the number of new reminders armed.
     */
    suspend fun refreshReminders(): Int {
        val now = System.currentTimeMillis()
        val occurrences = occurrencesDao.getInRangeOnce(now - LOOKBACK_MS, now + WINDOW_DAYS * DAY_MS)
            .filter { !it.isCancelled }
            .groupBy { it.exceptionEventId ?: it.eventId }
        var armed = 0
        if (occurrences.isNotEmpty()) {
            val events = eventReader.getEventsByIds(occurrences.keys.toList()).values.filter { !it.reminders.isNullOrEmpty() }
            val colors = calendarsDao.getByIds(events.map { it.calendarId }.distinct()).associate { it.id to it.color }
            for (event in events) {
                armed += scheduleReminders(event, occurrences[event.id].orEmpty(), colors[event.calendarId] ?: 0)
            }
        }
        for (reminder in scheduledRemindersDao.getAllPendingAfter(now - LOOKBACK_MS)) {
            var trigger = reminder.triggerTime
            if (reminder.isAllDay && reminder.status == ReminderStatus.PENDING) {
                val moved = triggerTime(reminder.occurrenceTime, reminder.reminderOffset, true)
                if (moved != null && moved != trigger) {
                    scheduledRemindersDao.updateTriggerTime(reminder.id, moved)
                    trigger = moved
                }
            }
            armAlarm(reminder.id, maxOf(trigger, now))
        }
        Log.i(TAG, "Reminders refreshed, $armed new")
        return armed
    }

    fun armAlarm(reminderId: Long, triggerTime: Long) {
        val pendingIntent = alarmIntent(reminderId)
        // Without the exact-alarm permission the alarm may come a little late, but it comes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        }
    }

    fun cancelAlarm(reminderId: Long) = alarmManager.cancel(alarmIntent(reminderId))

    private fun alarmIntent(reminderId: Long): PendingIntent {
        val intent = Intent(context, ReminderAlarmReceiver::class.java)
            .putExtra(EXTRA_REMINDER_ID, reminderId)
        return PendingIntent.getBroadcast(
            context,
            reminderId.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        private const val TAG = "ReminderScheduler"
        const val EXTRA_REMINDER_ID = "reminder_id"
        /** Tag of the reminder notifications; their id is the row id. */
        const val NOTIFICATION_TAG = "reminder"
        private const val DAY_MS = 86_400_000L
        /** The same window the coordinator and the contact events schedule over. */
        private const val WINDOW_DAYS = 37
        private const val LOOKBACK_MS = 129_600_000L

        private val WEEKS = Regex("([+-]?)P(\\d+)W")

        /** The trigger time of [offset] for an occurrence at [startTs]; null if unreadable. */
        fun triggerTime(startTs: Long, offset: String, isAllDay: Boolean): Long? {
            val offsetMs = try {
                WEEKS.matchEntire(offset.trim())?.let { m ->
                    val ms = m.groupValues[2].toLong() * 7 * DAY_MS
                    if (m.groupValues[1] == "-") -ms else ms
                } ?: Duration.parse(offset.trim()).toMillis()
            } catch (e: RuntimeException) {
                Log.w(TAG, "Unreadable reminder offset $offset")
                return null
            }
            val base = if (isAllDay) {
                Instant.ofEpochMilli(startTs).atOffset(ZoneOffset.UTC).toLocalDate()
                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            } else startTs
            return base + offsetMs
        }
    }
}
