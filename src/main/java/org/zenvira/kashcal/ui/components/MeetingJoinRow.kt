/*
 * Renders a meeting link as one rounded row: a video badge, the platform name over the host, a
 * copy button and a Join button, all read from the same MeetingLink. Copying runs in a coroutine
 * because the clipboard write is a suspend call, and it marks the clip as sensitive on newer
 * Android versions. Join goes through openMeeting, which opens the URL only when
 * shouldOpenExternally accepts it and drops any failure. The tag constants let tests find the row
 * and tell which Join button style was drawn.
 */
package org.zenvira.kashcal.ui.components

import android.content.ClipData
import android.os.Build
import android.os.PersistableBundle
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.meeting.MeetingLink
import org.zenvira.kashcal.util.text.shouldOpenExternally

/**
 * Test tag on the whole row; the two tags below mark whichever Join button variant is drawn, so
 * only one of them is present in a given row.
 */
internal const val MEETING_JOIN_ROW_TAG = "meeting_join_row"

internal const val MEETING_JOIN_FILLED_TAG = "meeting_join_filled"

internal const val MEETING_JOIN_TONAL_TAG = "meeting_join_tonal"

/**
 * isFilled is read once per composition to pick the Join button style: true draws a filled Button,
 * false a tonal one, with the same click action and spoken label either way.
 */
@Composable
fun MeetingJoinRow(
    link: MeetingLink,
    isFilled: () -> Boolean,
    modifier: Modifier = Modifier,
) {
    val uriHandler = LocalUriHandler.current
    val clipboard = LocalClipboard.current
    val context = LocalContext.current
    // Scope tied to this composable, used to launch the suspend clipboard write from the
    // non-suspend click handler.
    val scope = rememberCoroutineScope()
    // Resolved here because the click and semantics lambdas below are not composable.
    val copiedMessage = stringResource(R.string.link_copied)
    val joinLabel = stringResource(R.string.cd_join_meeting, link.platformName)
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHighest)
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .testTag(MEETING_JOIN_ROW_TAG),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier =
                Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.secondaryContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = KashCalIcons.Video,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSecondaryContainer,
            )
        }
        Spacer(Modifier.width(8.dp))
        // The name and host Texts merge into one accessibility node, read as "platform, host" so a
        // screen reader announces them together. weight(1f) gives this column whatever width the
        // fixed-size items leave.
        Column(
            modifier =
                Modifier.weight(1f).semantics(mergeDescendants = true) {
                    contentDescription = "${link.platformName}, ${link.host}"
                },
        ) {
            Text(
                text = link.platformName,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge,
            )
            // The host is cut to one line with an ellipsis so that a long domain cannot push the
            // buttons off the row.
            Text(
                text = link.host,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        IconButton(
            onClick = {
                scope.launch {
                    // The platform name becomes the clip label and the full URL is the copied
                    // text.
                    val data = ClipData.newPlainText(link.platformName, link.url)
                    // Flag the copied link as sensitive on API 33+
                    if (Build.VERSION.SDK_INT >= 33) {
                        val extras = PersistableBundle()
                        extras.putBoolean("android.content.extra.IS_SENSITIVE", true)
                        data.description.extras = extras
                    }
                    clipboard.setClipEntry(ClipEntry(data))
                    // Confirmation toast only below API 33
                    if (Build.VERSION.SDK_INT < 33) {
                        Toast
                            .makeText(context, copiedMessage, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            },
        ) {
            Icon(
                imageVector = KashCalIcons.ContentCopy,
                contentDescription = null,
            )
        }
        Spacer(Modifier.width(4.dp))
        // Both button variants share one click action and one semantics modifier so they behave
        // and read the same; only the test tag differs.
        val onJoin = { uriHandler.openMeeting(link) }
        val joinModifier = Modifier.semantics { contentDescription = joinLabel }
        if (isFilled()) {
            Button(
                onClick = onJoin,
                modifier = joinModifier.testTag(MEETING_JOIN_FILLED_TAG),
            ) {
                Text(stringResource(R.string.join))
            }
        } else {
            FilledTonalButton(
                onClick = onJoin,
                modifier = joinModifier.testTag(MEETING_JOIN_TONAL_TAG),
            ) {
                Text(stringResource(R.string.join))
            }
        }
    }
}

/**
 * Opens the meeting URL through this handler only when shouldOpenExternally returns true for it;
 * otherwise the call does nothing. Any exception thrown by openUri, such as when nothing can
 * handle the URL, is caught and dropped, so it does not reach the click handler.
 */
fun UriHandler.openMeeting(link: MeetingLink) {
    if (link.url.shouldOpenExternally()) {
        try {
            openUri(link.url)
        } catch (_: Exception) {
            // Failures to open the link are ignored
        }
    }
}
