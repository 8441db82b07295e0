package org.zenvira.kashcal

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.zenvira.kashcal.data.preferences.UserPreferencesRepository
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel
import org.zenvira.kashcal.ui.viewmodels.DebugReportViewModel
import org.zenvira.kashcal.util.IcsFileReader
import unnamed.NotificationPermissionManager
import unnamed.collectWhileStarted
import unnamed.fv2

/**
 * Settings. Opened from the home screen, and by the calendar backup's failure notification with
 * [EXTRA_OPEN_CALENDAR_BACKUP]. Its Hilt base ([Hilt_SettingsActivity]) injects the fields the
 * first commit's helpers read (`userPreferencesRepository`, `icsFileReader`) and gives its view
 * models Hilt's factory. While started it collects its view models' events
 * (unnamed.collectWhileStarted). The settings screens come in with their parts.
 */
class SettingsActivity : Hilt_SettingsActivity(), fv2 {
    @Inject lateinit var userPreferencesRepository: UserPreferencesRepository
    @Inject lateinit var icsFileReader: IcsFileReader
    @Inject lateinit var notificationPermissionManager: NotificationPermissionManager

    val debugReportViewModel: DebugReportViewModel by viewModels()
    val calendarExportViewModel: CalendarExportViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Text(stringResource(R.string.app_name))
            }
        }
        lifecycleScope.launch { collectWhileStarted() }
    }

    companion object {
        const val EXTRA_OPEN_CALENDAR_BACKUP = "open_calendar_backup"
    }
}
