@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.ics.IcsImportFile
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel
import org.zenvira.kashcal.ui.viewmodels.CalendarExportOrigin
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel
import org.zenvira.kashcal.ui.viewmodels.TagsViewModel
import org.zenvira.kashcal.ui.viewmodels.onToggleContactAnniversaries
import org.zenvira.kashcal.ui.viewmodels.onToggleContactBirthdays
import org.zenvira.kashcal.ui.viewmodels.onToggleDeviceCalendars
import org.zenvira.kashcal.ui.viewmodels.onToggleSubscription

/*
 * The settings screen's callbacks and effects, each class a table chosen by the selector byte
 * the screen passes. Where the code holds the same table under another name, the class
 * hands on to it (AccountSettingsAction, PermissionRequestAction, LocalNetworkPermissionRequest,
 * ContactPermissionToggle, LocalNetworkPermissionUpdater); where that class is still out of the
 * build, the table's settings cases are written out here with their source named.
 */

/** Runs [block] as a suspend function body under the continuation the caller hands in. */
private fun runSuspending(continuation: Any?, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** AccountSettingsAction's table (the view model's no-argument actions). */
class ViewModelCommandLambda(viewModel: AccountSettingsViewModel, opcode: Byte) :
    NullaryFunction by AccountSettingsAction(viewModel, opcode)

/** PermissionRequestAction's table (what a launcher is launched with). */
class LaunchLambda(launcher: PermissionLauncher, kind: Byte) : NullaryFunction by PermissionRequestAction(launcher, kind)

/** LocalNetworkPermissionRequest: records whether a rationale shows, then asks for the permission. */
class LocalNetworkLambda(shouldShowRationale: NullaryFunction, launcher: PermissionLauncher, requested: MutableState<*>, kind: Byte) :
    NullaryFunction by LocalNetworkPermissionRequest(shouldShowRationale, launcher, requested, kind)

/** ContactPermissionToggle: turning a contact calendar on without the contacts permission asks for it first. */
class ContactToggleLambda(launcher: PermissionLauncher, viewModel: AccountSettingsViewModel, granted: ValueProvider<*>,
    pending: MutableState<*>, kind: Byte) : Callback {
    private val toggle = ContactPermissionToggle(launcher, viewModel, granted, pending, kind)
    override fun invoke(value: Any?): Any? = toggle.invoke(value)
}

/** LocalNetworkPermissionUpdater as the CalDAV sheet's effect: the local network permission's state is read again. */
class CalDavSheetEffect(
    private val viewModel: AccountSettingsViewModel,
    private val resolveState: NullaryFunction,
    private val bannerDismissed: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : vy1 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runSuspending(continuation) {
        LocalNetworkPermissionUpdater(viewModel, resolveState, bannerDismissed).run()
    }
}

/** AccountSettingsFunctionReference's table 0 to 14 (the view model's one-argument settings; that class is still out). */
class ViewModelActionLambda(private val viewModel: AccountSettingsViewModel, private val kind: Byte) : Callback {
    override fun invoke(value: Any?): Any? {
        when (kind.toInt()) {
            0 -> viewModel.onToggleShowDeclinedEvents(value as Boolean)
            1 -> viewModel.onToggleDeviceCalendarReminders(value as Boolean)
            2 -> viewModel.setShowEventEmojis(value as Boolean)
            3 -> viewModel.setQuickAddEnabled(value as Boolean)
            4 -> viewModel.setTitleSuggestionsEnabled(value as Boolean)
            5 -> viewModel.setTimeFormat(value as String)
            6 -> viewModel.syncAccountNow((value as Number).toLong())
            7 -> viewModel.setFirstDayOfWeek((value as Number).toInt())
            8 -> viewModel.setShowWeekNumbers(value as Boolean)
            9 -> viewModel.setShowMultiDayTimedInAllDayStrip(value as Boolean)
            10 -> viewModel.setWidgetMaxEventsPerDay((value as Number).toInt())
            11 -> viewModel.setWidgetDetailedRows(value as Boolean)
            12 -> viewModel.onSearchQueryChange(value as String)
            13 -> viewModel.onAppleIdChange(value as String)
            else -> viewModel.onPasswordChange(value as String)
        }
        return Unit
    }
}

