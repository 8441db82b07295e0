package org.zenvira.kashcal.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.ui.graphics.vector.ImageVector
import org.zenvira.kashcal.ui.viewmodels.ViewMode

/** What the What's-new back press does: go one page back, or close the banner on the first page. */
enum class WhatsNewBackAction { PREVIOUS_PAGE, DISMISS }

/** One entry of the view picker: the mode it selects and its icon (the label comes from the mode). */
data class ViewOption(val mode: ViewMode, val icon: ImageVector)

/** The title suggestions of the event form are the app's own TitleSuggestion. */
typealias TitleSuggestion = org.zenvira.kashcal.TitleSuggestion

/** The location suggestions of the event form are the geocoder's AddressSuggestion. */
typealias LocationSuggestion = org.zenvira.kashcal.util.location.AddressSuggestion

/** The app's own icons that the meeting rows draw (Material icons under the app's names). */
object KashCalIcons {
    val Video: ImageVector get() = Icons.Filled.Videocam
    val ContentCopy: ImageVector get() = Icons.Filled.ContentCopy
}

/**
 * A scroll of the event form hides the keyboard only when a finger drags it, and not when the drag
 * began in a text field (selecting text there scrolls too).
 */
fun shouldDismissKeyboardOnScroll(
    source: androidx.compose.ui.input.nestedscroll.NestedScrollSource,
    isFingerDown: Boolean,
    gestureStartedInTextField: Boolean,
): Boolean = source == androidx.compose.ui.input.nestedscroll.NestedScrollSource.UserInput && isFingerDown && !gestureStartedInTextField

/** The text of a count badge: none for nothing to show, "99+" above 99. */
fun formatBadgeCount(count: Int): String? = when {
    count <= 0 -> null
    count > 99 -> "99+"
    else -> count.toString()
}
