/*
 * Builds the body of a quick-view sheet for a device-calendar event, along with small private
 * composables that supply the text and icons for its buttons. DeviceEventQuickViewContent reads
 * the locale from the current context and shows the title, date and time range. It adds any
 * non-blank calendar, place and notes, then lays out one outlined button per non-null action
 * callback. Button clicks go through a local helper that calls onDismiss before the action. Delete
 * on a non-recurring event instead sets a saveable flag that shows a confirmation dialog.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.util.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import org.zenvira.kashcal.domain.model.DisplayEvent
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R
import unnamed.cy
import unnamed.d73
import unnamed.y63

/**
 * Duplicate action content lambda
 */
@Composable
private fun duplicateActionContent() {
    Text(stringResource(R.string.action_duplicate))
}

/**
 * Delete action content lambda
 */
@Composable
private fun RowScope.deleteAction() {
    Text(stringResource(R.string.action_delete))
}

/**
 * Edit action content lambda
 */
@Composable
private fun RowScope.editAction() {
    Text(stringResource(R.string.action_edit))
}

/**
 * Share icon content lambda
 */
@Composable
private fun shareIconButton() {
    Icon(d73.A(), stringResource(R.string.cd_share))
}

/**
 * Share as text action content lambda
 */
@Composable
private fun shareAsTextAction() {
    Text(stringResource(R.string.action_share_as_text))
}

/**
 * Cancel action content lambda
 */
@Composable
private fun RowScope.cancelAction() {
    Text(stringResource(R.string.action_cancel))
}

/**
 * Export ICS icon content lambda
 */
@Composable
private fun exportIcsIcon() {
    Icon(cy.E(), stringResource(R.string.cd_export_ics))
}

/**
 * More options icon content lambda
 */
@Composable
private fun RowScope.moreOptionsIcon() {
    Icon(y63.q(), stringResource(R.string.cd_more_options))
}

/**
 * Share action content lambda
 */
@Composable
private fun RowScope.shareAction() {
    Text(stringResource(R.string.action_share))
}

/**
 * Export ICS action content lambda
 */
@Composable
private fun exportIcsAction() {
    Text(stringResource(R.string.action_export_ics))
}

/**
 * Drag handle content lambda
 */
@Composable
private fun dragHandle() {
    BottomSheetDefaults.DragHandle()
}

/**
 * Confirm action content lambda
 */
@Composable
private fun RowScope.confirmAction() {
    Text(stringResource(R.string.action_confirm))
}

/**
 * Duplicate action content lambda
 */
@Composable
private fun RowScope.duplicateActionButton() {
    Text(stringResource(R.string.action_duplicate))
}

/**
 * Duplicate icon content lambda
 */
@Composable
private fun duplicateIcon() {
    Icon(cy.D(), stringResource(R.string.cd_duplicate))
}

/**
 * A device-calendar event's quick view: its title, date and time ([timePattern]), calendar, place and notes, and the actions the
 * caller passes: [onEdit], [onDuplicate], [onShare], [onExportIcs] and [onDelete] (after a confirmation). Each action closes
 * the view first ([onDismiss]).
 */
@Composable
fun DeviceEventQuickViewContent(
    event: DisplayEvent.Device,
    timePattern: String,
    onDismiss: () -> Unit,
    onEdit: (() -> Unit)?,
    onDuplicate: (() -> Unit)?,
    onDelete: (() -> Unit)?,
    onShare: (() -> Unit)?,
    onExportIcs: (() -> Unit)?,
) {
    // Takes the first entry of the configuration's locale list, so both the date line and the time
    // format follow the user's top language.
    val locale = LocalContext.current.resources.configuration.locales[0]
    // Saveable, so a pending delete confirmation survives configuration changes such as rotation;
    // it starts false.
    var confirmDelete by rememberSaveable { mutableStateOf(false) }
    // Dismisses the sheet before running the chosen action, so onEdit, for example, runs after
    // onDismiss has already been called.
    val act: (() -> Unit) -> Unit = { action -> onDismiss(); action() }
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A blank or whitespace-only title falls back to the untitled string resource.
        Text(event.title.ifBlank { stringResource(R.string.event_untitled) }, style = MaterialTheme.typography.titleLarge)
        Text(DateTimeUtils.formatEventDate(event.startTs, event.isAllDay, locale), style = MaterialTheme.typography.bodyMedium)
        // Rebuilt on each recomposition from the caller's pattern and formats in the default time
        // zone; with "HH:mm", an event from 09:00 to 10:30 shows "09:00 – 10:30".
        val format = SimpleDateFormat(timePattern, locale)
        // All-day events show a fixed label in place of the start–end range.
        Text(
            if (event.isAllDay) stringResource(R.string.label_all_day) else format.format(Date(event.startTs)) + " – " + format.format(Date(event.endTs)),
            style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // Nulls are dropped and blank strings filtered out, in the order calendar, location,
        // description, so an event with only a calendar name adds one line.
        listOfNotNull(event.calendarName, event.location, event.description).filter { it.isNotBlank() }.forEach {
            Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // Buttons wrap onto new lines when they don't fit, and a null callback leaves its button
        // out entirely.
        FlowRow(Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            onEdit?.let { OutlinedButton(onClick = { act(it) }) { editAction() } }
            onDuplicate?.let { OutlinedButton(onClick = { act(it) }) { duplicateActionButton() } }
            onShare?.let { OutlinedButton(onClick = { act(it) }) { shareAction() } }
            onExportIcs?.let { OutlinedButton(onClick = { act(it) }) { exportIcsAction() } }
            // If the event's instance has an rrule, delete runs at once through act with no
            // dialog; otherwise the click only sets confirmDelete.
            onDelete?.let { OutlinedButton(onClick = { if (event.instance.rrule != null) act(it) else confirmDelete = true }) { deleteAction() } }
        }
    }
    // The null check lets onDelete be called directly; the confirm button clears the flag and
    // calls onDelete without act, so onDismiss isn't called on this path.
    if (confirmDelete && onDelete != null) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            text = { Text(event.title) },
            confirmButton = { TextButton(onClick = { confirmDelete = false; onDelete() }) { confirmAction() } },
            dismissButton = { TextButton(onClick = { confirmDelete = false }) { cancelAction() } },
        )
    }
}
