package org.zenvira.kashcal

import android.provider.CalendarContract
import android.text.format.DateFormat
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.ics.IcsImportFile
import org.zenvira.kashcal.data.preferences.DefaultCalendar
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.ui.components.EventFormContent
import org.zenvira.kashcal.ui.components.resolveDefaultCalendar
import org.zenvira.kashcal.ui.components.IcsImportSheetContent
import org.zenvira.kashcal.ui.components.importSummary
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel
import androidx.activity.viewModels
import unnamed.vy1
import org.zenvira.kashcal.ui.components.EventQuickViewContent
import org.zenvira.kashcal.ui.components.quickViewOccurrence
import org.zenvira.kashcal.domain.meeting.meetingDisplay
import org.zenvira.kashcal.ui.components.share.ShareCardSheetContent
import org.zenvira.kashcal.ui.viewmodels.ShareCardViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.zenvira.kashcal.ui.viewmodels.EditScope
import org.zenvira.kashcal.ui.viewmodels.PendingDelete
import org.zenvira.kashcal.ui.viewmodels.deleteThisAndFutureCoordinated
import kotlinx.coroutines.flow.update
import org.zenvira.kashcal.ui.viewmodels.HomeUiState
import org.zenvira.kashcal.ui.viewmodels.PendingAction
import org.zenvira.kashcal.ui.viewmodels.PendingFormSave
import org.zenvira.kashcal.ui.viewmodels.deleteEventCoordinated
import org.zenvira.kashcal.ui.viewmodels.deleteSingleOccurrenceCoordinated
import org.zenvira.kashcal.ui.viewmodels.reloadAfterRoomEventFormDelete
import org.zenvira.kashcal.util.CalendarIntentData
import org.zenvira.kashcal.util.DateTimeUtils
import unnamed.MutableState
import org.zenvira.kashcal.ui.components.DeviceEventQuickViewContent
import org.zenvira.kashcal.ui.components.QuickAddDialog
import unnamed.DeviceCalendar
import unnamed.DeviceEvent
import org.zenvira.kashcal.domain.mapper.toExportEvent
import unnamed.DeviceEventExporter
import unnamed.deleteDeviceEventCoroutine
import org.zenvira.kashcal.ui.viewmodels.FormAttendeeContext
import unnamed.ContactsPermissionState
import unnamed.EventFormLambda
import unnamed.EventFormLaunchArgs
import unnamed.queryContactEmails
import unnamed.SaveEventFormLambda
import unnamed.ValueProvider
import unnamed.quickAddSeedEffect
import unnamed.saveQuickAdd
import unnamed.StateRef
import unnamed.duplicateEventEffect
import unnamed.exportQuickViewEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import org.zenvira.kashcal.ui.components.ShareAvailabilitySheetContent
import org.zenvira.kashcal.ui.components.shareText
import org.zenvira.kashcal.ui.viewmodels.PrintEvent
import org.zenvira.kashcal.ui.viewmodels.PrintWeekViewModel
import org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityViewModel
import unnamed.DeviceKey
import unnamed.PrintGroup
import unnamed.PrintResultHandler
import unnamed.PrintRow
import unnamed.PrintSection
import unnamed.PrintSheetContent
import unnamed.PrintWebViewHolder
import unnamed.RoomKey
import unnamed.WebViewPrintAdapterWrapper
import unnamed.localizedCalendarName
import unnamed.loadFormAttendees
import unnamed.suggestTitles
import org.zenvira.kashcal.ui.viewmodels.EventAttendeeUiState
import org.zenvira.kashcal.util.SearchIntentRouter
import org.zenvira.kashcal.ui.viewmodels.TagsViewModel
import unnamed.setFormEventIdCoroutine

/**
 * MainActivity's sheet states, as the pending-action coroutine (PendingActionCoroutine)
 * and its form lambdas (SaveEventFormLambda, duplicateEventEffect, exportQuickViewEvent) take them.
 */
