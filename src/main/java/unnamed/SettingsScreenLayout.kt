package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.preferences.DefaultCalendar
import org.zenvira.kashcal.sync.session.SyncSessionStore
import org.zenvira.kashcal.sync.session.SyncStatus
import org.zenvira.kashcal.ui.components.CalDavSignInSheetKt
import org.zenvira.kashcal.ui.components.IcsImportSheet
import org.zenvira.kashcal.ui.components.ICloudSignInSheetKt
import org.zenvira.kashcal.ui.components.SyncHistorySheetKt
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsUiState
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel
import org.zenvira.kashcal.ui.viewmodels.FieldErrorState
import org.zenvira.kashcal.ui.viewmodels.TagsViewModel
import org.zenvira.kashcal.util.isLanHost

/**
 * The settings screen as the first commit's AccountSettingsScreenKt lays it out (AccountSettingsContent:
 * the theme the view model names around AccountSettingsSections: the page of the open sub-page flag,
 * DestinationResolver's order, the snackbar host at the bottom, then the open sheet or dialog), while
 * that file stays out of the build: it waits for the merged lambdas StateCallbackLambda2 and
 * ComposableContentLambda2, DateTimePickerLambda, the rest of CalendarUtils and the backup sheet's BackupSheet and
 * buildBackupRowState.
 * Each page and sheet is the Java entry the screen calls, with the screen's callbacks (the same
 * classes and selectors); the screen's one-line flag setters (StateCallbackLambda2) are lambdas here.
 * The activity's parts: [shouldShowLocalNetworkRationale] and [resolveLocalNetworkState] (the local
 * network permission), [shouldShowCalendarRationale] and [onCalendarPermissionRefused] (the calendar
 * permission refused for good), [onLeave] (back on the main page). The backup entry opens part backup's
 * CalendarBackupScreen (the screen's BackupSheet); its row's label (buildBackupRowState) is not yet written.
 * The .ics import reads the picked file through the activity's [org.zenvira.kashcal.SettingsActivity.readIcsFile].
 * Not yet here: the notification-permission request before change notifications and contact
 * calendars (ComposableContentLambda2's case 9 and its PermissionRequestBlock): those actions run at once.
 */
@Composable
fun SettingsScreenLayout(
    viewModel: AccountSettingsViewModel,
    themeMode: ThemeMode,
    colorSource: ColorSource,
    accentSeed: Int,
    syncSessionStore: SyncSessionStore,
    exportViewModel: CalendarExportViewModel?,
    backupViewModel: CalendarBackupViewModel?,
    navigateToTags: Boolean,
    navigateToDeviceCalendars: Boolean,
    onLeave: NullaryFunction,
    shouldShowLocalNetworkRationale: NullaryFunction,
    resolveLocalNetworkState: NullaryFunction,
    shouldShowCalendarRationale: NullaryFunction,
    onCalendarPermissionRefused: NullaryFunction,
) {
    val composer = currentComposer
    val theme = StateCollectors.collectWithInitial(viewModel.themeMode, themeMode, composer, 0)
    val colors = StateCollectors.collectWithInitial(viewModel.colorSource, colorSource, composer, 0)
    val seed = StateCollectors.collectWithInitial(viewModel.accentSeed, accentSeed, composer, 0)
    AppTheme(theme.value as ThemeMode, colors.value as ColorSource, (seed.value as Number).toInt()) {
        SettingsSectionsLayout(viewModel, syncSessionStore, exportViewModel, backupViewModel, navigateToTags,
            navigateToDeviceCalendars, onLeave, shouldShowLocalNetworkRationale, resolveLocalNetworkState,
            shouldShowCalendarRationale, onCalendarPermissionRefused)
    }
}

