package unnamed

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.zenvira.kashcal.R
import org.zenvira.kashcal.SettingsActivity
import org.zenvira.kashcal.ui.viewmodels.CalendarExportEvent
import org.zenvira.kashcal.ui.viewmodels.DebugReportEvent
import kotlin.coroutines.Continuation

/**
 * The settings activity's collector of its view models' one-off events
 * (DebugReportEventsCollector with type 0, CalendarEventsCollector with type 1): a finished debug
 * report or calendar export goes to the share sheet, a failed one says so.
 */
class SettingsEventsCollector(private val activity: SettingsActivity, private val type: Byte) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (value) {
            is DebugReportEvent.Ready -> share(value.uri)
            is CalendarExportEvent.Share -> share(value.uri)
            else -> Toast.makeText(activity, R.string.export_file_failed, Toast.LENGTH_SHORT).show()
        }
    }

    private fun share(uri: Uri) {
        val send = Intent(Intent.ACTION_SEND).setType(activity.contentResolver.getType(uri))
            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, null))
    }
}

/** The same collector as DebugReportEventsCollector names it. */
typealias EventCollector = SettingsEventsCollector

/** The settings updates collected while the activity is started: its view models' events. */
fun CoroutineScope.collectSettingsUpdates(activity: SettingsActivity) {
    launch { DebugReportEventsCollector(activity).run() }
    launch { CalendarEventsCollector(activity) }
}

/** The block SettingsStartedCoroutine repeats while started, in the form it names it (activity, continuation). */
fun DebugReportEventsCollector(activity: SettingsActivity, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { collectSettingsUpdates(activity) }
