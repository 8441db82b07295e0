/*
 * Saves the quick-add model and acts on the result. On success it plays haptic feedback, closes
 * the dialog, moves the home view to the event's day and reloads it. On failure it closes the
 * dialog and either opens the full event form with the entered data, for device calendar errors,
 * or shows a snackbar.
 */
package unnamed

import androidx.compose.runtime.MutableState

import java.time.LocalDate

import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.ui.viewmodels.DeviceCalendarException
import org.zenvira.kashcal.ui.viewmodels.QuickAddViewModel
import org.zenvira.kashcal.util.DateTimeUtils

suspend fun saveQuickAdd(
    model: QuickAddViewModel,
    quickAddHaptics: Any,
    activity: MainActivity,
    showQuickAddDialog: MutableState<Boolean>,
    launchEventFormWithIntent: Function2<Any?, Any?, Any?>,
    saveFailedMessage: String
) {
    val result = model.save()
    if (result.isSuccess) {
        val event: Event = result.getOrThrow()
        (quickAddHaptics as HapticFeedbackPlayer).perform(0)
        showQuickAddDialog.value = false
        val startTs = event.startTs
        val startOfDay = DateTimeUtils.eventTsToDayCode(
            startTs,
            event.isAllDay
        )
        // The day code packs year * 10000 + month * 100 + day, so the divisions and remainders
        // recover the three parts.
        val newDate = LocalDate.of(startOfDay / 10000, startOfDay % 10000 / 100, startOfDay % 100)
        activity.homeViewModel.navigateToDate(newDate)
        activity.homeViewModel.reloadCurrentView()
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        showQuickAddDialog.value = false
        if (error is DeviceCalendarException) {
            launchEventFormWithIntent(model.toCalendarIntentData(), EventFormLaunchArgs.DEFAULT)
        } else {
            // saveFailedMessage is used only when the exception has no message.
            activity.homeViewModel.showSnackbar(error.message ?: saveFailedMessage)
        }
    }
}
