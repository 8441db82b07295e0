package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/*
 * Compose UI names that QuickAddSaveContinuation uses.
 */

/** The code's name for Compose's HapticFeedback. */
typealias HapticFeedbackPlayer = HapticFeedback

/** HapticFeedback.performHapticFeedback under the code's name, its type given as the type's value. */
fun HapticFeedback.perform(type: Int) = performHapticFeedback(HapticFeedbackType(type))
