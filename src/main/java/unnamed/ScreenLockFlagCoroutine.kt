package unnamed

import android.view.WindowManager
import androidx.compose.runtime.State
import org.zenvira.kashcal.MainActivity

/**
 * Apply or remove FLAG_SECURE based on lock state
 */
fun MainActivity.applyScreenLockFlag(isLocked: State<Boolean>) {
    // Each call sets or clears FLAG_SECURE outright, and promptForUnlock runs on every call made
    // while the state reads locked.
    if (isLocked.value) {
        // Locked: prevent screenshots in task switcher and recording
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Prompt for unlock
        promptForUnlock()
    } else {
        // Unlocked: allow screenshots
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
