/*
 * Supplies the retry button label for an error banner, with color and text style read through
 * .current values.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R
import unnamed.eq5
import unnamed.gj0

/**
 * Retry action content lambda
 */
@Composable
private fun RowScope.retryAction() {
    // The color value is converted to ULong for Color's packed-value constructor.
    Text(stringResource(R.string.action_retry), color = Color(gj0.a.current.m.toULong()), style = eq5.a.current.m)
}
