/*
 * Shows a card whose header row holds a field's title and its current value; a tap on the header
 * calls onToggle. The caller owns the expanded flag, and content is composed below the header only
 * while that flag is true.
 */
package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The event form's expandable picker card (ExpandablePickerCardKt): a row with the field's name and
 * its current value; a tap opens the picker below it.
 */

@Composable
fun ExpandablePickerCard(
    title: String,
    summary: String,
    expanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    Card(modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // When enabled is false the header ignores taps, but content already expanded stays
        // visible.
        Row(
            Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onToggle).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the title take the free width, which pushes the summary to the row's
            // end.
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            Text(summary, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        if (expanded) {
            // No top padding here, because the header's own padding already separates it from the
            // content.
            Column(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) { content() }
        }
    }
}
