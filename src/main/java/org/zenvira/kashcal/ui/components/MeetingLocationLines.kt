/*
 * Shows a meeting's location as up to two lines: the physical place as plain text and, under it,
 * the video platform name behind a small video icon. Both lines use the caller's style and color
 * so they match the surrounding text.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.domain.meeting.MeetingDisplay

@Composable
fun MeetingLocationLines(
    display: MeetingDisplay,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // With neither a place nor a link nothing is emitted, so no empty Column takes up layout space
    // or the padding carried by modifier.
    if (display.place == null && display.link == null) return

    Column(modifier = modifier) {
        display.place?.let {
            Text(text = it, color = color, style = style)
        }
        display.link?.let { link ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = KashCalIcons.Video,
                    contentDescription = null,
                    tint = color,
                    modifier = Modifier.size(14.dp),
                )
                Spacer(Modifier.width(4.dp))
                Text(text = link.platformName, color = color, style = style)
            }
        }
    }
}
