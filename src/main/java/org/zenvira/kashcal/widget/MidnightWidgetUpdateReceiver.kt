package org.zenvira.kashcal.widget

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.zenvira.kashcal.ui.appicon.DateIconRefresher

/**
 * The midnight alarm (request code 1, armed by [WidgetUpdateManager]): the day changed, so the
 * widgets (today's date, today markers) and the dated launcher icon are refreshed.
 *
 * Like the app's other receivers it extends its Hilt base
 * in source.
 */
@AndroidEntryPoint
class MidnightWidgetUpdateReceiver : Hilt_MidnightWidgetUpdateReceiver() {

    @Inject lateinit var widgetUpdateManager: WidgetUpdateManager

    @Inject lateinit var dateIconRefresher: DateIconRefresher

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Null when onReceive is called outside a broadcast.
        val pendingResult: PendingResult? = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                widgetUpdateManager.updateAllWidgets("midnight")
                DateIconRefresher.refresh(dateIconRefresher)
            } finally {
                pendingResult?.finish()
            }
        }
    }
}
