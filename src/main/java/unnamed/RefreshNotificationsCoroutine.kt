/*
 * Coroutine body that asks the calendar backup view model to refresh its notifications.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel

suspend fun CoroutineScope.refreshNotifications(viewModel: CalendarBackupViewModel) {
    viewModel.refreshNotifications()
}
