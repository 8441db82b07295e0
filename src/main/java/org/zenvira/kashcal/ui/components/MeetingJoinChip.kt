/*
 * Shows a compact join button for an event's meeting link. It draws nothing unless a link exists,
 * a clock is supplied, and JoinWindow reports the window open for the event's times, all-day flag
 * and declined or cancelled status. A tap passes the link to openMeeting on the Compose URI
 * handler.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.meeting.JoinWindow
import org.zenvira.kashcal.domain.meeting.MeetingDisplay
import org.zenvira.kashcal.domain.model.DisplayEvent

/** Test tag for the join chip composable. */
const val MEETING_JOIN_CHIP_TAG = "meeting_join_chip"

/**
 * Filled join button for an event's meeting link, shown only while the join window is open.
 */
@Composable
fun MeetingJoinChip(
    event: DisplayEvent,
    display: MeetingDisplay,
    currentTimeMillis: (() -> Long)?,
    modifier: Modifier = Modifier
) {
    // Each early return leaves the composable empty. A null clock hides the chip instead of
    // assuming a current time.
    val link = display.link ?: return
    if (currentTimeMillis == null) return
    // The clock is read during composition, so the chip appears or disappears only when this
    // composable runs again.
    val windowOpen = JoinWindow.isOpen(
        startTs = event.startTs,
        endTs = event.endTs,
        nowMs = currentTimeMillis(),
        isAllDay = event.isAllDay,
        isDeclinedByMe = event.isDeclinedByMe,
        isCancelled = event.isCancelled
    )
    if (!windowOpen) return

    val uriHandler = LocalUriHandler.current

    // Spoken label naming the meeting platform
    val chipAction = stringResource(R.string.cd_join_meeting, link.platformName)

    Button(
        onClick = { uriHandler.openMeeting(link) },
        contentPadding = PaddingValues(horizontal = 12.dp),
        modifier = modifier
            .height(32.dp)
            .semantics { contentDescription = chipAction }
            .testTag(MEETING_JOIN_CHIP_TAG)
    ) {
        Text(text = "Join")
    }
}
