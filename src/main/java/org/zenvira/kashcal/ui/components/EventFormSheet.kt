/*
 * Builds the Compose sheet content that creates or edits one calendar event, keeping the whole
 * form in a single remembered EventFormState that every field callback replaces through copy.
 * Loading, calendar defaults and the save-failed tick are handled by helpers that receive the same
 * MutableState holders, so they and the fields write into one place. Start and end edits go
 * through withStart and withEnd, which keep the end from falling before the start. Typed title and
 * location text restart LaunchedEffects that fetch suggestions. Save either hands a repeating edit
 * to onRecurringEdit for a scope choice or runs doSave, and at most one picker card is open at a
 * time.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.preferences.DefaultCalendar
import org.zenvira.kashcal.ui.components.attendees.AttendeePickerContent
import org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel
import org.zenvira.kashcal.ui.components.category.TagChipRow
import org.zenvira.kashcal.ui.viewmodels.FormAttendeeContext
import org.zenvira.kashcal.ui.viewmodels.PendingFormSave
import org.zenvira.kashcal.ui.viewmodels.DeviceEventEditData
import org.zenvira.kashcal.ui.components.pickers.CalendarPicker
import org.zenvira.kashcal.ui.components.pickers.DateTimePicker
import org.zenvira.kashcal.ui.components.pickers.EventColorPalettePanel
import org.zenvira.kashcal.ui.components.pickers.ExpandablePickerCard
import androidx.compose.ui.graphics.toArgb
import unnamed.ColorPalette
import org.zenvira.kashcal.ui.components.pickers.RecurrencePicker
import org.zenvira.kashcal.ui.components.pickers.ReminderPicker
import org.zenvira.kashcal.ui.components.pickers.TimeZoneSheet
import org.zenvira.kashcal.ui.components.pickers.ZonePick
import org.zenvira.kashcal.ui.components.pickers.recurrenceSummary
import org.zenvira.kashcal.TitleSuggestion
import org.zenvira.kashcal.util.CalendarIntentData
import org.zenvira.kashcal.util.location.LocationSuggestionService
import org.zenvira.kashcal.util.TimezoneUtils
import unnamed.CalendarGroup
import unnamed.ReminderUtils

/**
 * Auto-focus the title field once when the form opens in create mode.
 * Waits for the host sheet to settle before requesting focus.
 */
private fun AutoFocusTitle(
    isHostSheetSettled: kotlin.Boolean,
    isReadOnly: kotlin.Boolean,
    keyboardController: SoftwareKeyboardController?,
    state: MutableState<EventFormState>,
    didAutoFocusTitle: MutableState<kotlin.Boolean>,
    titleFocusRequester: FocusRequester
) {
    // This runs once: the flag is set as soon as loading has finished and the sheet has settled,
    // even when the form then decides not to focus. An edit, a prefilled title, a read-only form
    // or an error therefore use up the single chance, and later key changes never refocus the
    // field.
    if (!state.value.isLoading && isHostSheetSettled && !didAutoFocusTitle.value) {
        didAutoFocusTitle.value = true
        if (!state.value.isEditMode && state.value.title.isBlank() && !isReadOnly && state.value.error == null) {
            // requestFocus can throw while the requester is not yet attached to a composed field,
            // so the failure is swallowed and the keyboard is still asked to show.
            runCatching { titleFocusRequester.requestFocus() }
            keyboardController?.show()
        }
    }
}

/*
 * The event form: it loads through [eventFormContentLoad] (an edit, a new event,
 * a copy, another app's calendar data), its calendar defaults ([EventFormCalendarDefaults]), its
 * save ([doSave]) and the save-failed tick ([eventFormContentSaveFailedTick]). The form shows the
 * title, all-day, start and end, repeat, reminders, calendar, colour, busy/free, location and notes.
 */

