/*
 * Supplies the done-button label for a year overlay.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R

/**
 * The RowScope receiver lets it fill a Row-scoped content slot.
 */
internal val yearOverlayDoneText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_done))
}
