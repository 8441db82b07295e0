/*
 * Blanks a non-empty announcement after a 3000 ms delay; an empty one returns at once.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun clearAnnouncement(announcement: MutableState<String>) {
    if (announcement.value.isNotEmpty()) {
        delay(3000L)
        announcement.value = ""
    }
}
