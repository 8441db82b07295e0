/*
 * Draws a stateless banner row saying reminders are off: an icon, a bold title, a message whose
 * wording depends on a count, and two text buttons. Nothing is remembered inside the composable.
 * `count` only picks the plural form and fills its placeholder, and the two callbacks go straight
 * to the buttons. Hiding the banner after either tap, and deciding when it appears at all, is left
 * to the caller.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R

/**
 * Banner telling the user that reminders are off, with two actions.
 * `count` is used for the plural body text.
 */
@Composable
fun RemindersOffBanner(
    count: Int,
    onNotNow: () -> Unit,
    onTurnOn: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Surface applies its shape and colour after the caller's modifier chain, so the 12dp
    // horizontal and 4dp vertical padding become a margin outside the shaded card.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 4.dp),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceContainerLow,
        contentColor = MaterialTheme.colorScheme.onSurface
    ) {
        // The end inset is only 4dp because the trailing TextButtons bring their own inner
        // padding.
        Row(
            modifier = Modifier
                .padding(start = 12.dp, end = 4.dp, top = 6.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The description is null, so accessibility services skip this decorative icon and
            // read the title text instead.
            Icon(
                imageVector = Icons.Default.NotificationsOff,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Weighted children are measured last, so this column gets only the width left after
            // the icon, spacer and both buttons. Long text wraps instead of pushing the buttons
            // out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.reminders_off_title),
                    style = MaterialTheme.typography.labelLarge,
                    fontWeight = FontWeight.SemiBold
                )
                // The first `count` picks the quantity form and the second fills the format
                // placeholder. For example, 1 selects the "one" form in English and shows 1.
                Text(
                    text = pluralStringResource(
                        R.plurals.reminders_off_body,
                        count,
                        count
                    ),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // Both actions only forward the tap to the caller's callback.
            TextButton(onClick = onNotNow) {
                Text(stringResource(R.string.reminders_off_not_now))
            }
            TextButton(onClick = onTurnOn) {
                Text(stringResource(R.string.reminders_off_turn_on))
            }
        }
    }
}
