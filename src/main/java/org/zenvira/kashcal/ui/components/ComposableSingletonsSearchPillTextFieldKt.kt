/*
 * Provides one shared composable, the clear icon for a search pill text field, kept as a top-level
 * value so the same instance is reused.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R

/**
 * The 20 dp size and onSurfaceVariant tint are read from the theme during composition, so the icon
 * follows scheme changes.
 */
internal val searchPillClearIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Clear,
        contentDescription = stringResource(R.string.cd_clear),
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