@Composable
private fun SettingsSectionsLayout(
    viewModel: AccountSettingsViewModel,
    syncSessionStore: SyncSessionStore,
    exportViewModel: CalendarExportViewModel?,
    backupViewModel: CalendarBackupViewModel?,
    navigateToTags: Boolean,
    navigateToDeviceCalendars: Boolean,
    onLeave: NullaryFunction,
    shouldShowLocalNetworkRationale: NullaryFunction,
    resolveLocalNetworkState: NullaryFunction,
    shouldShowCalendarRationale: NullaryFunction,
    onCalendarPermissionRefused: NullaryFunction,
) {
    val composer = currentComposer
    val context: Context = LocalContext.current
    fun collect(flow: Any): StateRef = StateCollectors.collect(flow, composer)
    val uiStateRef = collect(viewModel.uiState)
    val state = uiStateRef.value as AccountSettingsUiState
    val hasContactsPermission = collect(viewModel.hasContactsPermission)
    val hasReadCalendarPermission = collect(viewModel.hasReadCalendarPermission)
    val hasWriteCalendarPermission = collect(viewModel.hasWriteCalendarPermission)
    val localNetworkPermissionState = collect(viewModel.localNetworkPermissionState)

    // The screen's holders: the pending contact-sync account, the contact calendar waiting for the
    // permission, the banner and hint flags, the sub-pages' and sheets' open flags.
    val pendingHideAccountIds = remember { BitMaskUtil.stateOf(null) }
    val pendingContactsPermissionResult = remember { BitMaskUtil.stateOf(null) }
    val localNetworkHintDismissed = remember { BitMaskUtil.stateOf(false) }
    val localNetworkRequested = remember { BitMaskUtil.stateOf(false) }
    val accountsOpen = remember { BitMaskUtil.stateOf(false) }
    val birthdaysOpen = remember { BitMaskUtil.stateOf(false) }
    val subscriptionsOpen = remember { BitMaskUtil.stateOf(false) }
    val offlineCalendarsOpen = remember { BitMaskUtil.stateOf(false) }
    val tagsOpen = remember(navigateToTags) { BitMaskUtil.stateOf(navigateToTags) }
    val deviceCalendarsOpen = remember(navigateToDeviceCalendars) { BitMaskUtil.stateOf(navigateToDeviceCalendars) }
    val syncHistoryOpen = remember { BitMaskUtil.stateOf(false) }
    val exportOpen = remember { BitMaskUtil.stateOf(false) }
    val backupOpen = remember { BitMaskUtil.stateOf(false) }

    val launchNotificationPermissionRequest = FunctionAdapterUtil.rememberLauncher(LauncherContract(4),
        remember(viewModel) { PermissionResultLambda(viewModel, pendingHideAccountIds as lf3<Any?>, 1) }, composer)
    val launchContactsPermissionRequest = FunctionAdapterUtil.rememberLauncher(LauncherContract(3),
        remember(viewModel) { PermissionResultLambda(viewModel, pendingContactsPermissionResult as lf3<Any?>, 0) }, composer)
    val onToggleContactSync = ICloudSheetLambda(viewModel, launchContactsPermissionRequest,
        pendingContactsPermissionResult as lf3<Any?>, 29)
    val requestContactsPermission = LaunchLambda(launchContactsPermissionRequest, 1)
    val localNetworkLauncher = FunctionAdapterUtil.rememberLauncher(LauncherContract(4),
        SettingsActionLambda(viewModel, shouldShowLocalNetworkRationale, localNetworkRequested, 9), composer)
    val requestLocalNetworkPermission = LocalNetworkLambda(shouldShowLocalNetworkRationale, localNetworkLauncher,
        localNetworkRequested as lf3<*>, 1)
    val refreshLocalNetworkPermission = CaseLambda(viewModel, resolveLocalNetworkState, 16)
    val calendarLauncher = FunctionAdapterUtil.rememberLauncher(LauncherContract(3),
        SettingsActionLambda(viewModel, shouldShowCalendarRationale, onCalendarPermissionRefused, 10), composer)
    val requestCalendarPermission = LaunchLambda(calendarLauncher, 2)
    val coroutineScope = CalendarBackupUi.rememberScope(composer)
    val snackbarHost = remember { ThemeProvider() }
    // The notification-permission step before these actions waits for ComposableContentLambda2: they run at once.
    val runAction = ThreeArgLambda<Any?, Any?, Any?> { action, onDone, _ ->
        if (action == SettingsAction.RequestPermission) (onDone as NullaryFunction).invoke()
        Unit
    }
    val contactSyncLauncher = FunctionAdapterUtil.rememberLauncher(LauncherContract(4),
        ContactPermissionLambda(vy1 { _, _ -> Unit }, viewModel, 0), composer)
    val onChangeNotificationsToggle = SettingsActionLambda(runAction, viewModel, launchNotificationPermissionRequest, 11)
    val anniversariesLauncher = FunctionAdapterUtil.rememberLauncher(LauncherContract(4),
        ContactPermissionLambda(vy1 { _, _ -> Unit }, viewModel, 1), composer)
    val requestAnniversariesPermission = AnniversaryPermissionLambda(runAction, viewModel, anniversariesLauncher, 3)

    val backupSheetRequested = backupViewModel?.let { (collect(it.sheetRequested).value as Boolean) } ?: false
    CalendarBackupUi.launchEffect(composer,
        BackupSheetRequestEffect(backupSheetRequested, backupViewModel, backupOpen as lf3<Boolean>, null), backupSheetRequested)
    val showSyncLookbackDialog = collect(viewModel.syncLookbackSheetRequested).value as Boolean
    val subscriptionRemoved = stringResource(R.string.snackbar_subscription_removed)
    val undoLabel = stringResource(R.string.snackbar_action_undo)
    val subscriptionAlreadyExists = stringResource(R.string.snackbar_subscription_already_exists)
    val showSubscriptionRemovedUndoSnackbar = SettingsActionLambda(viewModel, subscriptionRemoved, undoLabel, 8)
    val showSubscriptionImportedUndoSnackbar = SubscriptionExistsLambda(viewModel, subscriptionAlreadyExists, 11)
    val backupErrorBuildFailed = stringResource(R.string.backup_error_build_failed)
    val backupErrorWriteFailed = stringResource(R.string.backup_error_write_failed)
    val backupErrorReadFailed = stringResource(R.string.backup_error_read_failed)
    val infoSheetState = SheetStates.remember(6, 2, composer, null)
    CalendarBackupUi.launchEffectWithKeys(state.snackbarMessage, state.snackbarDetail,
        SnackbarEffect(uiStateRef, snackbarHost, viewModel, null), composer)
    CalendarBackupUi.launchEffect(composer, NavigationEffect(onLeave, uiStateRef, null), state.navigateAfterBackup)
    val backupFileWriter = FunctionAdapterUtil.rememberLauncher(LauncherContract(0),
        DispatchLambda3(viewModel, coroutineScope, ThreeArgLambda<Any?, Any?, Any?> { _, _, _ -> Unit }, backupErrorWriteFailed, 19),
        composer)
    val backupFileReader = FunctionAdapterUtil.rememberLauncher(LauncherContract(1),
        DispatchLambda3(coroutineScope, null, viewModel, backupErrorReadFailed, 20), composer)
    val backupRestoreState = collect(viewModel.backupRestoreState).value
    // The .ics import: the picked file read and parsed by the activity, held for the import sheet.
    val pendingImportFile = remember { BitMaskUtil.stateOf(null) }
    val activity = LocalContext.current as org.zenvira.kashcal.SettingsActivity
    val icsFilePicker = FunctionAdapterUtil.rememberLauncher(LauncherContract(1),
        IcsImportResultLambda(coroutineScope, activity.readIcsFile, viewModel, stringResource(R.string.error_import_invalid_format),
            stringResource(R.string.error_import_no_events), pendingImportFile as lf3<Any?>,
            stringResource(R.string.error_import_file_not_found)), composer)
    val importFailed = stringResource(R.string.error_import_failed)

    val closeTags = EntryActiveLambda(if (navigateToTags) SettingsDestination.Tags else null, onLeave, tagsOpen as lf3<Boolean>, 0)
    val closeDeviceCalendars = EntryActiveLambda(if (navigateToDeviceCalendars) SettingsDestination.DeviceCalendars else null,
        onLeave, deviceCalendarsOpen as lf3<Boolean>, 1)
    val pageOpen = listOf(accountsOpen, birthdaysOpen, subscriptionsOpen, tagsOpen, deviceCalendarsOpen, offlineCalendarsOpen)
        .map { it.value as Boolean }
    FunctionAdapterUtil.handleBack(pageOpen.any { it },
        BackPressLambda(closeTags, closeDeviceCalendars, tagsOpen as lf3<Boolean>, deviceCalendarsOpen as lf3<Boolean>,
            accountsOpen as lf3<Boolean>, birthdaysOpen as lf3<Boolean>, subscriptionsOpen as lf3<Boolean>,
            offlineCalendarsOpen as lf3<Boolean>), composer, 0, 0)
    val destination = DestinationResolver.resolve(pageOpen[0], pageOpen[1], pageOpen[2], pageOpen[3], pageOpen[4], pageOpen[5])

    Box(Modifier.fillMaxSize()) {
        val pz = ComposerImpl.of(currentComposer)
        when (destination) {
            SettingsDestination.Main -> {
                val defaultReminderTimed = collect(viewModel.defaultReminderTimed).value as Int
                SettingsPage.Main(state, showSyncLookbackDialog, ViewModelEventLambda(viewModel, 26),
                    ViewModelEventLambda(viewModel, 27), ViewModelEventLambda(viewModel, 28), ViewModelSetterLambda(viewModel, 13),
                    ViewModelSetterLambda(viewModel, 14), ViewModelEventLambda(viewModel, 29), ViewModelCommandLambda(viewModel, 0),
                    ViewModelCommandLambda(viewModel, 1), ViewModelCommandLambda(viewModel, 2), ViewModelCommandLambda(viewModel, 3),
                    ViewModelSetterLambda(viewModel, 16), ViewModelSetterLambda(viewModel, 17), ViewModelSetterLambda(viewModel, 18),
                    ViewModelSetterLambda(viewModel, 19), ViewModelSetterLambda(viewModel, 20), ViewModelCommandLambda(viewModel, 4),
                    ViewModelSetterLambda(viewModel, 21), onLeave, collect(viewModel.calendars).value as List<*>,
                    collect(viewModel.calendarGroups).value as List<*>, (collect(viewModel.syncIntervalMs).value as Number).toLong(),
                    ViewModelSetterLambda(viewModel, 22), ViewModelCommandLambda(viewModel, 5),
                    (collect(viewModel.syncLookbackDays).value as Number).toInt(), ViewModelSetterLambda(viewModel, 24),
                    collect(viewModel.defaultCalendar).value as DefaultCalendar?,
                    collect(viewModel.writableDeviceCalendarGroups).value as List<*>, ViewModelSetterLambda(viewModel, 25),
                    collect(viewModel.subscriptions).value as List<*>, collect(viewModel.subscriptionSyncing).value as Boolean,
                    showSubscriptionImportedUndoSnackbar, ViewModelCommandLambda(viewModel, 6), showSubscriptionRemovedUndoSnackbar,
                    ViewModelAsyncLambda(viewModel, 10), ViewModelSetterLambda(viewModel, 26), ViewModelFourArgLambda(viewModel, 3),
                    ViewModelCommandLambda(viewModel, 7), localNetworkPermissionState.value as NetworkPermissionState,
                    requestLocalNetworkPermission, refreshLocalNetworkPermission, NullaryFunction { syncHistoryOpen.value = true },
                    NullaryFunction { Unit }, defaultReminderTimed, collect(viewModel.defaultReminderAllDay).value as Int,
                    collect(viewModel.defaultEventDuration).value as Int, ViewModelSetterLambda(viewModel, 27),
                    ViewModelSetterLambda(viewModel, 28), ViewModelSetterLambda(viewModel, 29), LaunchLambda(icsFilePicker, 4),
                    NullaryFunction { exportOpen.value = true }, NullaryFunction { backupOpen.value = true }, "", false,
                    BackupExportLambda(coroutineScope, viewModel, backupFileWriter, backupErrorBuildFailed, 12),
                    LaunchLambda(backupFileReader, 5), StateToggleLambda(viewModel, accountsOpen as lf3<Boolean>, 0),
                    StateToggleLambda(viewModel, birthdaysOpen as lf3<Boolean>, 1),
                    StateToggleLambda(viewModel, subscriptionsOpen as lf3<Boolean>, 2),
                    StateToggleLambda(viewModel, deviceCalendarsOpen as lf3<Boolean>, 3),
                    StateToggleLambda(viewModel, offlineCalendarsOpen as lf3<Boolean>, 4),
                    (collect(viewModel.offlineCalendars).value as List<*>).size, collect(viewModel.birthdayCount).value as Int,
                    collect(viewModel.anniversaryCount).value as Int, collect(viewModel.deviceCalendarsEnabled).value as Boolean,
                    collect(viewModel.deviceCalendars).value as List<*>, collect(viewModel.enabledDeviceCalendarIds).value as Set<*>,
                    collect(viewModel.showDeclinedEvents).value as Boolean, ViewModelActionLambda(viewModel, 0),
                    collect(viewModel.deviceCalendarRemindersEnabled).value as Boolean, ViewModelActionLambda(viewModel, 1),
                    ViewModelCommandLambda(viewModel, 9), collect(viewModel.hiddenDeviceCalendarIds).value as Set<*>,
                    collect(viewModel.mutedDeviceCalendarIds).value as Set<*>,
                    collect(viewModel.calendarNotificationsBlockedBy).value as NotificationBlockers?,
                    ViewModelAsyncLambda(viewModel, 11), ViewModelAsyncLambda(viewModel, 12), requestAnniversariesPermission,
                    collect(viewModel.showEventEmojis).value as Boolean, ViewModelActionLambda(viewModel, 2),
                    collect(viewModel.quickAddEnabled).value as Boolean, ViewModelActionLambda(viewModel, 3),
                    collect(viewModel.changeNotificationsOn).value as Boolean, onChangeNotificationsToggle,
                    collect(viewModel.titleSuggestionsEnabled).value as Boolean, ViewModelActionLambda(viewModel, 4),
                    collect(viewModel.timeFormat).value as String, ViewModelActionLambda(viewModel, 5),
                    (collect(viewModel.firstDayOfWeek).value as Number).toInt(), ViewModelActionLambda(viewModel, 7),
                    collect(viewModel.showWeekNumbers).value as Boolean, ViewModelActionLambda(viewModel, 8),
                    collect(viewModel.showMultiDayTimedInAllDayStrip).value as Boolean, ViewModelActionLambda(viewModel, 9),
                    (collect(viewModel.widgetMaxEventsPerDay).value as Number).toInt(), ViewModelActionLambda(viewModel, 10),
                    collect(viewModel.widgetDetailedRows).value as Boolean, ViewModelActionLambda(viewModel, 11), "2026.11.12",
                    collect(viewModel.isSearchActive).value as Boolean, collect(viewModel.searchQuery).value as String,
                    ViewModelCommandLambda(viewModel, 10), ViewModelCommandLambda(viewModel, 11), ViewModelActionLambda(viewModel, 12),
                    pz, 0)
            }
            SettingsDestination.Accounts -> AccountsSection.Accounts(
                (state.iCloudState as? ICloudConnectedState)?.connection?.let {
                    ICloudAccountRef(it.accountId, it.email, it.calendarCount, it.enabled)
                },
                state.iCloudState is ICloudFormState, state.accounts, NullaryFunction { accountsOpen.value = false },
                ViewModelEventLambda(viewModel, 20), ViewModelEventLambda(viewModel, 23), ViewModelEventLambda(viewModel, 25),
                ViewModelSetterLambda(viewModel, 15), state.accountSummary, state.calDavSummary, state.localSummary,
                ViewModelSetterLambda(viewModel, 23), ViewModelCommandLambda(viewModel, 8), ViewModelActionLambda(viewModel, 6),
                ViewModelAsyncLambda(viewModel, 13), onToggleContactSync,
                collect(viewModel.contactSyncPermissionNeeded).value as Boolean, state.syncStatus,
                ViewModelEventLambda(viewModel, 19), requestContactsPermission, ViewModelAsyncLambda(viewModel, 5),
                ViewModelTripleLambda(viewModel, 5), ViewModelSetterLambda(viewModel, 5), ViewModelSetterLambda(viewModel, 6),
                pz, 0, 0)
            SettingsDestination.Birthdays -> cy.a(
                collect(viewModel.contactBirthdaysEnabled).value as Boolean, collect(viewModel.contactBirthdaysColor).value as Int,
                collect(viewModel.contactBirthdaysReminder).value as Int, collect(viewModel.birthdayCount).value as Int,
                collect(viewModel.contactAnniversariesEnabled).value as Boolean,
                collect(viewModel.contactAnniversariesColor).value as Int,
                collect(viewModel.contactAnniversariesReminder).value as Int, collect(viewModel.anniversaryCount).value as Int,
                hasContactsPermission.value as Boolean, collect(viewModel.timeFormat).value as String,
                ContactToggleLambda(launchNotificationPermissionRequest, viewModel, hasContactsPermission, pendingHideAccountIds, 0),
                ViewModelSetterLambda(viewModel, 7), ViewModelSetterLambda(viewModel, 8),
                ContactToggleLambda(launchNotificationPermissionRequest, viewModel, hasContactsPermission, pendingHideAccountIds, 1),
                ViewModelSetterLambda(viewModel, 9), ViewModelSetterLambda(viewModel, 10),
                NullaryFunction { birthdaysOpen.value = false }, currentComposer, 0)
            SettingsDestination.Subscriptions -> BitMaskUtil.SubscriptionsSection(
                collect(viewModel.subscriptions).value as List<*>, NullaryFunction { subscriptionsOpen.value = false },
                showSubscriptionImportedUndoSnackbar, ViewModelAsyncLambda(viewModel, 6), showSubscriptionRemovedUndoSnackbar,
                ViewModelSetterLambda(viewModel, 11), ViewModelFourArgLambda(viewModel, 2),
                localNetworkPermissionState.value as NetworkPermissionState, requestLocalNetworkPermission,
                refreshLocalNetworkPermission, collect(viewModel.hasFeedAccounts).value as Boolean,
                ViewModelEventLambda(viewModel, 21), collect(viewModel.accountFeedsSheet).value as FeedsSheetState?,
                ViewModelTripleLambda(viewModel, 6), ViewModelSetterLambda(viewModel, 12), ViewModelEventLambda(viewModel, 22),
                currentComposer, 0, 0)
            SettingsDestination.Tags -> {
                val owner = LocalViewModelStoreOwner.current!!
                val tagsViewModel = remember(owner) { ViewModelProvider(owner)[TagsViewModel::class.java] }
                val tags = collect(tagsViewModel.tags)
                TagsSection.Tags(tags.value as org.zenvira.kashcal.ui.viewmodels.TagsState, closeTags,
                    TagsActionLambda(tagsViewModel, 9), ViewModelAsyncLambda(tagsViewModel),
                    TagDeleteLambda(tagsViewModel, context.resources, coroutineScope, snackbarHost,
                        stringResource(R.string.tags_delete_undo), 9), pz, 0)
            }
            SettingsDestination.DeviceCalendars -> StateCollectors.DeviceCalendarsSection(
                collect(viewModel.deviceCalendarsEnabled).value as Boolean, hasReadCalendarPermission.value as Boolean,
                collect(viewModel.deviceCalendars).value as List<*>, collect(viewModel.enabledDeviceCalendarIds).value as Set<*>,
                closeDeviceCalendars,
                DispatchLambda3(requestCalendarPermission, viewModel, hasReadCalendarPermission, hasWriteCalendarPermission, 21),
                ViewModelAsyncLambda(viewModel, 8), requestCalendarPermission, ViewModelEventLambda(viewModel, 24),
                currentComposer, 0)
            SettingsDestination.OfflineCalendars -> OfflineCalendarsSection.OfflineCalendars(
                collect(viewModel.offlineCalendars).value as List<*>, collect(viewModel.offlineDefaultCalendarId).value as Long?,
                NullaryFunction { offlineCalendarsOpen.value = false }, ViewModelTripleLambda(viewModel, 7),
                ViewModelTripleLambda(viewModel, 8), ViewModelTripleLambda(viewModel, 9),
                ExportCalendarLambda(exportViewModel, 1), ViewModelAsyncLambda(viewModel, 9), pz, 0)
        }
        SnackbarHost(snackbarHost.state, Modifier.align(Alignment.BottomCenter).padding(16.dp))
    }

    val pz = ComposerImpl.of(currentComposer)
    when {
        // A calendar tapped in the backup sheet: the sheet closes on the offline calendars page, where it stands.
        backupOpen.value as Boolean && backupViewModel != null -> CalendarBackupUi.CalendarBackupScreen(backupViewModel,
            Callback { backupOpen.value = false; offlineCalendarsOpen.value = true; Unit },
            NullaryFunction { backupOpen.value = false }, currentComposer, 0)
        exportOpen.value as Boolean && exportViewModel != null -> ExportSheets.ExportSheet(exportViewModel,
            collect(viewModel.calendarGroups).value as List<*>, NullaryFunction { exportOpen.value = false }, pz, 0)
        pendingImportFile.value != null -> {
            val file = pendingImportFile.value as org.zenvira.kashcal.data.ics.IcsImportFile
            val default = collect(viewModel.defaultCalendar).value as DefaultCalendar?
            IcsImportSheet(file, collect(viewModel.calendars).value as List<*>, (default as? DefaultCalendar.Room)?.calendarId,
                collect(viewModel.writableDeviceCalendarGroups).value as List<*>, (default as? DefaultCalendar.Device)?.calendarId,
                emptySet<Any>(), IcsImportTargetLambda(viewModel, file, activity.previewAppCalendar, null),
                NullaryFunction { pendingImportFile.value = null },
                IcsImportConfirmLambda(coroutineScope, viewModel, file, activity.importAppCalendar, activity, importFailed,
                    pendingImportFile as lf3<Any?>))
        }
        syncHistoryOpen.value as Boolean -> SyncHistorySheetKt.SyncHistorySheet(syncSessionStore,
            state.syncStatus != SyncStatus.SUCCESS, NullaryFunction { syncHistoryOpen.value = false }, currentComposer, 384)
        state.showICloudSheet -> {
            val form = state.iCloudState as? ICloudFormState
            ICloudSignInSheetKt.ICloudSignInSheet(form?.appleId ?: "", form?.appPassword ?: "", form?.loading ?: false,
                form?.error, state.iCloudState is ICloudSigningInState, ViewModelActionLambda(viewModel, 13),
                ViewModelActionLambda(viewModel, 14), ViewModelCommandLambda(viewModel, 19), ViewModelEventLambda(viewModel, 15),
                ViewModelEventLambda(viewModel, 16), currentComposer, 0)
        }
        state.showCalDavSheet -> {
            CalendarBackupUi.launchEffect(currentComposer,
                CalDavSheetEffect(viewModel, resolveLocalNetworkState, localNetworkHintDismissed as lf3<Boolean>, null), Unit)
            val hintActive = collect(viewModel.localNetworkHintActive).value as Boolean
            val serverUrl = (state.calDavState as? FieldErrorState)?.serverUrl ?: ""
            val needsNetworkPermission = !(localNetworkHintDismissed.value as Boolean) &&
                ReceiverGuard.needsPermission(isLanHost(serverUrl) || hintActive,
                    localNetworkPermissionState.value as NetworkPermissionState?)
            CalDavSignInSheetKt.CalDavSignInSheet(state.calDavState, ViewModelSetterLambda(viewModel, 0),
                ViewModelSetterLambda(viewModel, 1), ViewModelSetterLambda(viewModel, 2), ViewModelSetterLambda(viewModel, 3),
                ViewModelSetterLambda(viewModel, 4), ViewModelEventLambda(viewModel, 17), ViewModelEventLambda(viewModel, 18),
                needsNetworkPermission, LocalNetworkLambda(shouldShowLocalNetworkRationale, localNetworkLauncher,
                    localNetworkRequested as lf3<*>, 0), NullaryFunction { localNetworkHintDismissed.value = true },
                stringResource(if (state.calDavReauth != null) R.string.signin_caldav_sign_in_again_title else R.string.signin_caldav_title),
                currentComposer, 0, 6, 0)
        }
        backupRestoreState is BackupRestorePreview -> BackupDialogs.SummaryDialog(backupRestoreState.summary,
            ViewModelCommandLambda(viewModel, 12), ViewModelCommandLambda(viewModel, 13), pz, 0)
        backupRestoreState is BackupRestoreFailed -> BackupDialogs.ErrorDialog(backupRestoreState.error,
            ViewModelCommandLambda(viewModel, 14), pz, 0)
        backupRestoreState is BackupRestoreDone -> BackupDialogs.ResultDialog(backupRestoreState.result,
            ViewModelCommandLambda(viewModel, 15), pz, 0)
        state.showInfoSheet -> CalendarBackupUi.InfoSheet(infoSheetState, state.infoTitle, state.infoMessage, state.infoCount,
            ViewModelCommandLambda(viewModel, 16), ViewModelCommandLambda(viewModel, 17), ViewModelCommandLambda(viewModel, 18),
            currentComposer, 0)
    }
}
