package org.zenvira.kashcal

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

/**
 * Settings. Opened from the home screen, and by the calendar backup's failure notification with
 * [EXTRA_OPEN_CALENDAR_BACKUP]. Its Hilt base ([Hilt_SettingsActivity]) gives its view models Hilt's
 * factory; the settings screens come in with their parts.
 */
class SettingsActivity : Hilt_SettingsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Text(stringResource(R.string.app_name))
            }
        }
    }

    companion object {
        const val EXTRA_OPEN_CALENDAR_BACKUP = "open_calendar_backup"
    }
}
