/*
 * Provides the copy and clear icons for a sync history sheet. Each carries a content description
 * from a string resource because it is drawn with no visible text beside it.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R

/**
 * Describes the copy-to-clipboard action.
 */
internal val syncHistoryCopyIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ContentCopy,
        contentDescription = stringResource(R.string.cd_copy_clipboard)
    )
}


/**
 * The Delete glyph stands for clearing the history.
 */
internal val syncHistoryClearIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = stringResource(R.string.cd_clear_history)
    )
}
