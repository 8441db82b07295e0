/*
 * Defines one shared composable: the icon that marks the active view in a view picker menu.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R

/**
 * The primary tint is read from the theme at composition time, so it follows light and dark
 * schemes.
 */
internal val viewPickerActiveViewIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Apps,
        contentDescription = stringResource(R.string.cd_active_view),
        tint = MaterialTheme.colorScheme.primary
    )
}