/** The form's days are days in the device's zone, held as their noon (see EventFormTimes). */
private fun formDay(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

/**
 * Combines the form's day in the device zone with the wall-clock start hour and minute; for
 * example, a dateMillis on some day with 9 and 30 gives that day at 09:30.
 */
private fun EventFormState.startDateTime(): LocalDateTime = formDay(dateMillis).atTime(startHour, startMinute)

private fun EventFormState.endDateTime(): LocalDateTime = formDay(endDateMillis).atTime(endHour, endMinute)

/** The form starting at [start], its end moved with it so that the event keeps its length. */
internal fun EventFormState.withStart(start: LocalDateTime): EventFormState {
    // The current length is measured from the stored start to the stored end and clamped at zero,
    // then added to the new start. For example, 09:00 to 10:30 moved to 14:00 ends at 15:30, and
    // 23:00 to 01:00 moved to 22:30 ends at 00:30, so endDateMillis moves to the next day.
    val end = start.plus(Duration.between(startDateTime(), endDateTime()).coerceAtLeast(Duration.ZERO))
    return copy(
        dateMillis = dayMillis(start.toLocalDate()), startHour = start.hour, startMinute = start.minute,
        endDateMillis = dayMillis(end.toLocalDate()), endHour = end.hour, endMinute = end.minute
    )
}

/** The form ending at [end]; an end before the start is taken as the start. */
internal fun EventFormState.withEnd(end: LocalDateTime): EventFormState {
    // An end earlier than the start is raised to the start, giving a zero-length event; for
    // example, a start of 10:00 with 09:00 picked as the end stores 10:00. Changing the end never
    // moves the start.
    val e = maxOf(end, startDateTime())
    return copy(endDateMillis = dayMillis(e.toLocalDate()), endHour = e.hour, endMinute = e.minute)
}

/**
 * Each value names one expandable card, and openPicker holds at most one of them.
 */
private enum class FormPicker { START, END, REPEAT, REMINDERS, CALENDAR, COLOR, GUESTS }

/**
 * The event form's content (MainActivity hosts it in its sheet, MainSheets.sheetHost): a new event
 * ([eventId] null; from [initialStartTs], a copy of [duplicateFrom], or another app's [calendarIntentData])
 * or the event [eventId] (its occurrence [occurrenceTs]) read through [onLoadEvent], or the device
 * event [deviceEventId] (its occurrence [deviceOccurrenceTs]) read through [onLoadDeviceEvent].
 * Save hands the form to [onSave] (or [onSaveDeviceEvent] for a device calendar, or
 * [onSaveAttendeeReminders] for an event the user only attends) and closes it on success; an edit of
 * a repeating event (or of one of its changed occurrences) goes to [onRecurringEdit] instead, with what
 * the scope choice needs, while the form stays open and saving.
 */
@Composable
fun EventFormContent(
    calendars: List<Calendar>,
    calendarGroups: List<CalendarGroup>,
    deviceCalendarGroups: List<CalendarGroup>,
    defaultCalendar: DefaultCalendar,
    onSave: suspend (EventFormState) -> Result<Unit>,
    onDismiss: () -> Unit,
    eventId: Long? = null,
    occurrenceTs: Long? = null,
    onLoadEvent: (suspend (Long) -> Event?)? = null,
    deviceEventId: Long? = null,
    deviceOccurrenceTs: Long? = null,
    onLoadDeviceEvent: (suspend (Long) -> DeviceEventEditData?)? = null,
    initialStartTs: Long? = null,
    duplicateFrom: Event? = null,
    duplicateFromDeviceCalendarId: Long? = null,
    defaultEventDuration: Int = 60,
    defaultReminderTimed: Int = 15,
    defaultReminderAllDay: Int = -540,
    firstDayOfWeek: Int = 0,
    isReadOnly: Boolean = false,
    onSaveDeviceEvent: (suspend (EventFormState) -> Result<Unit>)? = null,
    onSaveAttendeeReminders: (suspend (List<Int>) -> Result<Unit>)? = null,
    scopeSaveFailedTick: Int = 0,
    attendeeContext: FormAttendeeContext? = null,
    onLoadAttendees: (suspend (Long) -> List<Attendee>)? = null,
    onQueryContacts: (suspend (String) -> List<String>)? = null,
    onRecurringEdit: ((PendingFormSave) -> Unit)? = null,
    calendarIntentData: CalendarIntentData? = null,
    calendarIntentInvitees: List<String> = emptyList(),
    onSuggestTitles: (suspend (String) -> List<TitleSuggestion>)? = null,
    locationSuggestionService: LocationSuggestionService? = null,
    onDelete: (suspend (Long, Long?) -> Result<Unit>)? = null,
    onDeleteDeviceEvent: (suspend (EventFormState) -> Result<Unit>)? = null,
    allEventTags: List<String> = emptyList(),
    isHostSheetSettled: Boolean = true,
    onCalendarSelected: ((Long) -> Unit)? = null,
    is24Hour: Boolean = DateFormat.is24HourFormat(LocalContext.current),
) {
    val context = LocalContext.current
    val resources = context.resources
    // The single holder of the form. Helpers get the MutableState itself rather than its value, so
    // their writes land in the same state the fields read.
    val stateDelegate = remember { mutableStateOf(EventFormState()) }
    // The baseline the Cancel button compares against. It starts as the empty default form and is
    // passed to the load and calendar-defaults helpers along with the state.
    val initialFormStateDelegate = remember { mutableStateOf(stateDelegate.value) }
    var state by stateDelegate
    // A one-shot flag for AutoFocusTitle, remembered so that recomposition does not reset it.
    val didAutoFocusTitle = remember { mutableStateOf(false) }
    val titleFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    val hapticFeedback = LocalHapticFeedback.current
    // null means every card is collapsed.
    var openPicker by remember { mutableStateOf<FormPicker?>(null) }
    var showZoneSheet by remember { mutableStateOf(false) }
    var showDiscard by remember { mutableStateOf(false) }
    val showDeleteConfirmation = remember { mutableStateOf(false) }
    // What the user types (not what a load fills in) asks for title and place suggestions.
    var titleTyped by remember { mutableStateOf<String?>(null) }
    // Set to null when a suggestion is picked, so that choosing a place does not start a new
    // query.
    var locationTyped by remember { mutableStateOf<String?>(null) }
    val titleSuggestions = remember { mutableStateOf(emptyList<TitleSuggestion>()) }
    val locationSuggestions = remember { mutableStateOf(emptyList<LocationSuggestion>()) }
    val isLoadingLocationSuggestions = remember { mutableStateOf(false) }
    val locationExpanded = remember { mutableStateOf(false) }
    // Keyed on the typed text, so each keystroke cancels the previous effect's coroutine,
    // including a running loader, before starting a new one. Blank text or a missing callback
    // clears the list.
    LaunchedEffect(titleTyped) {
        val typed = titleTyped
        if (onSuggestTitles == null || typed.isNullOrBlank()) titleSuggestions.value = emptyList()
        else TitleSuggestionLoader(onSuggestTitles, typed, titleSuggestions)(this)
    }
    // Input shorter than five characters after trimming, or null after a pick, only collapses the
    // list and leaves the old suggestions in place. For example, "Park" collapses the list, while
    // "Paris" runs the loader, which receives the loading, list and expanded holders.
    LaunchedEffect(locationTyped) {
        val typed = locationTyped
        // The service answers from five characters on.
        if (locationSuggestionService == null || typed == null || typed.trim().length < 5) locationExpanded.value = false
        else LocationSuggestionLoader(locationSuggestionService, typed, isLoadingLocationSuggestions, locationSuggestions, locationExpanded)(this)
    }
    // What the load (eventFormContentLoad) records beside the form: the event as
    // loaded (its rule, first start, all-day flag and series link are the edit's cues) and more.
    val initialRruleDelegate = remember { mutableStateOf<String?>(null) }
    val wasRecurringAtLoadDelegate = remember { mutableStateOf(false) }
    val loadedMasterStartTsDelegate = remember { mutableStateOf<Long?>(null) }
    val loadedIsDetachedExceptionDelegate = remember { mutableStateOf(false) }
    val loadedIsAllDayDelegate = remember { mutableStateOf(false) }
    val deviceAttendeesDelegate = remember { mutableStateOf(emptyList<AttendeeUiModel>()) }
    val deviceEventWritableDelegate = remember { mutableStateOf(true) }
    // A device event of a calendar the user cannot write to opens read-only too.
    @Suppress("NAME_SHADOWING") val isReadOnly = isReadOnly || !deviceEventWritableDelegate.value
    val initialRemindersDelegate = remember { mutableStateOf(emptyList<Int>()) }
    val loadedEventDelegate = remember { mutableStateOf<Event?>(null) }
    val loadedAttendeeAddressesDelegate = remember { mutableStateOf(emptySet<String>()) }
    // Keyed on the four ids only, so a different target event reruns the load. Other arguments,
    // such as calendars, are read as they were when the effect launched, and changing them does
    // not restart it. The default reminder follows the incoming intent's all-day flag: with the
    // default values, an all-day intent gets -540 and anything else gets 15.
    LaunchedEffect(eventId, occurrenceTs, deviceEventId, deviceOccurrenceTs) {
        eventFormContentLoad(
            calendars, calendarGroups, defaultCalendar, deviceCalendarGroups, deviceEventId, onLoadDeviceEvent, deviceOccurrenceTs,
            eventId, onLoadEvent, occurrenceTs,
            context, onLoadAttendees, defaultEventDuration, if (calendarIntentData?.isAllDay == true) defaultReminderAllDay else defaultReminderTimed, initialStartTs, duplicateFrom,
            duplicateFromDeviceCalendarId, calendarIntentData, calendarIntentInvitees, stateDelegate, initialRruleDelegate,
            wasRecurringAtLoadDelegate, loadedMasterStartTsDelegate, loadedIsDetachedExceptionDelegate, loadedIsAllDayDelegate,
            deviceAttendeesDelegate, deviceEventWritableDelegate, initialRemindersDelegate, loadedEventDelegate,
            loadedAttendeeAddressesDelegate, initialFormStateDelegate
        )
    }
    // Called on every composition with the same holders as the load, so the calendar defaults and
    // the baseline stay tied to one state.
    EventFormCalendarDefaults(
        calendars, calendarGroups, deviceCalendarGroups, defaultCalendar, context, duplicateFrom,
        duplicateFromDeviceCalendarId, stateDelegate, initialFormStateDelegate
    )
    // Forwards the host's counter together with the state holder.
    eventFormContentSaveFailedTick(stateDelegate, scopeSaveFailedTick)
    // The guests' account follows the app calendar the form holds (its default included).
    LaunchedEffect(state.selectedCalendarId, state.isDeviceCalendar) {
        // Only app calendars are reported; choosing a device calendar reports nothing. The effect
        // restarts whenever the id or the device flag changes, which includes the default set at
        // load.
        state.selectedCalendarId?.takeIf { !state.isDeviceCalendar }?.let { onCalendarSelected?.invoke(it) }
    }
    // Restarts when loading finishes or the sheet settles; the one-shot flag inside AutoFocusTitle
    // keeps it from acting twice.
    LaunchedEffect(state.isLoading, isHostSheetSettled) {
        AutoFocusTitle(isHostSheetSettled, isReadOnly, keyboardController, stateDelegate, didAutoFocusTitle, titleFocusRequester)
    }

    val dateFormat = remember { DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM) }
    // Rebuilt only when the 24-hour setting changes; for example, 14:05 shows as "14:05" or as
    // "2:05 PM".
    val timeFormat = remember(is24Hour) { DateTimeFormatter.ofPattern(if (is24Hour) "HH:mm" else "h:mm a") }
    // Saving locks the fields. The reminders card checks only isSaving, so reminders stay editable
    // on a read-only event, which matches the Save button being enabled when
    // onSaveAttendeeReminders exists.
    val editable = !isReadOnly && !state.isSaving
    // Tapping the card that is already open collapses it; tapping another one switches to it.
    fun toggle(picker: FormPicker) { openPicker = if (openPicker == picker) null else picker }

    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Cancel compares the whole state with the baseline using data-class equality, so any
        // field that differs asks first. A read-only form always closes at once.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Leaving a changed form asks first.
            TextButton(onClick = { if (!isReadOnly && state != initialFormStateDelegate.value) showDiscard = true else onDismiss() }) {
                Text(stringResource(R.string.action_cancel))
            }
            Text(
                stringResource(if (state.isEditMode) R.string.form_edit_event else R.string.form_new_event),
                Modifier.weight(1f), style = MaterialTheme.typography.titleMedium
            )
            // There are three routes. A loaded app event that has a rule or an original-event link
            // goes to the scope choice. A device event recorded as repeating at load does the
            // same. Everything else, including new events and attendee-only reminder changes, goes
            // to doSave.
            Button(
                onClick = {
                    val loaded = loadedEventDelegate.value
                    if (onRecurringEdit != null && loaded != null && !isReadOnly && (loaded.rrule != null || loaded.originalEventId != null)) {
                        // isSaving is set before the hand-off, so Save and the fields stay
                        // disabled while the scope choice is pending and the form stays open.
                        state = state.copy(isSaving = true, error = null)
                        // The occurrence being edited, or, when there is none, the loaded event's
                        // own start.
                        val occurrence = state.editingOccurrenceTs ?: loaded.startTs
                        // A non-null originalEventId marks the event as a changed occurrence split
                        // from its series.
                        onRecurringEdit(PendingFormSave(state, occurrence, loaded.rrule, loaded.startTs, loaded.originalEventId != null,
                            loadedIsAllDay = loaded.isAllDay, occurrenceDateChanged = occurrenceDateChanged(state, occurrence, loaded.isAllDay)))
                    } else if (onRecurringEdit != null && deviceEventId != null && !isReadOnly && wasRecurringAtLoadDelegate.value) {
                        // A repeating device event (or a changed occurrence of one) asks for its scope the same way.
                        state = state.copy(isSaving = true, error = null)
                        // Falls back to 0 when the load recorded no master start.
                        val master = loadedMasterStartTsDelegate.value ?: 0L
                        val occurrence = state.editingOccurrenceTs ?: master
                        val allDay = loadedIsAllDayDelegate.value
                        onRecurringEdit(PendingFormSave(state, occurrence, initialRruleDelegate.value, master, loadedIsDetachedExceptionDelegate.value,
                            isRecurringDevice = true, loadedIsAllDay = allDay, occurrenceDateChanged = occurrenceDateChanged(state, occurrence, allDay)))
                    } else {
                        // doSave gets the read-only flag and all three save callbacks, the state
                        // holder, haptics and onDismiss, and picks the target itself.
                        doSave(scope, isReadOnly, onSaveAttendeeReminders, onSaveDeviceEvent, onSave, stateDelegate, hapticFeedback, onDismiss)
                    }
                },
                enabled = !state.isLoading && !state.isSaving && (!isReadOnly || onSaveAttendeeReminders != null)
            ) { Text(stringResource(R.string.action_save)) }
        }
        if (showDiscard) {
            // Confirming closes the form without saving; dismissing keeps editing.
            AlertDialog(
                onDismissRequest = { showDiscard = false },
                confirmButton = { TextButton(onClick = { showDiscard = false; onDismiss() }) { Text(stringResource(R.string.action_discard_confirm)) } },
                dismissButton = { TextButton(onClick = { showDiscard = false }) { Text(stringResource(R.string.action_cancel)) } }
            )
        }
        if (showDeleteConfirmation.value) {
            AlertDialog(
                onDismissRequest = { showDeleteConfirmation.value = false },
                title = { Text(stringResource(R.string.action_delete_event)) },
                confirmButton = {
                    TextButton(onClick = {
                        scope.launch {
                            // Runs in the remembered scope, so it outlives recompositions but is
                            // cancelled when the form leaves composition. It gets which delete
                            // callbacks exist, the event id, the state holder, onDismiss and the
                            // dialog flag. The button is disabled while isDeleting is set.
                            DeleteEventCommitter(onDeleteDeviceEvent != null, onDeleteDeviceEvent, onDelete != null, state.editingEventId,
                                onDelete, stateDelegate, onDismiss, showDeleteConfirmation)(this)
                        }
                    }, enabled = !state.isDeleting) { Text(stringResource(R.string.action_delete)) }
                },
                dismissButton = { TextButton(onClick = { showDeleteConfirmation.value = false }) { Text(stringResource(R.string.action_cancel)) } }
            )
        }
        // Any load or save error shows above the title.
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(vertical = 4.dp)) }
        // Each edit updates both the form and titleTyped, and the change to titleTyped restarts
        // the suggestion effect.
        OutlinedTextField(
            value = state.title,
            onValueChange = { state = state.copy(title = it); titleTyped = it },
            modifier = Modifier.fillMaxWidth().focusRequester(titleFocusRequester),
            label = { Text(stringResource(R.string.label_event_title)) },
            singleLine = true,
            enabled = editable
        )
        // A suggestion equal to the current title is hidden. Picking one sets titleTyped to null,
        // which restarts the effect with null and clears the list.
        titleSuggestions.value.filter { it.title != state.title }.forEach { suggestion ->
            Text(suggestion.title, Modifier.fillMaxWidth().clickable {
                state = state.copy(title = suggestion.title)
                titleTyped = null
            }.padding(vertical = 8.dp))
        }
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.label_all_day), Modifier.weight(1f))
            // A new event still on its default reminder takes the default of the kind it turns into (-1: none).
            val defaults = { allDay: Boolean -> listOf(if (allDay) defaultReminderAllDay else defaultReminderTimed).filter { it != -1 } }
            // For example, a new event with defaults 15 and -540 holding [15] becomes [-540] when
            // switched to all-day, while a user-chosen [30] is kept. A default of -1 yields an
            // empty list. Edits never swap reminders.
            Switch(checked = state.isAllDay, onCheckedChange = {
                state = state.copy(isAllDay = it, reminders = if (!state.isEditMode && state.reminders == defaults(!it)) defaults(it) else state.reminders)
            }, enabled = editable)
        }
        val startDay = formDay(state.dateMillis)
        val endDay = formDay(state.endDateMillis)
        // The range runs from the start day to the end day, and shrinks to the start day alone
        // when the stored end day lies earlier.
        val range = startDay..maxOf(startDay, endDay)
        for (picker in listOf(FormPicker.START, FormPicker.END)) {
            val isStart = picker == FormPicker.START
            // One loop builds both cards; at is the date-time that card shows and edits.
            val at = if (isStart) state.startDateTime() else state.endDateTime()
            // All-day events show only the date in the summary; timed events add the time after
            // two spaces.
            ExpandablePickerCard(
                title = stringResource(if (isStart) R.string.label_starts else R.string.label_ends),
                summary = dateFormat.format(at) + if (state.isAllDay) "" else "  " + timeFormat.format(at),
                expanded = openPicker == picker,
                onToggle = { toggle(picker) },
                enabled = editable
            ) {
                // A new date keeps the card's time, and a new time keeps its date. The start goes
                // through withStart, which drags the end along, and the end goes through withEnd,
                // which clamps it.
                DateTimePicker(
                    date = at.toLocalDate(), hour = at.hour, minute = at.minute, isAllDay = state.isAllDay,
                    firstDayOfWeek = firstDayOfWeek, range = range, is24Hour = is24Hour,
                    onDateSelected = { day ->
                        state = if (isStart) state.withStart(day.atTime(at.toLocalTime())) else state.withEnd(day.atTime(at.toLocalTime()))
                    },
                    onTimeSelected = { h, m ->
                        state = if (isStart) state.withStart(at.withHour(h).withMinute(m)) else state.withEnd(at.withHour(h).withMinute(m))
                    }
                )
            }
        }
        // Shown only for timed events. Its toggle opens the zone sheet instead of expanding, so it
        // is never expanded and has no content; with no zone set it shows the device zone.
        if (!state.isAllDay) {
            // The zone opens its own sheet; the form's hours stay the wall-clock times in the zone picked.
            ExpandablePickerCard(stringResource(R.string.form_label_time_zone), state.timezone ?: TimezoneUtils.getDeviceTimezone(),
                false, { showZoneSheet = true }, enabled = editable) {}
        }
        if (showZoneSheet) {
            // The sheet gets the chosen zone, the source zone and the start instant taken from
            // toStartEndTs. Device stores the device zone id explicitly rather than null, and Keep
            // leaves the state untouched.
            TimeZoneSheet(state.timezone, state.sourceTimezoneId, Instant.ofEpochMilli(state.toStartEndTs().first), emptyList(),
                onPick = { pick ->
                    state = when (pick) {
                        is ZonePick.Set -> state.copy(timezone = pick.id)
                        ZonePick.Device -> state.copy(timezone = TimezoneUtils.getDeviceTimezone())
                        ZonePick.Keep -> state
                    }
                    showZoneSheet = false
                },
                onDismiss = { showZoneSheet = false })
        }
        ExpandablePickerCard(stringResource(R.string.rrule_repeats), recurrenceSummary(state.rrule), openPicker == FormPicker.REPEAT,
            { toggle(FormPicker.REPEAT) }, enabled = editable) {
            // The picker gets the start day and the first day of the week along with the current
            // rule.
            RecurrencePicker(state.rrule, startDay, firstDayOfWeek, { state = state.copy(rrule = it) })
        }
        // Reminders stay editable on read-only events and are locked only while saving.
        ExpandablePickerCard(
            stringResource(R.string.form_label_reminders),
            ReminderUtils.formatReminderSummary(state.reminders, state.isAllDay, resources, is24Hour),
            openPicker == FormPicker.REMINDERS, { toggle(FormPicker.REMINDERS) }, enabled = !state.isSaving
        ) {
            ReminderPicker(state.reminders, state.isAllDay, { state = state.copy(reminders = it) })
        }
        ExpandablePickerCard(stringResource(R.string.form_label_calendar), state.selectedCalendarName, openPicker == FormPicker.CALENDAR,
            { toggle(FormPicker.CALENDAR) }, enabled = editable) {
            // A pick copies the calendar's id, name, colour and device flag and closes the card;
            // the new id then restarts the guests-account effect.
            CalendarPicker(state.calendarGroups, state.deviceCalendarGroups, state.selectedCalendarId, state.isDeviceCalendar, { picked ->
                state = state.copy(selectedCalendarId = picked.id, selectedCalendarName = picked.name,
                    selectedCalendarColor = picked.color, isDeviceCalendar = picked.isDevice)
                openPicker = null
            })
        }
        // The event's own colour (null: its calendar's), picked in the event palette panel.
        ExpandablePickerCard(stringResource(R.string.label_color), stringResource(ColorPalette.labelResourceFor(state.eventColor)),
            openPicker == FormPicker.COLOR, { toggle(FormPicker.COLOR) }, enabled = editable) {
            // When the selected calendar has no colour, the panel falls back to the theme's
            // primary colour as an ARGB int. Picking a colour or closing the panel collapses the
            // card.
            EventColorPalettePanel(state.eventColor, state.selectedCalendarColor ?: MaterialTheme.colorScheme.primary.toArgb(), true,
                { state = state.copy(eventColor = it); openPicker = null }, { openPicker = null })
        }
        // The guests card appears only when an attendee context is supplied. Its summary is the
        // guest count, or blank when there are none.
        if (attendeeContext != null) {
            ExpandablePickerCard(stringResource(R.string.form_label_guests), state.attendees.size.takeIf { it > 0 }?.toString() ?: "",
                openPicker == FormPicker.GUESTS, { toggle(FormPicker.GUESTS) }, enabled = editable) {
                // Guests are invited through the calendar's server; a calendar without one can't invite.
                if (attendeeContext.isSchedulable) {
                    // Any change from the picker sets attendeesEdited along with the new list.
                    AttendeePickerContent(state.attendees, { state = state.copy(attendees = it, attendeesEdited = true) }, onQueryContacts)
                } else {
                    Text(stringResource(R.string.attendee_scheduling_unavailable))
                }
            }
        }
        Row(Modifier.padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // transp holds the iCalendar TRANSP values, OPAQUE for busy and TRANSPARENT for free.
            // Any other value leaves both chips unselected.
            FilterChip(selected = state.transp == "OPAQUE", onClick = { state = state.copy(transp = "OPAQUE") },
                label = { Text(stringResource(R.string.label_busy)) }, enabled = editable)
            FilterChip(selected = state.transp == "TRANSPARENT", onClick = { state = state.copy(transp = "TRANSPARENT") },
                label = { Text(stringResource(R.string.label_free)) }, enabled = editable)
        }
        // Like the title, each edit also updates locationTyped, which restarts the
        // place-suggestion effect.
        OutlinedTextField(
            value = state.location, onValueChange = { state = state.copy(location = it); locationTyped = it },
            modifier = Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.label_location_hint)) }, enabled = editable
        )
        // Picking a place sets locationTyped to null; the restarted effect then sets expanded to
        // false, which hides this list.
        if (locationExpanded.value) {
            locationSuggestions.value.forEach { suggestion ->
                Text(suggestion.displayName, Modifier.fillMaxWidth().clickable {
                    state = state.copy(location = suggestion.displayName)
                    locationTyped = null
                }.padding(vertical = 8.dp))
            }
        }
        // A chip's tap removes its tag, a suggestion's adds it.
        TagChipRow(
            state.categories.toSet(), allEventTags,
            { tag -> state = state.copy(categories = if (tag in state.categories) state.categories - tag else state.categories + tag, categoriesEdited = true) },
            { tag -> state = state.copy(categories = state.categories + tag, categoriesEdited = true) },
            Modifier.padding(vertical = 4.dp), readOnly = !editable
        )
        // Notes update only the form; they start no suggestions and are not tracked as typed text.
        OutlinedTextField(
            value = state.description, onValueChange = { state = state.copy(description = it) },
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp), label = { Text(stringResource(R.string.label_notes)) }, enabled = editable
        )
        // Delete appears only for an existing, writable event, and only when an app delete
        // callback exists or the event is on a device calendar with a device delete callback.
        if (state.isEditMode && !isReadOnly && (onDelete != null || (state.isDeviceCalendar && onDeleteDeviceEvent != null))) {
            // Disabled while a delete or a save is running, so the two cannot overlap from this
            // button.
            TextButton(onClick = { showDeleteConfirmation.value = true }, enabled = !state.isDeleting && !state.isSaving) {
                Text(stringResource(R.string.action_delete_event), color = MaterialTheme.colorScheme.error)
            }
        }
    }
}
