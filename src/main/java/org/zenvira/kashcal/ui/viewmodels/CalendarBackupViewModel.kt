package org.zenvira.kashcal.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.zenvira.kashcal.calendarbackup.CalendarBackupController
import org.zenvira.kashcal.calendarbackup.CalendarBackupNotifications
import org.zenvira.kashcal.calendarbackup.WorkManagerCalendarBackupScheduler
import unnamed.FolderError
import unnamed.NotificationStatus
import unnamed.Refused

/**
 * Thin ViewModel over the `:calendarbackup` module's [CalendarBackupController]:
 * exposes its model and the screen's transient state as `StateFlow`s and forwards
 * user actions to the controller.
 */
class CalendarBackupViewModel @Inject constructor(
    private val controller: CalendarBackupController,
) : ViewModel() {

    private companion object {
        // How long the model keeps collecting after the last subscriber leaves.
        const val STOP_TIMEOUT_MS = 5_000L
    }

    // everything the UI needs, collected from the controller while observed
    val model =
        controller.state.stateIn(viewModelScope, SharingStarted.WhileSubscribed(STOP_TIMEOUT_MS), null)

    // refusal reason for the last picked folder; null when it was accepted
    private val _pickError = MutableStateFlow<FolderError?>(null)
    val pickError: StateFlow<FolderError?> = _pickError.asStateFlow()

    // Pending keep-count confirmation. Null = none shown.
    private val _keepAsk = MutableStateFlow<KeepAsk?>(null)
    val keepAsk: StateFlow<KeepAsk?> = _keepAsk.asStateFlow()

    /** Whether the backup sheet should be opened. */
    private val _sheetRequested = MutableStateFlow(false)
    val sheetRequested: StateFlow<Boolean> = _sheetRequested.asStateFlow()

    fun setEnabled(enabled: Boolean) {
        viewModelScope.launch { controller.setEnabled(enabled) }
    }

    /** Hands the picked folder to the controller. Cancel = null = no-op. */
    fun onFolderPicked(tree: String?) {
        if (tree == null) return
        viewModelScope.launch {
            // Any result other than Refused clears the error left by an earlier pick.
            _pickError.value = (controller.cancelBackup(tree) as? Refused)?.reason
        }
    }

    /** "Back up now" — runs one immediate backup when backups are configured. */
    fun backUpNow() {
        viewModelScope.launch {
            // An unconfigured backup makes the button a silent no-op.
            if (!controller.store.settingsState.value.isConfigured) return@launch
            (controller.scheduler as WorkManagerCalendarBackupScheduler).enqueueOneTimeBackup()
        }
    }

    fun setInterval(hours: Int) {
        viewModelScope.launch {
            // An out-of-range value throws inside the coroutine, before the store is touched, so
            // nothing is saved.
            require(hours in 1..720)
            controller.store.updateSettings { it.copy(intervalHours = hours) }
            // Reconcile runs after the dispatch so it sees the new interval.
            controller.reconciler.reconcile()
        }
    }

    /**
     * Asks for confirmation with the number of backups a lower keep count would
     * remove, or applies the count directly when nothing would be removed. An
     * unchanged (clamped) count is a no-op.
     */
    fun requestKeep(next: Int) {
        viewModelScope.launch {
            val current = controller.store.settingsState.value.keepCount
            val clamped = next.coerceIn(1, 30)
            if (clamped == current) return@launch
            // Raising the count removes no backups.
            val excess: Int? = if (clamped >= current) 0 else controller.countBackups(clamped)
            if (excess != 0) {
                _keepAsk.value = KeepAsk(clamped, excess)
                return@launch
            }
            _keepAsk.value = null
            controller.reschedule(clamped)
        }
    }

    fun confirmKeep() {
        // The ask is cleared before launching, so a second tap finds null and cannot reschedule
        // twice.
        val ask = _keepAsk.value ?: return
        _keepAsk.value = null
        viewModelScope.launch { controller.reschedule(ask.next) }
    }

    fun cancelKeep() { _keepAsk.value = null }

    /** Marks the sheet request as handled. */
    fun consumeSheetRequest() { _sheetRequested.value = false }

    /** Asks for the backup sheet to be opened. */
    fun requestSheet() { _sheetRequested.value = true }

    fun clearTransient() {
        _pickError.value = null
        _keepAsk.value = null
    }

    /**
     * "Check again" — re-reads the notification permission status and clears the
     * stored hint once notifications are on.
     */
    fun refreshNotifications() {
        val status = (controller.notifications as CalendarBackupNotifications).getPermissionStatus()
        // The status is stored in scope so that dismissNotificationsHint can persist the last
        // checked value.
        controller.scope.value = status
        if (status == NotificationStatus.ON) controller.store.setDismissedHint(null)
    }

    /**
     * Dismisses the notifications hint by storing the current status, unless
     * notifications are already on.
     */
    fun dismissNotificationsHint() {
        val status = controller.scope.value
        if (status != NotificationStatus.ON) controller.store.setDismissedHint(status)
    }
}
