package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import unnamed.uy

/**
 * The opt-in is needed because BottomSheetDefaults is experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun createIcsImportDragHandle(): Unit =
    BottomSheetDefaults.DragHandle()

@Composable
internal fun createIcsImportDismissIcon() {
    // The onSecondaryContainer tint only contrasts correctly on a secondaryContainer background.
    // The content description keeps this icon-only control announced.
    Icon(
        imageVector = uy.H(),
        contentDescription = stringResource(R.string.cd_dismiss_notice),
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.onSecondaryContainer
    )
}

@Composable
internal fun RowScope.createIcsImportCancelButton(): Unit =
    Text(stringResource(R.string.action_cancel))