class MainSheets {
    /** A state under the code's MutableState name (unnamed.MutableState, which its lambdas take). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> state(value: T): MutableState<T> = StateRef.of(mutableStateOf(value)) as MutableState<T>

    val quickViewEvent = state<Event?>(null)
    val quickViewOccurrenceTs = state<Long?>(null)
    val showQuickViewSheet = state(false)
    val editingEventId = state<Long?>(null)
    val newEventStartTs = state<Long?>(null)
    val eventOccurrenceTs = state<Long?>(null)
    val showEventFormSheet = state(false)
    val showQuickAddDialog = state(false)
    val icsImportFile = state<IcsImportFile?>(null)
    val deviceQuickViewEvent = state<DisplayEvent.Device?>(null)
    val showDeviceQuickViewSheet = state(false)
    val quickAddShareSeed = state<PendingAction.QuickAddFromText?>(null)
    val duplicateFromEvent = state<Event?>(null)
    val duplicateFromDeviceCalendarId = state<Long?>(null)
    val editingDeviceEventId = state<Long?>(null)
    val deviceEventOccurrenceTs = state<Long?>(null)
    val deviceEventIsAllDay = state(false)
    val calendarIntentData = state<CalendarIntentData?>(null)
    val calendarIntentInvitees = state<List<String>>(emptyList())
    val formAttendeeContext = state<FormAttendeeContext?>(null)
    /** The event (and occurrence start) whose share card sheet is open, from the quick view's "Share as card". */
    val shareCardEvent = state<Pair<Event, Long?>?>(null)
    /** The share availability sheet, from the overflow menu. */
    val showShareAvailability = state(false)
    /** The week's document loading for the print service; kept until its print starts. */
    var printHolder: PrintWebViewHolder? = null
    val contactsPermissionState = state(ContactsPermissionState.Denied)

    /** The form opened on another app's calendar data (PendingActionCoroutine's form launcher). */
    fun launchEventFormWithIntent(data: CalendarIntentData, invitees: List<String>) {
        editingEventId.value = null
        newEventStartTs.value = null
        eventOccurrenceTs.value = null
        duplicateFromEvent.value = null
        calendarIntentData.value = data
        calendarIntentInvitees.value = invitees
        showEventFormSheet.value = true
    }

    /** The form on app event [event] (the quick view's edit), at its occurrence [occurrenceTs]. */
    fun editEvent(event: Event, occurrenceTs: Long?) {
        editingEventId.value = event.id
        newEventStartTs.value = null
        eventOccurrenceTs.value = occurrenceTs
        duplicateFromEvent.value = null
        calendarIntentData.value = null
        showEventFormSheet.value = true
    }

    /** The form on device event [event] (the device quick view's edit), at the occurrence shown. */
    fun editDeviceEvent(event: DisplayEvent.Device) {
        editingEventId.value = null
        newEventStartTs.value = null
        eventOccurrenceTs.value = null
        duplicateFromEvent.value = null
        calendarIntentData.value = null
        editingDeviceEventId.value = event.instance.eventId
        deviceEventOccurrenceTs.value = event.startTs
        deviceEventIsAllDay.value = event.isAllDay
        showEventFormSheet.value = true
    }

    /** The form closed: its states cleared, as SaveEventFormLambda clears them after a save. */
    fun closeEventForm() {
        showEventFormSheet.value = false
        editingEventId.value = null
        newEventStartTs.value = null
        eventOccurrenceTs.value = null
        duplicateFromEvent.value = null
        duplicateFromDeviceCalendarId.value = null
        editingDeviceEventId.value = null
        deviceEventOccurrenceTs.value = null
        deviceEventIsAllDay.value = false
        calendarIntentData.value = null
        calendarIntentInvitees.value = emptyList()
    }

