/*
 * A bottom sheet where the user picks a number of days and a daily hour window, reads the
 * free-time text the view model builds for them, and shares or copies it. ShareAvailabilitySheet
 * connects a ShareAvailabilityViewModel: it collects uiState, asks for one reload, and passes
 * setDays and setHours down as callbacks. ShareAvailabilitySheetContent holds no state of its own;
 * it reads ShareAvailabilityUiState and reports changes. Slider positions are rounded to whole
 * numbers before they reach the view model.
 */
package org.zenvira.kashcal.ui.components

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityUiState
import org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityViewModel

/**
 * The share availability sheet. MainActivity's lambdas hand the days (onShareDaysChanged) and the hours (shareAvailabilityContent) to
 * the view model, the days' slider reports whole values (handleSliderChanged), and the
 * ComposableSingletons give the share button's content, the Done label and the closing spacer. The
 * sheet refreshes the free blocks when it opens; Share hands the text to the system share sheet, the
 * copy button to the clipboard.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareAvailabilitySheet(viewModel: ShareAvailabilityViewModel, onDismiss: () -> Unit) {
    // collectAsState recomposes the sheet on each new uiState value.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Keyed on the view model, reload runs when the sheet enters composition and again only if a
    // different view model instance is passed, not on each recomposition.
    LaunchedEffect(viewModel) { viewModel.reload() }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        ShareAvailabilitySheetContent(
            state,
            onDaysChange = viewModel::setDays,
            onHoursChange = viewModel::setHours,
            onShare = { shareText(context, it) },
            onDone = onDismiss,
        )
    }
}

/** The sheet's body: the days and hours, the free blocks' text, Share, copy and Done. */
@Composable
fun ShareAvailabilitySheetContent(
    state: ShareAvailabilityUiState,
    onDaysChange: (Int) -> Unit,
    onHoursChange: (Int, Int) -> Unit,
    onShare: (String) -> Unit,
    onDone: () -> Unit,
) {
    val clipboard = LocalClipboardManager.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("${state.days} ${stringResource(R.string.label_duration_days)}", style = MaterialTheme.typography.titleSmall)
        // A range of 1..14 with 12 steps gives 14 stops, the two ends plus 12 between them, so
        // each stop is one whole day.
        Slider(
            value = state.days.toFloat(),
            onValueChange = { handleSliderChanged(onDaysChange, it) },
            valueRange = 1f..14f,
            steps = 12,
        )
        // For startHour 9 and endHour 17 this shows "09:00 – 17:00"; hours are padded to two
        // digits.
        Text("%02d:00 – %02d:00".format(state.startHour, state.endHour), style = MaterialTheme.typography.titleSmall)
        // 23 steps over 0..24 give 25 stops, one per hour. The handler rounds both thumbs and
        // drops a range whose start is not below its end, so 10..10 is ignored and the window
        // never goes empty. It also skips values equal to the current state, so a drag inside one
        // hour calls onHoursChange once.
        RangeSlider(
            value = state.startHour.toFloat()..state.endHour.toFloat(),
            onValueChange = { range ->
                val start = range.start.roundToInt()
                val end = range.endInclusive.roundToInt()
                if (start < end && (start != state.startHour || end != state.endHour)) onHoursChange(start, end)
            },
            valueRange = 0f..24f,
            steps = 23,
        )
        Text(
            state.text,
            Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
                .padding(12.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Share stays disabled while the text is empty or a reload runs; copy checks only for
            // empty text, so it stays enabled during loading.
            Button(onClick = { onShare(state.text) }, enabled = state.text.isNotEmpty() && !state.isLoading) {
                shareAvailabilityShareButtonContent()
            }
            IconButton(onClick = { clipboard.setText(AnnotatedString(state.text)) }, enabled = state.text.isNotEmpty()) {
                Icon(Icons.Filled.ContentCopy, stringResource(R.string.cd_copy_clipboard))
            }
            // The inner Row takes the leftover width and pushes Done to the end.
            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDone) { shareAvailabilityDoneText() }
            }
        }
        shareAvailabilityBottomSpacer()
    }
}

/** The days' slider moves in whole days (ValueCallbackAdapter's slider callback calls it too). */
fun handleSliderChanged(callback: (Int) -> Any?, value: Float): Any? = callback(value.roundToInt())

/** The system share sheet for the availability text. */
internal fun shareText(context: Context, text: String) {
    // ACTION_SEND with text/plain in the EXTRA_TEXT field; the chooser, with no title, asks for
    // the target app every time instead of going to a remembered default.
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, null))
}
