package org.zenvira.kashcal.ui.viewmodels

import android.provider.CalendarContract
import unnamed.DateCodec

/*
 * The reminder and availability values of the event form's save (HomeViewModelSaveEvent,
 * DeviceEventSaver).
 */

/** The form's reminders (minutes before the start) as the event's trigger durations ("-PT15M", "-P1D"). */
internal fun HomeViewModel.buildRemindersList(reminders: List<Int>): List<String> =
    reminders.map { DateCodec.formatReminder(it) }

/** The form's reminders for a device event: minutes before the start, as the calendar provider keeps them. */
internal fun HomeViewModel.buildDeviceReminders(reminders: List<Int>): List<Int> = reminders

/** The form's busy/free choice (iCalendar TRANSP) as the calendar provider's availability. */
internal fun HomeViewModel.transpToAvailability(transp: String): Int =
    if (transp == "TRANSPARENT") CalendarContract.Events.AVAILABILITY_FREE else CalendarContract.Events.AVAILABILITY_BUSY
