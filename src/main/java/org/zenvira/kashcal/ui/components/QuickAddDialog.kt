/*
 * Shows quick add as an AlertDialog that keeps no state of its own. Typing writes straight into
 * the supplied TextFieldState, while the parsed result, the typed text and the loading flag come
 * in through QuickAddViewModel.UiState and feed QuickAddPreview.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.viewmodels.QuickAddViewModel

/**
 * Both button labels stay on one unwrapped line so that the two buttons sharing a row keep their
 * text whole.
 */
@Composable
internal fun RowScope.createQuickAddSaveButton(): Unit =
    Text(stringResource(R.string.action_save), softWrap = false, maxLines = 1)

@Composable
internal fun RowScope.createQuickAddMoreOptionsButton(): Unit =
    Text(stringResource(R.string.action_more_options), softWrap = false, maxLines = 1)

/**
 * Quick add's dialog: the field the words are typed in ([textFieldState]), the live preview of what they parse to ([state]),
 * and Save ([onSave], while something parsed and no save runs) and More options ([onMoreOptions],
 * the full form with what was read).
 */
@Composable
fun QuickAddDialog(
    state: QuickAddViewModel.UiState,
    textFieldState: TextFieldState,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    onMoreOptions: () -> Unit,
) {
    // Both actions sit in the confirmButton slot inside one Row, and no dismissButton is given, so
    // onDismissRequest is the only way to close the dialog without acting.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.settings_quick_event_add)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(
                    state = textFieldState,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.settings_quick_event_add_info)) },
                )
                QuickAddPreview(state.result, state.inputText, state.isLoading)
            }
        },
        confirmButton = {
            Row {
                // More options stays enabled even when nothing has parsed yet.
                TextButton(onClick = onMoreOptions) { createQuickAddMoreOptionsButton() }
                // Disabled while a parse is still loading, even if an earlier result exists, so
                // Save never acts on a result that is about to change.
                TextButton(onClick = onSave, enabled = state.result != null && !state.isLoading) { createQuickAddSaveButton() }
            }
        },
    )
}
