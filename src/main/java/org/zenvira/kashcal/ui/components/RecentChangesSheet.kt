/*
 * Supplies two button label texts, one for the snackbar's undo action and one for clearing all
 * recent changes, each emitted inside a row scope.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R

@Composable
internal fun RowScope.createSnackbarUndoButton(): Unit =
    Text(stringResource(R.string.snackbar_action_undo))

@Composable
internal fun RowScope.createRecentChangesClearAllButton(): Unit =
    Text(stringResource(R.string.recent_changes_clear_all))
