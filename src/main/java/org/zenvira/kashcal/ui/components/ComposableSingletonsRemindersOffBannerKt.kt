/*
 * Holds two fixed composables for a banner about reminders being off: a dismiss icon and a bold
 * label for the turn-on action. Both are top-level values, so each is built once and the same
 * lambda instance is handed to every slot that uses it.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R

/**
 * The not-now string doubles as the icon's content description, so a screen reader announces the
 * dismiss action even though no text is drawn.
 */
internal val remindersOffNotNowIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Clear,
        contentDescription = stringResource(R.string.reminders_off_not_now),
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}


/**
 * The RowScope receiver lets this lambda fill a Row-scoped content slot directly.
 */
internal val remindersOffTurnOnText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.reminders_off_turn_on),
        fontWeight = FontWeight.Bold
    )
}
