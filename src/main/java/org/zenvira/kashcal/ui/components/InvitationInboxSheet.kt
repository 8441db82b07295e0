package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.zenvira.kashcal.domain.reader.PendingInvitation

/*
 * The Inbox of pending invitations.
 */

/** The partstats a reply sends (HomeViewModel.replyRsvp), in the order the card offers them. */
private val REPLIES = listOf("ACCEPTED" to "Accept", "TENTATIVE" to "Maybe", "DECLINED" to "Decline")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InvitationInboxSheet(
    invitations: List<PendingInvitation>,
    timePattern: String,
    onAction: (PendingInvitation, String) -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        InvitationInboxContent(invitations, timePattern, onAction)
    }
}

/** The sheet's body: a row a pending invitation (title, next start, calendar) with its replies, or the empty state. */
@Composable
fun InvitationInboxContent(invitations: List<PendingInvitation>, timePattern: String, onAction: (PendingInvitation, String) -> Unit) {
    val format = DateTimeFormatter.ofPattern("EEE d MMM $timePattern")
    Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
        Text(
            "Inbox",
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp).semantics { heading() },
            style = MaterialTheme.typography.titleMedium,
        )
        // The empty state: no invitation waits for a reply.
        if (invitations.isEmpty()) {
            Text(
                "No pending invitations",
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        invitations.forEach { invitation ->
            Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
                Text(invitation.event.title, style = MaterialTheme.typography.bodyLarge)
                val start = invitation.nextOccurrenceTs ?: invitation.event.startTs
                Text(
                    Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault()).format(format) + " · " + invitation.calendar.displayName,
                    style = MaterialTheme.typography.bodySmall,
                )
                Row {
                    REPLIES.forEach { (partstat, label) ->
                        TextButton(onClick = { onAction(invitation, partstat) }) { Text(label) }
                    }
                }
            }
        }
    }
}
