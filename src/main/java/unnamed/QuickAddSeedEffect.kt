package unnamed

import androidx.compose.foundation.text.input.TextFieldState
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import org.zenvira.kashcal.ui.components.QuickAddInputLimits
import org.zenvira.kashcal.ui.viewmodels.HomeUiState
import org.zenvira.kashcal.ui.viewmodels.PendingAction
import org.zenvira.kashcal.ui.viewmodels.QuickAddViewModel
import org.zenvira.kashcal.util.DateTimeUtils

/**
 * Effect: reset parse state on open, then seed input either from a
 * pending share or by defaulting the reference time, and keep parsing
 * the field as it changes.
 */
internal suspend fun quickAddSeedEffect(
    quickAddViewModel: QuickAddViewModel,
    quickAddTextFieldState: TextFieldState,
    quickAddShareSeed: MutableState<PendingAction.QuickAddFromText?>,
    uiState: ValueProvider<HomeUiState>,
) {
    // Reset first so results from an earlier opening never carry into this one.
    quickAddViewModel.resetState()
    val pending = quickAddShareSeed.value
    if (pending != null) {
        // Shared text is anchored at the moment it was shared, read in the device's zone.
        val referenceTime = Instant.ofEpochMilli(pending.referenceMs)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
        quickAddViewModel.setReferenceTime(referenceTime)

        // Shared text is collapsed onto a single line and capped at
        // 500 graphemes before it reaches the field.
        val collapsed = pending.text.replace("\n", "")
        // Newlines are dropped, not replaced by spaces, so "a\nb" becomes "ab".
        val limited = QuickAddInputLimits.takeGraphemes(collapsed, 500)
        // The field and the view model get the same limited text, so they start in step.
        quickAddTextFieldState.edit {
            replace(0, length, limited)
        }
        quickAddViewModel.seedInput(text = limited, location = pending.location)

        // Consumed here so the next opening takes the regular path instead of seeding again.
        quickAddShareSeed.value = null
    } else {
        // Regular entry: anchor on today when the view mode seeds new
        // events from today, else on the selected date (falling back to
        // now when none is set), at the current time of day.
        val referenceMillis = if (uiState.value.viewMode.seedsNewEventsFromToday) {
            System.currentTimeMillis()
        } else {
            val sel = uiState.value.selectedDate
            sel.takeIf { it != 0L } ?: System.currentTimeMillis()
        }
        val referenceDate = DateTimeUtils.eventTsToLocalDate(referenceMillis, false)
        // Date from the anchor, time of day from now: a selected date with now at 14:30 gives
        // 14:30 on that date.
        val referenceTime = referenceDate.atTime(LocalTime.now())
        quickAddViewModel.setReferenceTime(referenceTime)
    }

    // Re-parse the input whenever the field text changes.
    snapshotFlow { quickAddTextFieldState.text.toString() }
        .collect { quickAddViewModel.parseInput(it) }
}
