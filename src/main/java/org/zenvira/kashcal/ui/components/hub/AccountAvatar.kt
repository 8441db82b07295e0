/*
 * Draws a round account badge: a sized, clipped circle filled with the theme's primary container
 * colour and ringed by a 1 dp outline. Its content is either the initials derived from name by
 * normalizeInitials or, when those come out empty, a centred icon.
 */
package org.zenvira.kashcal.ui.components.hub

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.f93
import unnamed.nv1

/**
 * Circular account avatar: a primary-container surface with an outline ring,
 * showing the normalized initials of [name], or a fallback icon when there are none.
 */
@Composable
fun AccountAvatar(
    name: String,
    modifier: Modifier = Modifier,
    size: Dp = 34.dp,
    fontSize: TextUnit = 14.sp,
) {
    val initials = name.normalizeInitials()
    val colors = MaterialTheme.colorScheme
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(colors.primaryContainer)
            .border(width = 1.dp, color = colors.outline, shape = CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (initials.isEmpty()) {
            // The icon scales with the avatar at 60 % of its size, so the default 34 dp gives
            // about 20.4 dp.
            Icon(
                imageVector = f93.w(),
                contentDescription = null,
                modifier = Modifier.size(size * 0.6f),
                tint = colors.onPrimaryContainer,
            )
        } else {
            // Neither branch exposes a spoken label, since the icon has no description and the
            // text's semantics are cleared; any label has to come from semantics the caller puts
            // on modifier.
            Text(
                text = initials,
                color = colors.onPrimaryContainer,
                fontSize = fontSize,
                fontWeight = nv1.k,
                // The initials are hidden from accessibility services.
                modifier = Modifier.clearAndSetSemantics { },
            )
        }
    }
}
