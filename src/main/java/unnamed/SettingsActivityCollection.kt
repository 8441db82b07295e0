package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import org.zenvira.kashcal.SettingsActivity

// Runs the settings collector each time the activity reaches STARTED.
suspend fun SettingsActivity.collectWhileStarted() {
    // Collection is cancelled below STARTED and restarts on each return to it.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSettingsUpdates(this@collectWhileStarted)
    }
}
