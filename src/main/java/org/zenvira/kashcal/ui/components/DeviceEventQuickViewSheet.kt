package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.RowScope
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
    // The label is looked up from resources on each composition, so it follows the current locale.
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
    // The second argument is the content description that accessibility services announce. Keep it
    // set, because this icon has no visible label.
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
    // The RowScope receiver lets this fit slots typed RowScope.() -> Unit. Screen readers still
    // need the description string.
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
    // This is the stock Material 3 handle, so its size and colour follow the theme.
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
