package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R

/**
 * The cancel string is shared with other sheets, so editing its text changes them too.
 */
@Composable
internal fun RowScope.createOfflineCalendarCancelButton(): Unit =
    Text(stringResource(R.string.action_cancel))

/**
 * There is no RowScope receiver, so this label can be used outside button content.
 */
@Composable
internal fun createOfflineCalendarNameLabel(): Unit =
    Text(stringResource(R.string.label_name))

@Composable
internal fun RowScope.createOfflineCalendarCreateButton(): Unit =
    Text(stringResource(R.string.action_create))
