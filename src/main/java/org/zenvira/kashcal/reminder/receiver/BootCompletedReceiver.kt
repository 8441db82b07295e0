package org.zenvira.kashcal.reminder.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.zenvira.kashcal.ui.appicon.DateIconRefresher
import unnamed.bootRecoveryCoroutine

/**
 * BOOT_COMPLETED (and MY_PACKAGE_REPLACED): re-arms reminders, widgets and the device-calendar
 * watcher through [BootRecoveryHandler], and sets the date icon for today.
 */
@AndroidEntryPoint
class BootCompletedReceiver : Hilt_BootCompletedReceiver() {

    @Inject lateinit var handler: BootRecoveryHandler

    @Inject lateinit var dateIconRefresher: DateIconRefresher

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action != Intent.ACTION_BOOT_COMPLETED && intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) return
        DateIconRefresher.refresh(dateIconRefresher)
        // Null when onReceive is called outside a broadcast.
        val pendingResult: PendingResult? = goAsync()
        scope.launch {
            try {
                bootRecoveryCoroutine(this@BootCompletedReceiver)
            } catch (e: Exception) {
                Log.e("BootCompletedReceiver", "Boot recovery failed", e)
            } finally {
                pendingResult?.finish()
            }
        }
    }
}
