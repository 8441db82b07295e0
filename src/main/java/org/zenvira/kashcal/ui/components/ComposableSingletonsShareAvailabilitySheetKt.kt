/*
 * Holds fixed pieces for an availability-sharing sheet: share-button content, a bottom spacer, a
 * done label and an empty slot. Receivers follow the slot each piece fills, RowScope for button
 * content and ColumnScope for the spacer.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R

/**
 * The icon has a null description because the Text beside it already names the action. The 8 dp
 * end padding keeps the two apart.
 */
internal val shareAvailabilityShareButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Share,
        contentDescription = null,
        modifier = Modifier.padding(end = 8.dp)
    )
    Text(
        text = stringResource(R.string.share_availability_share_button)
    )
}


/**
 * Adds a full-width, fixed 38 dp blank band at the bottom of the column.
 */
internal val shareAvailabilityBottomSpacer: @Composable ColumnScope.() -> Unit = {
    Spacer(
        modifier = Modifier.fillMaxWidth().height(38.dp)
    )
}


/**
 * Uses the same done string as the year overlay.
 */
internal val shareAvailabilityDoneText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_done))
}


/**
 * Draws nothing and fills a slot that requires a content lambda.
 */
internal val shareAvailabilityEmptyContent: @Composable () -> Unit = {
}