/** ViewModelActionFunction's table 15 to 29 (the view model's sheet actions; that class is still out). */
class ViewModelEventLambda(private val viewModel: AccountSettingsViewModel, private val kind: Byte) : NullaryFunction {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            15 -> viewModel.onSignIn()
            16, 28 -> viewModel.hideICloudSignInSheet()
            17 -> viewModel.onCalDavDiscover()
            18 -> viewModel.hideCalDavSignInSheet()
            19 -> viewModel.clearContactSyncConfirmation()
            20, 27 -> viewModel.showICloudSignInSheet()
            21 -> viewModel.onOpenAccountFeeds()
            22 -> viewModel.onCloseAccountFeeds()
            23 -> viewModel.onSignOut()
            24 -> viewModel.refreshDeviceCalendars()
            25 -> viewModel.showCalDavSignInSheet()
            26 -> viewModel.consumeSyncLookbackSheetRequest()
            else -> viewModel.onToggleHelp()
        }
        return Unit
    }
}

/**
 * FunctionReferenceAdapter's table for the settings (that class is still out): the view model's
 * two-argument actions, and the tags' rename (its TagsViewModel constructor).
 */
class ViewModelAsyncLambda private constructor(private val receiver: Any, private val kind: Byte) : vy1 {
    constructor(viewModel: AccountSettingsViewModel, kind: Byte) : this(viewModel as Any, kind)
    constructor(tagsViewModel: TagsViewModel) : this(tagsViewModel as Any, 7.toByte())

    override fun invoke(first: Any?, second: Any?): Any? {
        if (kind.toInt() == 7) return (receiver as TagsViewModel).onRename(first as String, second as String)
        val viewModel = receiver as AccountSettingsViewModel
        val id = (first as Number).toLong()
        when (kind.toInt()) {
            5 -> viewModel.renameAccount(id, second as String)
            6, 10 -> viewModel.onToggleSubscription(id, second as Boolean)
            8 -> viewModel.onToggleDeviceCalendar(id, second as Boolean)
            9 -> return runSuspending(second) { viewModel.deleteOfflineCalendar(id) }
            11 -> viewModel.onToggleCalendarMuted(id, second as Boolean)
            12 -> viewModel.onToggleDeviceCalendarMuted(id, second as Boolean)
            else -> viewModel.toggleAccountEnabled(id, second as Boolean)
        }
        return Unit
    }
}

/** The view model's three-argument actions: a calendar renamed and recoloured, a server feed added, the offline calendars. */
class ViewModelTripleLambda(private val viewModel: AccountSettingsViewModel, private val kind: Byte) : ThreeArgLambda<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind.toInt()) {
            5 -> viewModel.onUpdateCalendar((first as Number).toLong(), second as String, (third as Number).toInt())
            6 -> viewModel.onSubscribeToFeed((first as Number).toLong(), second as String, third as String)
            7 -> return runSuspending(third) { viewModel.createOfflineCalendar(first as String, (second as Number).toInt()) }
            8 -> viewModel.updateOfflineCalendar((first as Number).toLong(), second as String, (third as Number).toInt())
            else -> viewModel.onSetOfflineDefault((first as Number).toLong(), second as Boolean)
        }
        return Unit
    }
}

/**
 * MultiCaseLambda3's settings cases (that class is still out): 8 a subscription removed with Undo,
 * 9 the local network permission's result, 10 the calendar permissions' result, 11 change
 * notifications turned on or off (asking for the notification permission first when needed).
 */
class SettingsActionLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Byte) : Callback {
    override fun invoke(argument: Any?): Any? {
        when (kind.toInt()) {
            8 -> (first as AccountSettingsViewModel).onDeleteSubscription((argument as Number).toLong(), second as String, third as String)
            9 -> {
                val granted = argument as Boolean
                val rationale = (second as NullaryFunction).invoke() as Boolean
                (first as AccountSettingsViewModel).updateLocalNetworkPermissionState(
                    if (granted) LocalNetworkGranted else if (rationale) LocalNetworkRationale else LocalNetworkDenied)
            }
            10 -> {
                val viewModel = first as AccountSettingsViewModel
                viewModel.refreshCalendarPermission()
                val granted = (argument as Map<String, Boolean>)["android.permission.READ_CALENDAR"] == true
                val rationale = (second as NullaryFunction).invoke() as Boolean
                when {
                    granted -> viewModel.onToggleDeviceCalendars(true)
                    !rationale -> (third as NullaryFunction).invoke()
                }
            }
            else -> {
                val request = first as ThreeArgLambda<Any?, Any?, Any?>
                val viewModel = second as AccountSettingsViewModel
                request.invoke(viewModel.onChangeNotificationsToggle(argument as Boolean),
                    PermissionRequestAction(third as PermissionLauncher, 3.toByte()), "calendar_updates")
            }
        }
        return Unit
    }
}

/** ExceptionHandlerScope's case 16: the local network permission's state read again into the view model. */
class CaseLambda(private val viewModel: AccountSettingsViewModel, private val resolveState: NullaryFunction,
    @Suppress("unused") private val kind: Byte) : NullaryFunction {
    override fun invoke(): Any? {
        viewModel.updateLocalNetworkPermissionState(resolveState.invoke() as NetworkPermissionState)
        return Unit
    }
}

/**
 * A permission's result: 0 the contacts permission asked for an account's contact sync (the
 * account waits in [pending]), 1 the contacts permission asked for a contact calendar (the toggle
 * that asked waits in [pending], "birthdays" or "anniversaries").
 */
class PermissionResultLambda(private val viewModel: AccountSettingsViewModel, private val pending: MutableState<Any?>,
    private val kind: Byte) : Callback {
    override fun invoke(result: Any?): Any? {
        val granted = when (result) {
            is Map<*, *> -> result.values.all { it == true }
            else -> result == true
        }
        viewModel.refreshContactsPermission()
        val waiting = pending.value
        pending.value = null
        if (!granted || waiting == null) return Unit
        if (kind.toInt() == 0) {
            viewModel.setContactSyncEnabled((waiting as Number).toLong(), true)
        } else if (waiting == "birthdays") {
            viewModel.onToggleContactBirthdays(true)
        } else {
            viewModel.onToggleContactAnniversaries(true)
        }
        return Unit
    }
}

/** An account's contact sync turned on or off; on without the contacts permission asks for it first. */
class ICloudSheetLambda(private val viewModel: AccountSettingsViewModel, private val launcher: PermissionLauncher,
    private val pending: MutableState<Any?>, @Suppress("unused") private val kind: Byte) : vy1 {
    override fun invoke(accountId: Any?, enabled: Any?): Any? {
        val id = (accountId as Number).toLong()
        if (enabled == true && !viewModel.hasContactsPermission.value) {
            pending.value = id
            launcher.launch(arrayOf("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"))
        } else {
            viewModel.setContactSyncEnabled(id, enabled as Boolean)
        }
        return Unit
    }
}

/**
 * A permission's result: 0 the notification permission that "Change notifications" asked for (the screen's
 * launcher of `SettingsActionLambda` 11), granted turns it on; 1 the anniversaries'. Refused tells why through
 * [explain] (the key and whether the permission may be asked again).
 */
class ContactPermissionLambda(private val explain: vy1, private val viewModel: AccountSettingsViewModel,
    private val kind: Byte) : Callback {
    override fun invoke(result: Any?): Any? {
        viewModel.refreshContactsPermission()
        if (result == true) {
            if (kind.toInt() == 0) viewModel.onChangeNotificationsToggle(true)
            else viewModel.onToggleContactAnniversaries(true)
        } else {
            explain.invoke(if (kind.toInt() == 0) "birthdays" else "anniversaries", false)
        }
        return Unit
    }
}

