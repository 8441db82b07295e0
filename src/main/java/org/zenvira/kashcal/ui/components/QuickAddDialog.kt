package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R

/**
 * The label stays on one line and is clipped instead of wrapping, so the button never grows
 * taller.
 */
@Composable
internal fun RowScope.createQuickAddSaveButton(): Unit =
    Text(stringResource(R.string.action_save), softWrap = false, maxLines = 1)

@Composable
internal fun RowScope.createQuickAddMoreOptionsButton(): Unit =
    Text(stringResource(R.string.action_more_options), softWrap = false, maxLines = 1)
