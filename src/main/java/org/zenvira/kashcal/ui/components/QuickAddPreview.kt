/*
 * Shows a card previewing what the quick-add parser read from the typed text, or a progress bar
 * while a parse is still pending. It draws nothing when the input is blank, or when there is no
 * result and no load is running. Dates use the locale's medium style, and times follow the app's
 * clock setting together with the system's 24-hour flag.
 */
package org.zenvira.kashcal.ui.components

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.Duration
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.util.DateTimeUtils
import org.zenvira.kashcal.domain.quickadd.QuickAddResult
import org.zenvira.kashcal.ui.components.pickers.recurrenceSummary
import unnamed.ReminderUtils

/*
 * Quick add's live preview (QuickAddPreviewKt): the title, the day or days, the times with their
 * length, the place and the repeat the parser read.
 */

@Composable
fun QuickAddPreview(result: QuickAddResult?, inputText: String, isLoading: Boolean, modifier: Modifier = Modifier) {
    // Nothing typed, or nothing read from it: no preview.
    if (inputText.isBlank() || (result == null && !isLoading)) return
    val context = LocalContext.current
    val dateFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    // The app's clock setting (12/24 hours, or the system's).
    val appTimeFormat = remember { KashCalDataStore(context).timeFormat }.collectAsState("system").value
    val timeFormat = DateTimeFormatter.ofPattern(DateTimeUtils.getTimePattern(appTimeFormat, DateFormat.is24HourFormat(context)))
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            // This is reached only while loading, because the early return already covers a null
            // result with no load running.
            if (result == null) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
                return@Column
            }
            Text(result.title.ifBlank { stringResource(R.string.event_untitled) }, style = MaterialTheme.typography.titleMedium)
            // An end date equal to the start date is dropped, so a one-day event shows a single
            // date instead of the same date twice.
            val endDate = result.endDate?.takeIf { it != result.date }
            Text(dateFormat.format(result.date) + (endDate?.let { " – " + dateFormat.format(it) } ?: ""))
            result.startTime?.let { start ->
                val end = result.endTime
                // The length runs from the start on date to the end on endDate, or on date when
                // there is none; an overnight event from 22:00 to 01:00 the next day gives 180
                // minutes.
                val minutes = end?.let { Duration.between(result.date.atTime(start), (result.endDate ?: result.date).atTime(it)).toMinutes().toInt() }
                // The length is appended only when positive, so an end at or before the start on
                // the same day shows just the times.
                Text(
                    timeFormat.format(start) + (end?.let { " – " + timeFormat.format(it) } ?: "") +
                        (minutes?.takeIf { it > 0 }?.let { " (" + ReminderUtils.formatDuration(context.resources, it) + ")" } ?: "")
                )
            }
            result.location?.takeIf { it.isNotBlank() }?.let { Text(it) }
            // The until date is shown only alongside a repeat rule; an untilDate without an rrule
            // shows nothing.
            result.rrule?.let { rule ->
                Text(recurrenceSummary(rule) + (result.untilDate?.let { " · " + stringResource(R.string.recurrence_end_until, dateFormat.format(it)) } ?: ""))
            }
        }
    }
}
