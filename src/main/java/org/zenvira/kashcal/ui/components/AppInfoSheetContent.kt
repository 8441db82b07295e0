package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R

/**
 * Button label used by the app info sheet.
 */
@Composable
fun RowScope.keepItThatWayContent() {
    // RowScope receiver: callable only inside a row, such as a button's content lambda.
    Text(
        text = stringResource(R.string.action_keep_it_that_way),
        style = MaterialTheme.typography.bodyLarge
    )
}