/** The anniversaries' contacts permission asked for through the settings action request ([AnniversaryPermissionLambda] 3). */
class AnniversaryPermissionLambda(private val request: ThreeArgLambda<Any?, Any?, Any?>,
    @Suppress("unused") private val viewModel: AccountSettingsViewModel, private val launcher: PermissionLauncher,
    @Suppress("unused") private val kind: Byte) : NullaryFunction {
    override fun invoke(): Any? {
        request.invoke(SettingsAction.RequestPermission, LaunchLambda(launcher, 3.toByte()), "contacts_anniversaries")
        return Unit
    }
}

/** A sub-page's open flag, kept across recreation (rememberSaveable's init): closed. */
class FlagStateFactory(@Suppress("unused") private val kind: Byte) : NullaryFunction {
    override fun invoke(): Any? = StateFactory.mutableStateOf(false)
}

/** A sub-page's open flag whose start is the activity's entry (0 the tags, 1 the device calendars). */
class InitialFlagFactory(@Suppress("unused") private val kind: Byte, private val initial: Boolean) : NullaryFunction {
    override fun invoke(): Any? = StateFactory.mutableStateOf(initial)
}

/** The backup sheet asked for (the backup failure notification): it opens and the request is taken. */
class BackupSheetRequestEffect(private val requested: Boolean, private val backupViewModel: CalendarBackupViewModel?,
    private val sheetOpen: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : vy1 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runSuspending(continuation) {
        if (requested && backupViewModel != null) {
            sheetOpen.value = true
            backupViewModel.consumeSheetRequest()
        }
    }
}

/** The subscription that already exists: the snackbar says so ([SubscriptionExistsLambda] 11). */
class SubscriptionExistsLambda(private val viewModel: AccountSettingsViewModel, private val message: String,
    @Suppress("unused") private val kind: Byte) : ThreeArgLambda<Any?, Any?, Any?> {
    override fun invoke(url: Any?, name: Any?, color: Any?): Any? {
        viewModel.onAddSubscription(url as String, name as String, (color as Number).toInt(), message)
        return Unit
    }
}

/** The view model's snackbar shown in the screen's snackbar host, then cleared; its action (a removal's Undo) undoes. */
class SnackbarEffect(private val uiState: MutableState<*>, private val host: ThemeProvider,
    private val viewModel: AccountSettingsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : vy1 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runSuspending(continuation) {
        val state = uiState.value as org.zenvira.kashcal.ui.viewmodels.AccountSettingsUiState
        val message = state.snackbarMessage
        if (message != null) {
            val result = host.showSnackbar(message, state.snackbarDetail, false, SnackbarDuration.Short)
            viewModel.clearSnackbar()
            if (result == SnackbarResult.ActionPerformed) viewModel.undoDeleteSubscription()
        }
    }
}

/** After a backup the screen leaves (the activity's back), when the state asks for it. */
class NavigationEffect(private val onNavigate: NullaryFunction, private val uiState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : vy1 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runSuspending(continuation) {
        val state = uiState.value as org.zenvira.kashcal.ui.viewmodels.AccountSettingsUiState
        if (state.navigateAfterBackup == true) onNavigate.invoke()
    }
}

/**
 * An .ics file picked: read (through the activity's reader [readFile]), then held in
 * [pendingFile] for the import sheet; unreadable or empty files show their error.
 */
