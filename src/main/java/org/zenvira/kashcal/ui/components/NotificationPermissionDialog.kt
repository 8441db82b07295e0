/*
 * Builds the notification permission rationale as an AlertDialog assembled from small text
 * composables: a title, a body of two paragraphs with a muted settings hint, and the Enable and
 * Not now button labels. Each callback is passed straight through to the dialog's slots, and
 * nothing is remembered between compositions.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R

@Composable
internal fun RowScope.createNotificationEnableButton(): Unit =
    Text(
        stringResource(R.string.action_enable),
    )

@Composable
internal fun createNotificationEnableMessage(): Unit =
    Text(
        stringResource(R.string.dialog_enable_notifications),
    )

@Composable
internal fun RowScope.createNotificationNotNowButton(): Unit =
    Text(
        stringResource(R.string.action_not_now),
    )

/**
 * Stacks the permission message above a smaller hint in onSurfaceVariant color, with an 8 dp gap
 * between them.
 */
@Composable
internal fun createNotificationPermissionContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.dialog_notification_permission_message),
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.dialog_notification_permission_settings_hint),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/** The notification permission's rationale: why reminders need it; Enable asks again, Not now closes it. */
@Composable
fun NotificationPermissionDialog(onEnable: () -> Unit, onNotNow: () -> Unit) {
    // A back press or a tap outside the dialog goes to onNotNow, the same callback as the Not now
    // button, so both ways of leaving are handled alike.
    AlertDialog(
        onDismissRequest = onNotNow,
        title = { createNotificationEnableMessage() },
        text = { createNotificationPermissionContent() },
        confirmButton = { TextButton(onClick = onEnable) { createNotificationEnableButton() } },
        dismissButton = { TextButton(onClick = onNotNow) { createNotificationNotNowButton() } },
    )
}