    /**
     * Hosts a sheet's content (told whether the sheet has settled): a modal bottom sheet. Tests
     * show the content in place, since a modal sheet's frames never settle under Robolectric.
     */
    var sheetHost: @Composable (onDismiss: () -> Unit, content: @Composable (settled: Boolean) -> Unit) -> Unit =
        { onDismiss, content -> ModalSheet(onDismiss, content) }

    fun closeQuickView() {
        showQuickViewSheet.value = false
        quickViewEvent.value = null
        quickViewOccurrenceTs.value = null
    }
}

/** Saves the form's edit of a repeating event in the [scope] chosen for it, through SaveEventFormLambda. */
fun MainActivity.saveEventForm(pending: PendingFormSave, scope: EditScope) {
    homeViewModel.setPendingFormSave(null)
    val s = sheets
    lifecycleScope.launch {
        SaveEventFormLambda(
            pending, this@saveEventForm, scope, s.showEventFormSheet, s.editingEventId, s.newEventStartTs, s.eventOccurrenceTs,
            s.duplicateFromEvent, s.duplicateFromDeviceCalendarId, s.editingDeviceEventId, s.deviceEventOccurrenceTs,
            s.deviceEventIsAllDay, s.calendarIntentData, s.calendarIntentInvitees,
        ).invoke()
    }
}

/**
 * Imports the .ics file opened with the app into calendar [calendarId], an app calendar or a
 * device one (through the settings' view model, which plans device imports); the summary shows.
 */
internal fun MainActivity.importIcsFile(file: IcsImportFile, calendarId: Long, isDevice: Boolean) {
    sheets.icsImportFile.value = null
    val settings by viewModels<AccountSettingsViewModel>()
    lifecycleScope.launch {
        val result = runCatching {
            if (isDevice) settings.importIcsToDeviceCalendar(file, calendarId) else eventCoordinator.importIcs(file, calendarId)
        }
        homeViewModel.showSnackbar(result.fold({ importSummary(it, resources) }, { getString(R.string.error_import_failed) }))
    }
}

/**
 * The print sheet on the home's selected week, listing the app calendars by account and the
 * enabled device calendars (a hidden one listed, not chosen).
 */
internal fun MainActivity.openPrintSheet() {
    val state = homeViewModel.uiState.value
    val zone = ZoneId.systemDefault()
    val anchor = if (state.selectedDate == 0L) LocalDate.now(zone) else Instant.ofEpochMilli(state.selectedDate).atZone(zone).toLocalDate()
    val app = state.calendarGroups.map { account ->
        PrintGroup(account.name, account.calendars.map { PrintRow(RoomKey(it.id), it.localizedCalendarName(resources), it.color, !it.isVisible) })
    }
    val device = state.deviceCalendarGroups.map { account ->
        PrintGroup(account.name, account.deviceCalendars.filterIsInstance<DeviceCalendar>().map {
            PrintRow(DeviceKey(it.calendarId), it.displayName, it.color, it.calendarId in state.hiddenDeviceCalendarIds)
        })
    }
    val sections = listOf(getString(R.string.settings_section_calendars) to app, getString(R.string.label_device_calendars) to device)
        .filter { (_, groups) -> groups.any { it.rows.isNotEmpty() } }.map { (title, groups) -> PrintSection(title, groups) }
    viewModels<PrintWeekViewModel>().value.open(anchor, state.firstDayOfWeek, sections)
}

/**
 * Prints the week's document through the launcher pieces: the HTML loads in a
 * WebView ([PrintWebViewHolder]); once the page has loaded, its print adapter, wrapped
 * ([WebViewPrintAdapterWrapper]), goes to Android's print service (the holder's onPrint, PrintCallback).
 */
internal fun MainActivity.printDocument(html: String, jobName: String, print: PrintWeekViewModel) {
    val holder = PrintWebViewHolder(this)
    val webView = WebView(this)
    holder.webView = webView
    holder.pendingCallback = PrintResultHandler {
        runCatching {
            holder.onPrint.invoke(jobName, WebViewPrintAdapterWrapper(holder, webView.createPrintDocumentAdapter(jobName)), PrintWebViewHolder.defaultAttributes)
        }.fold({ print.onPrintStarted() }, { print.onPrintFailed() })
    }
    webView.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            holder.isLoaded = true
            holder.requestPrint()
        }
    }
    sheets.printHolder = holder
    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
}

