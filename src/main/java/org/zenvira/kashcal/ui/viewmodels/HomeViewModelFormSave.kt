package org.zenvira.kashcal.ui.viewmodels

import android.provider.CalendarContract
import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.domain.model.AccountProvider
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

/** How far back and ahead of now the title suggestions look at the events' starts, and how many they offer. */
private const val TITLE_WINDOW_MS = 365L * 24 * 60 * 60 * 1000
private const val TITLE_SUGGESTION_LIMIT = 5

/**
 * The app's event titles that start with [value] (case-insensitive), the most used first, when the
 * "Suggest titles" setting is on; none for a blank value.
 */
internal suspend fun suggestTitlesFor(model: HomeViewModel, value: String): List<String> {
    if (value.isBlank() || !model.dataStore.titleSuggestionsEnabled.first()) return emptyList()
    val now = System.currentTimeMillis()
    return model.eventReader.eventsDao.suggestTitlesByPrefix(value.trim(), now - TITLE_WINDOW_MS, now + TITLE_WINDOW_MS, 1, TITLE_SUGGESTION_LIMIT)
}

/** Accounts whose server delivers invitations to an event's guests. */
internal val SCHEDULING_PROVIDERS = setOf(AccountProvider.CALDAV, AccountProvider.GOOGLE, AccountProvider.APPLE)

/**
 * The account of app calendar [calendarId], and whether guests can be invited there (a server
 * account); null without a calendar.
 */
internal suspend fun formAttendeeContextOf(model: HomeViewModel, calendarId: Long?): FormAttendeeContext? {
    val calendar = calendarId?.let { model.eventReader.getCalendarById(it) } ?: return null
    val account = model.accountRepository.getAccountById(calendar.accountId)
    return FormAttendeeContext(account, account?.provider in SCHEDULING_PROVIDERS)
}