class IcsImportResultLambda(
    private val scope: nv0,
    private val readFile: vy1,
    private val viewModel: AccountSettingsViewModel,
    private val invalidFormat: String,
    private val noEvents: String,
    private val pendingFile: MutableState<Any?>,
    private val notFound: String,
) : Callback {
    override fun invoke(uri: Any?): Any? {
        if (uri == null) return Unit
        scope.launch {
            val file = suspendRead(uri as Uri)
            when {
                file == null -> viewModel.showSnackbar(notFound)
                file !is IcsImportFile -> viewModel.showSnackbar(invalidFormat)
                file.events.isEmpty() -> viewModel.showSnackbar(noEvents)
                else -> pendingFile.value = file
            }
        }
        return Unit
    }

    private suspend fun suspendRead(uri: Uri): Any? =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { cont -> readFile.invoke(uri, cont) }
}

/**
 * The launchers' results that run in the screen's scope: 19 the settings backup written to the
 * picked file, 20 a picked backup read for restore, 21 the device calendars turned on or off (on
 * asks for the calendar permissions first when missing).
 */
class DispatchLambda3(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?,
    private val kind: Byte) : Callback {
    override fun invoke(argument: Any?): Any? {
        when (kind.toInt()) {
            19 -> {
                val viewModel = first as AccountSettingsViewModel
                val uri = argument as Uri? ?: return Unit
                (second as nv0).launch {
                    if (!viewModel.writeSettingsBackup(uri)) viewModel.showSnackbar(fourth as String)
                    else (third as ThreeArgLambda<Any?, Any?, Any?>).invoke(uri, true, null)
                }
            }
            20 -> {
                val viewModel = third as AccountSettingsViewModel
                val uri = argument as Uri? ?: return Unit
                (first as nv0).launch {
                    runCatching { viewModel.readSettingsBackup(uri) }.onFailure { viewModel.showSnackbar(fourth as String) }
                }
            }
            else -> {
                val enable = argument as Boolean
                val viewModel = second as AccountSettingsViewModel
                val read = (third as ValueProvider<Boolean>).value
                val write = (fourth as ValueProvider<Boolean>).value
                if (enable && !(read && write)) (first as NullaryFunction).invoke()
                else viewModel.onToggleDeviceCalendars(enable)
            }
        }
        return Unit
    }
}

/**
 * A sub-page opened by the activity's entry closes: the activity leaves ([leave]) when the page
 * was its entry, else the page's flag closes.
 */
class EntryActiveLambda(private val entry: SettingsDestination?, private val leave: NullaryFunction,
    private val open: MutableState<Boolean>, private val kind: Byte) : NullaryFunction {
    override fun invoke(): Any? {
        val page = if (kind.toInt() == 0) SettingsDestination.Tags else SettingsDestination.DeviceCalendars
        if (entry == page) leave.invoke() else open.value = false
        return Unit
    }
}

/** Back on a sub-page: the open page closes (the entry pages through their own close). */
class BackPressLambda(
    private val closeTags: NullaryFunction,
    private val closeDeviceCalendars: NullaryFunction,
    private val tags: MutableState<Boolean>,
    private val deviceCalendars: MutableState<Boolean>,
    private val accounts: MutableState<Boolean>,
    private val birthdays: MutableState<Boolean>,
    private val subscriptions: MutableState<Boolean>,
    private val offlineCalendars: MutableState<Boolean>,
) : NullaryFunction {
    override fun invoke(): Any? {
        when {
            tags.value -> closeTags.invoke()
            deviceCalendars.value -> closeDeviceCalendars.invoke()
            accounts.value -> accounts.value = false
            birthdays.value -> birthdays.value = false
            subscriptions.value -> subscriptions.value = false
            offlineCalendars.value -> offlineCalendars.value = false
        }
        return Unit
    }
}

/** The page switch's transition: the new page fades in over the old. */
class TransitionLambda(@Suppress("unused") private val kind: Byte) : Callback {
    override fun invoke(scope: Any?): Any? =
        (scope as AnimatedContentTransitionScope<*>).run { (fadeIn() togetherWith fadeOut()) as ContentTransform }
}

/**
 * The import sheet's preview of a target calendar (a suspend function of the calendar and whether
 * it is a device calendar): a device calendar's through the view model, an app calendar's through
 * the activity's [previewAppCalendar].
 */