/** Deletes app event [eventId] (of a series: its occurrence [occurrenceTs], or from it on, in [scope]) and reloads the views. */
internal suspend fun MainActivity.deleteAppEvent(eventId: Long, occurrenceTs: Long?, scope: EditScope = EditScope.THIS_EVENT): Result<Unit> = runCatching {
    val vm = homeViewModel
    val event = vm.getEventForEdit(eventId)
    when {
        occurrenceTs == null || event?.rrule == null || scope == EditScope.ALL_EVENTS -> vm.deleteEventCoordinated(eventId)
        scope == EditScope.THIS_AND_FUTURE -> vm.deleteThisAndFutureCoordinated(eventId, occurrenceTs)
        else -> vm.deleteSingleOccurrenceCoordinated(eventId, occurrenceTs)
    }
    vm.reloadAfterRoomEventFormDelete()
}.onFailure { if (it is CancellationException) throw it }

/**
 * What [MainSheets] asks for: the event form (with its title suggestions), the app event's quick view
 * with its guests and its actions (a tag opens search on it), a device event's
 * quick view and quick add.
 */
@Composable
internal fun MainActivity.MainSheetsContent(uiState: State<HomeUiState>) {
    val state = uiState.value
    val s = sheets
    val vm = homeViewModel
    // Read before the form opens: its load takes the defaults once, at its first composition.
    val duration by vm.dataStore.defaultEventDuration.collectAsState(60)
    val reminder by vm.dataStore.defaultReminderTimed.collectAsState(15)
    val reminderAllDay by vm.dataStore.defaultReminderAllDay.collectAsState(-540)
    val timePattern = DateTimeUtils.getTimePattern(vm.dataStore.timeFormat.collectAsState("system").value, DateFormat.is24HourFormat(this))
    // The event open in the form is checked for its organizer (FormIsReadOnly): another's opens read-only.
    LaunchedEffect(s.showEventFormSheet.value, s.editingEventId.value) { setFormEventIdCoroutine(this@MainSheetsContent, s.showEventFormSheet, s.editingEventId) }
    val formIsReadOnly by vm.formIsReadOnly.collectAsState()
    // The stored tags, which the form's tag row suggests.
    val tags by viewModels<TagsViewModel>().value.tags.collectAsState()
    if (s.showEventFormSheet.value) {
        val saveFailedTick by vm.formSaveFailedTick.collectAsState()
        // The guests' account and the contacts permission for the form's calendar (EventFormLambda).
        LaunchedEffect(s.editingEventId.value) {
            @Suppress("UNCHECKED_CAST")
            EventFormLambda(this@MainSheetsContent, s.showEventFormSheet, s.editingEventId, StateRef.of(uiState) as ValueProvider<HomeUiState>,
                s.formAttendeeContext, s.contactsPermissionState).invoke()
        }
        val default = state.validatedDefaultCalendar ?: DefaultCalendar.Room(resolveDefaultCalendar(null, state.calendars.filter { !it.isReadOnly }, emptyList()).id ?: 0L)
        s.sheetHost({ s.closeEventForm() }) { settled -> EventFormContent(
            state.calendars, state.calendarGroups, state.deviceCalendarGroups, default,
            onSave = { form -> vm.saveEvent(form, EditScope.ALL_EVENTS).map { } },
            onDismiss = { s.closeEventForm() },
            eventId = s.editingEventId.value,
            occurrenceTs = s.eventOccurrenceTs.value,
            onLoadEvent = vm::getEventForEdit,
            deviceEventId = s.editingDeviceEventId.value,
            deviceOccurrenceTs = s.deviceEventOccurrenceTs.value,
            onLoadDeviceEvent = vm::getDeviceEventForEdit,
            initialStartTs = s.newEventStartTs.value,
            duplicateFrom = s.duplicateFromEvent.value,
            duplicateFromDeviceCalendarId = s.duplicateFromDeviceCalendarId.value,
            defaultEventDuration = duration,
            defaultReminderTimed = reminder,
            defaultReminderAllDay = reminderAllDay,
            firstDayOfWeek = state.firstDayOfWeek,
            isReadOnly = formIsReadOnly,
            onSaveAttendeeReminders = s.editingEventId.value?.let { id -> { reminders -> vm.saveAttendeeReminders(id, reminders) } },
            onSaveDeviceEvent = { form -> vm.saveDeviceEvent(form, EditScope.ALL_EVENTS).map { } },
            // A device event's Delete event: of a series, the occurrence open in the form (as an app event's).
            onDeleteDeviceEvent = { form -> form.editingOccurrenceTs?.takeIf { form.rrule != null }
                ?.let { vm.deleteDeviceSingleOccurrence(form.editingDeviceEventId!!, it, form.isAllDay) } ?: vm.deleteDeviceEvent(form.editingDeviceEventId!!) },
            scopeSaveFailedTick = saveFailedTick,
            attendeeContext = s.formAttendeeContext.value,
            onLoadAttendees = { id -> vm.getAttendeesForEdit(id) },
            onQueryContacts = { queryContactEmails(it) },
            onRecurringEdit = vm::setPendingFormSave,
            calendarIntentData = s.calendarIntentData.value,
            calendarIntentInvitees = s.calendarIntentInvitees.value,
            locationSuggestionService = locationSuggestionService,
            onDelete = { id, occurrenceTs -> deleteAppEvent(id, occurrenceTs) },
            onSuggestTitles = { typed -> suggestTitles(typed).map { TitleSuggestion(it, 1, 0L) } },
            isHostSheetSettled = settled,
            onCalendarSelected = { id -> lifecycleScope.launch { loadFormAttendees(id, s.formAttendeeContext) } },
            allEventTags = tags.tags.map { it.name },
            is24Hour = timePattern.startsWith("HH"),
        ) }
    }
    val event = s.quickViewEvent.value
    if (s.showQuickViewSheet.value && event != null) {
        val occurrenceTs = s.quickViewOccurrenceTs.value
        val calendar = state.calendars.firstOrNull { it.id == event.calendarId }
        val export = { lifecycleScope.launch { exportQuickViewEvent(this@MainSheetsContent, event, s.showQuickViewSheet, s.quickViewEvent, s.quickViewOccurrenceTs) }; Unit }
        // The event's guests (HomeViewModel.eventAttendees, listed for the event shown).
        LaunchedEffect(event.id) { vm.showAttendeesOf(event.id) }
        val guests by vm.eventAttendees.collectAsState()
        s.sheetHost({ s.showQuickViewSheet.value = false }) { EventQuickViewContent(
            event, occurrenceTs, calendar?.localizedCalendarName(resources), calendar?.color, timePattern,
            onDismiss = { s.showQuickViewSheet.value = false },
            onEdit = { s.editEvent(event, occurrenceTs) }.takeIf { calendar?.isReadOnly != true },
            onDelete = {
                // A series asks for the scope first (the scaffold's sheet over HomeUiState.pendingDelete).
                if (event.rrule != null) vm._uiState.update { it.copy(pendingDelete = PendingDelete.Room(event, occurrenceTs ?: event.startTs, event.startTs, false, event.isAllDay)) }
                else lifecycleScope.launch {
                    deleteAppEvent(event.id, occurrenceTs).onFailure { vm.showSnackbar(getString(R.string.error_unknown)) }
                }
                Unit
            }.takeIf { calendar?.isReadOnly != true },
            onDuplicate = {
                lifecycleScope.launch {
                    duplicateEventEffect(this@MainSheetsContent, event, occurrenceTs, s.editingEventId, s.newEventStartTs,
                        s.eventOccurrenceTs, s.duplicateFromEvent, s.duplicateFromDeviceCalendarId, s.showEventFormSheet)
                }
                Unit
            },
            onShare = export,
            onExportIcs = export,
            attendees = (guests as? EventAttendeeUiState)?.models.orEmpty(),
            onTagClick = { tag -> startActivity(SearchIntentRouter.tagSearchIntent(this, tag)) },
            onShareCard = { s.shareCardEvent.value = event to occurrenceTs },
        ) }
    }
    s.shareCardEvent.value?.let { (cardEvent, cardOccurrenceTs) ->
        // The card: the title, when (the occurrence's date and times) and where (place and meeting, or the calendar).
        val (start, end) = quickViewOccurrence(cardEvent, cardOccurrenceTs)
        val time = if (cardEvent.isAllDay) getString(R.string.label_all_day) else
            SimpleDateFormat(timePattern, Locale.getDefault()).let { it.format(Date(start)) + " – " + it.format(Date(end)) }
        val whenText = DateTimeUtils.formatEventDate(start, cardEvent.isAllDay) + " · " + time
        val place = cardEvent.meetingDisplay()?.compactText()
            ?: state.calendars.firstOrNull { it.id == cardEvent.calendarId }?.localizedCalendarName(resources)
        s.sheetHost({ s.shareCardEvent.value = null }) {
            ShareCardSheetContent(cardEvent.title, whenText, place, viewModels<ShareCardViewModel>().value, shareCardRenderer) { s.shareCardEvent.value = null }
        }
    }
    val device = s.deviceQuickViewEvent.value
    if (s.showDeviceQuickViewSheet.value && device != null) {
        val export = {
            @Suppress("UNCHECKED_CAST")
            val shown = s.deviceQuickViewEvent as androidx.compose.runtime.MutableState<DeviceEvent?>
            lifecycleScope.launch { DeviceEventExporter(this@MainSheetsContent, device.instance.eventId, s.showDeviceQuickViewSheet, shown)() }
            Unit
        }
        // Among all the device calendars, the hidden ones too (as the form's DeviceEventEditData.isWritable reads it).
        val calendar = produceState<DeviceCalendar?>(null, device.instance.calendarId) {
            value = deviceEventReader.getDeviceCalendars(true).firstOrNull { it.calendarId == device.instance.calendarId } }.value
        val writable = calendar != null && calendar.accessLevel >= CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR
        s.sheetHost({ s.showDeviceQuickViewSheet.value = false }) { DeviceEventQuickViewContent(
            device, timePattern,
            onDismiss = { s.showDeviceQuickViewSheet.value = false },
            onEdit = { s.editDeviceEvent(device) }.takeIf { writable },
            onDuplicate = {
                lifecycleScope.launch {
                    // A copy of the occurrence shown, with the event's reminders and own colour (none: the calendar's), on its own device calendar.
                    val reminders = vm.getDeviceEventForEdit(device.instance.eventId)?.reminders.orEmpty()
                    duplicateEventEffect(this@MainSheetsContent, device.instance.toExportEvent(reminders).copy(color = device.instance.eventColor), device.startTs, s.editingEventId,
                        s.newEventStartTs, s.eventOccurrenceTs, s.duplicateFromEvent, s.duplicateFromDeviceCalendarId, s.showEventFormSheet)
                    s.duplicateFromDeviceCalendarId.value = device.instance.calendarId
                }
                Unit
            },
            onDelete = {
                // A series asks for the scope first, as an app series does (PendingDelete.Device).
                lifecycleScope.launch {
                    if (device.instance.rrule == null) deleteDeviceEventCoroutine(device, s.showDeviceQuickViewSheet, s.deviceQuickViewEvent)
                    else deviceEventReader.getDeviceEvent(device.instance.eventId)?.let { master -> vm._uiState.update { it.copy(pendingDelete =
                        PendingDelete.Device(master.eventId, master.calendarId, device.startTs, master.startTs, false, device.isAllDay)) } }
                }
                Unit
            }.takeIf { writable },
            onShare = export,
            onExportIcs = export,
        ) }
    }
    if (s.showShareAvailability.value) {
        val availability = viewModels<ShareAvailabilityViewModel>().value
        val availabilityState by availability.uiState.collectAsState()
        LaunchedEffect(availability) { availability.refresh() }
        s.sheetHost({ s.showShareAvailability.value = false }) {
            ShareAvailabilitySheetContent(availabilityState, availability::setDays, availability::setHours,
                { shareText(this, it) }, { s.showShareAvailability.value = false })
        }
    }
    val print = viewModels<PrintWeekViewModel>().value
    val printState by print.uiState.collectAsState()
    // The document built (PrintEvent.Request) goes to the print service; a failure shows in the snackbar.
    LaunchedEffect(print) {
        print.events.collect { event ->
            when (event) {
                is PrintEvent.Request -> printDocument(event.html, event.jobName, print)
                is PrintEvent.SheetError -> vm.showSnackbar(event.message)
                is PrintEvent.HomeError -> vm.showSnackbar(event.message)
            }
        }
    }
    if (printState.isOpen) {
        s.sheetHost({ print.dismiss() }) {
            PrintSheetContent(printState, print::previousWeek, print::nextWeek, print::toggleGrid, print::toggleDetails,
                print::toggleCalendar, print::print)
        }
    }
    val icsFile = s.icsImportFile.value
    if (icsFile != null) {
        val default = state.validatedDefaultCalendar
        s.sheetHost({ s.icsImportFile.value = null }) { IcsImportSheetContent(
            icsFile, state.calendars, (default as? DefaultCalendar.Room)?.calendarId, state.deviceCalendarGroups,
            (default as? DefaultCalendar.Device)?.calendarId,
            vy1 { id, isDevice -> importIcsFile(icsFile, (id as Number).toLong(), isDevice == true); Unit },
            loadPreview = { id, isDevice ->
                if (isDevice) viewModels<AccountSettingsViewModel>().value.previewIcsImportOnDevice(icsFile, id)
                else eventCoordinator.previewIcsImport(icsFile, id)
            },
            // A device calendar's provider sends what its account sends; an app calendar sends through its server's account.
            canSend = { id, isDevice -> isDevice || vm.getFormAttendeeContext(id)?.isSchedulable == true },
        ) }
    }
    if (s.showQuickAddDialog.value) {
        val quickAddState by quickAddViewModel.uiState.collectAsState()
        val field = remember { TextFieldState() }
        val haptics = LocalHapticFeedback.current
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit) { quickAddSeedEffect(quickAddViewModel, field, s.quickAddShareSeed, StateRef.of(uiState) as ValueProvider<HomeUiState>) }
        val launchForm: (Any?, Any?) -> Any? = { data, invitees ->
            @Suppress("UNCHECKED_CAST")
            s.launchEventFormWithIntent(data as CalendarIntentData, invitees as List<String>)
        }
        QuickAddDialog(
            quickAddState, field,
            onDismiss = { s.showQuickAddDialog.value = false },
            onSave = {
                lifecycleScope.launch {
                    saveQuickAdd(quickAddViewModel, haptics, this@MainSheetsContent, s.showQuickAddDialog, launchForm, getString(R.string.error_unknown))
                }
            },
            onMoreOptions = {
                s.showQuickAddDialog.value = false
                s.launchEventFormWithIntent(quickAddViewModel.toCalendarIntentData(), EventFormLaunchArgs.DEFAULT)
            },
        )
    }
}

/** A sheet's content in a modal bottom sheet, as the sheets open (fully expanded). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ModalSheet(onDismiss: () -> Unit, content: @Composable (settled: Boolean) -> Unit) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) { content(!sheetState.isAnimationRunning) }
}
