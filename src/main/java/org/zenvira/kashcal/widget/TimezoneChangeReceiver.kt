/*
 * Takes time-zone and clock-set broadcasts and runs TimezoneChangeHandler.onTimeChanged on an IO
 * coroutine, keeping the broadcast alive until the handler returns.
 */
package org.zenvira.kashcal.widget

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * TIMEZONE_CHANGED and TIME_SET: hands on to [TimezoneChangeHandler].
 */
@AndroidEntryPoint
class TimezoneChangeReceiver : Hilt_TimezoneChangeReceiver() {

    @Inject lateinit var handler: TimezoneChangeHandler

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Any other action is ignored; ACTION_TIME_CHANGED is the TIME_SET broadcast.
        if (intent.action != Intent.ACTION_TIMEZONE_CHANGED && intent.action != Intent.ACTION_TIME_CHANGED) return
        // Null when onReceive is called outside a broadcast.
        val pendingResult: PendingResult? = goAsync()
        scope.launch {
            try {
                handler.onTimeChanged()
            } finally {
                // Finishing in finally releases the broadcast even when the handler throws or is
                // cancelled.
                pendingResult?.finish()
            }
        }
    }
}
