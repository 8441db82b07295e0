package org.zenvira.kashcal

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.zenvira.kashcal.data.preferences.UserPreferencesRepository
import org.zenvira.kashcal.sync.session.SyncSessionStore
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel
import org.zenvira.kashcal.ui.viewmodels.DebugReportViewModel
import org.zenvira.kashcal.ui.viewmodels.OnboardingRoute
import org.zenvira.kashcal.util.IcsFileReader
import unnamed.ColorSource
import unnamed.LocalNetworkDenied
import unnamed.LocalNetworkGranted
import unnamed.LocalNetworkRationale
import unnamed.NotificationPermissionManager
import unnamed.NullaryFunction
import unnamed.AccountSettingsScreenKt
import unnamed.Callback
import unnamed.ComposerImpl
import unnamed.ThemeMode
import unnamed.collectWhileStarted
import unnamed.fv2
import unnamed.vy1
import unnamed.ThreeArgLambda
import unnamed.IcsParseBlock
import org.zenvira.kashcal.data.ics.IcsImportFile
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Settings. Opened from the home screen, and by the calendar backup's failure notification with
 * [EXTRA_OPEN_CALENDAR_BACKUP]. Its Hilt base ([Hilt_SettingsActivity]) injects the fields the
 * helpers read (`userPreferencesRepository`, `icsFileReader`) and gives its view
 * models Hilt's factory. While started it collects its view models' events
 * (unnamed.collectWhileStarted). It shows the settings screen (AccountSettingsScreenKt.AccountSettingsContent)
 * over the account settings view model; the backup
 * notification's [EXTRA_OPEN_CALENDAR_BACKUP] asks the backup view model for its sheet.
 */
class SettingsActivity : Hilt_SettingsActivity(), fv2 {
    @Inject lateinit var userPreferencesRepository: UserPreferencesRepository
    @Inject lateinit var icsFileReader: IcsFileReader
    @Inject lateinit var notificationPermissionManager: NotificationPermissionManager
    @Inject lateinit var syncSessionStore: SyncSessionStore

    val debugReportViewModel: DebugReportViewModel by viewModels()
    val calendarExportViewModel: CalendarExportViewModel by viewModels()
    val accountSettingsViewModel: AccountSettingsViewModel by viewModels()
    val calendarBackupViewModel: CalendarBackupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null && intent.getBooleanExtra(EXTRA_OPEN_CALENDAR_BACKUP, false)) calendarBackupViewModel.requestSheet()
        // First-run onboarding's setup choice (EXTRA_ONBOARDING_ROUTE): the iCloud or CalDAV sign-in sheet, or the device calendars page.
        val onboardingRoute = intent.getStringExtra(EXTRA_ONBOARDING_ROUTE)?.let { OnboardingRoute.valueOf(it) }
        if (savedInstanceState == null) when (onboardingRoute) {
            OnboardingRoute.ICLOUD -> accountSettingsViewModel.showICloudSignInSheet()
            OnboardingRoute.CALDAV -> accountSettingsViewModel.showCalDavSignInSheet()
            else -> {}
        }
        setContent {
            // The screen. Its callbacks, in its parameters' order: the activity's leave (back on the
            // main page, and after a restore asks for it); the .ics file's reader, import and preview; the backup
            // file's written-result (its success shown) and read-result hooks; the local network state and
            // its rationale; the permission request's and a backup calendar's callbacks (nothing here); the debug
            // report's share (the main page confirms the report's sheet with it); the calendar
            // permission's rationale and, refused for good, the app's system settings.
            AccountSettingsScreenKt.AccountSettingsContent(accountSettingsViewModel, ThemeMode.SYSTEM, ColorSource.DYNAMIC, 0,
                syncSessionStore, intent.getBooleanExtra(EXTRA_OPEN_TAGS, false), onboardingRoute == OnboardingRoute.DEVICE_CALENDARS, NullaryFunction { finish() }, calendarExportViewModel, calendarBackupViewModel,
                readIcsFile, importAppCalendar, previewAppCalendar, backupWritten,
                vy1 { _, _ -> Unit }, NullaryFunction { localNetworkState() }, NullaryFunction { shouldShowLocalNetworkRationale() },
                Callback { Unit }, Callback { Unit }, NullaryFunction { debugReportViewModel.export() },
                NullaryFunction { shouldShowRequestPermissionRationale("android.permission.READ_CALENDAR") },
                NullaryFunction { openAppDetailsSettings() }, ComposerImpl.of(currentComposer), 0)
        }
        lifecycleScope.launch { collectWhileStarted() }
    }

    /**
     * A picked .ics file read and parsed (the settings screen's IcsImportResultLambda): the file, null
     * when it could not be read, Unit when its text does not parse.
     */
    val readIcsFile = vy1 { uri, continuation ->
        suspending(continuation) { icsFileReader.readIcsContent(uri as Uri).getOrNull()?.let { IcsParseBlock(it, null) ?: Unit } }
    }

    /** The settings backup written (file, true): its success in the screen's snackbar. */
    val backupWritten = ThreeArgLambda<Any?, Any?, Any?> { _, written, _ ->
        if (written == true) accountSettingsViewModel.showSnackbar(getString(R.string.settings_backup_done))
        Unit
    }

    /** The import sheet's preview of an app calendar (file, calendar id). */
    val previewAppCalendar = ThreeArgLambda<Any?, Any?, Any?> { file, calendarId, continuation ->
        suspending(continuation) { accountSettingsViewModel.eventCoordinator.previewIcsImport(file as IcsImportFile, (calendarId as Number).toLong()) }
    }

    /** The import into an app calendar (file, calendar id): what was done, counted. */
    val importAppCalendar = ThreeArgLambda<Any?, Any?, Any?> { file, calendarId, continuation ->
        suspending(continuation) { accountSettingsViewModel.eventCoordinator.importIcs(file as IcsImportFile, (calendarId as Number).toLong()) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun suspending(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private fun shouldShowLocalNetworkRationale(): Boolean =
        Build.VERSION.SDK_INT >= 36 && shouldShowRequestPermissionRationale(LOCAL_NETWORK_PERMISSION)

    /** The local network permission now (granted before Android 16, which does not ask for it). */
    private fun localNetworkState() = when {
        Build.VERSION.SDK_INT < 36 || checkSelfPermission(LOCAL_NETWORK_PERMISSION) == PackageManager.PERMISSION_GRANTED ->
            LocalNetworkGranted
        shouldShowLocalNetworkRationale() -> LocalNetworkRationale
        else -> LocalNetworkDenied
    }

    /** The app's page in the system settings, where a permission refused for good is given. */
    fun openAppDetailsSettings() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    companion object {
        private const val LOCAL_NETWORK_PERMISSION = "android.permission.ACCESS_LOCAL_NETWORK"
        const val EXTRA_OPEN_CALENDAR_BACKUP = "open_calendar_backup"
        /** An OnboardingRoute's name: the setup that first-run onboarding's choice opens. */
        const val EXTRA_ONBOARDING_ROUTE = "onboarding_route"
        /** Opens the settings at the tags page (the screen's navigateToTags; back there leaves). */
        const val EXTRA_OPEN_TAGS = "open_tags"
    }
}