class IcsImportTargetLambda(private val viewModel: AccountSettingsViewModel, private val file: IcsImportFile,
    private val previewAppCalendar: ThreeArgLambda<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : ThreeArgLambda<Any?, Any?, Any?> {
    override fun invoke(calendarId: Any?, isDevice: Any?, continuation: Any?): Any? {
        val id = (calendarId as Number).toLong()
        if (isDevice == true) return runSuspending(continuation) { viewModel.previewIcsImportOnDevice(file, id) }
        return previewAppCalendar.invoke(file, id, continuation)
    }
}

/**
 * The import confirmed into a calendar: a device calendar's through the view model, an app
 * calendar's through the activity's [importAppCalendar]; the sheet closes and the result or the
 * failure shows.
 */
class IcsImportConfirmLambda(
    private val scope: nv0,
    private val viewModel: AccountSettingsViewModel,
    private val file: IcsImportFile,
    private val importAppCalendar: ThreeArgLambda<Any?, Any?, Any?>,
    @Suppress("unused") private val context: Context,
    private val failed: String,
    private val pendingFile: MutableState<Any?>,
) : vy1 {
    override fun invoke(calendarId: Any?, isDevice: Any?): Any? {
        val id = (calendarId as Number).toLong()
        pendingFile.value = null
        scope.launch {
            try {
                val result = if (isDevice == true) viewModel.importIcsToDeviceCalendar(file, id)
                else kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { importAppCalendar.invoke(file, id, it) }
                viewModel.onIcsImported(result)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModel.showSnackbar(failed)
            }
        }
        return Unit
    }
}

/** DispatchTask's case 12: the settings backup built, then the file to write it to picked. */
class BackupExportLambda(private val scope: nv0, private val viewModel: AccountSettingsViewModel,
    private val writer: PermissionLauncher, private val buildFailed: String, @Suppress("unused") private val kind: Byte) : NullaryFunction {
    override fun invoke(): Any? {
        scope.launch {
            if (viewModel.canBuildSettingsBackup()) writer.launch(viewModel.settingsBackupFileName())
            else viewModel.showSnackbar(buildFailed)
        }
        return Unit
    }
}

/** The tags' colour changed ([TagsActionLambda] 9). */
class TagsActionLambda(private val tagsViewModel: TagsViewModel, @Suppress("unused") private val kind: Byte) : vy1 {
    override fun invoke(name: Any?, color: Any?): Any? {
        tagsViewModel.onColorChange(name as String, color as Int?)
        return Unit
    }
}

/** A tag deleted; the snackbar offers Undo (TagDeleteSnackbarAction). */
class TagDeleteLambda(private val tagsViewModel: TagsViewModel, private val resources: Resources, private val scope: nv0,
    private val host: ThemeProvider, private val undoLabel: String, @Suppress("unused") private val kind: Byte) : Callback {
    override fun invoke(name: Any?): Any? {
        tagsViewModel.onDelete(name as String)
        scope.launch { TagDeleteSnackbarAction(host, resources.getString(R.string.tags_deleted, name), undoLabel, tagsViewModel) }
        return Unit
    }
}

/** One calendar exported to an .ics file from its sheet ([ExportCalendarLambda] 1). */
class ExportCalendarLambda(private val exportViewModel: CalendarExportViewModel?, @Suppress("unused") private val kind: Byte) : Callback {
    override fun invoke(calendarId: Any?): Any? {
        exportViewModel?.export((calendarId as Number).toLong(), CalendarExportOrigin.CALENDAR_SHEET)
        return Unit
    }
}

/** A main-page row opening its sub-page: the search closes and the page's flag opens (0 accounts ... 4 offline calendars). */
class StateToggleLambda(private val viewModel: AccountSettingsViewModel, private val open: MutableState<Boolean>,
    @Suppress("unused") private val kind: Byte) : NullaryFunction {
    override fun invoke(): Any? {
        viewModel.onSearchClose()
        open.value = true
        return Unit
    }
}
