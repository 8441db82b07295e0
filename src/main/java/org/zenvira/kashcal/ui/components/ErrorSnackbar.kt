/*
 * Supplies the localized dismiss label used as an error snackbar's action content.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R

/**
 * Dismiss action content lambda
 */
@Composable
private fun RowScope.dismissAction() {
    // Uses default text styling, unlike the banner's retry label.
    Text(stringResource(R.string.action_dismiss))
}
