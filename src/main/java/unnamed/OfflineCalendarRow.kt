/*
 * Lays out one row: a colour dot, a fixed gap, a name column that takes the leftover width, and
 * the event count at the far end, all centred vertically.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R

/**
 * One offline calendar as the offline-calendars list shows it: its colour, name (the built-in
 * one marked), and event count; [startInset] is added before the colour dot.
 */
@Composable
fun OfflineCalendarRow(
    color: Int,
    name: String,
    eventCount: Int,
    isDefault: Boolean,
    modifier: Modifier,
    contentPadding: PaddingValues,
    startInset: Dp,
) {
    // fillMaxWidth comes first, so both paddings shrink the content inside the full width.
    // startInset is applied after contentPadding, so it adds to any start padding instead of
    // replacing it.
    Row(
        modifier = modifier.fillMaxWidth().padding(contentPadding).padding(start = startInset),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clip comes before background, so the fill is painted as a 12 dp circle rather than a
        // square. color is an ARGB Int wrapped in Color.
        Spacer(modifier = Modifier.size(12.dp).clip(CircleShape).background(Color(color)))
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives this column all the width that the dot, the gap and the count leave. A
        // long name therefore ellipsizes instead of pushing the count off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
            // Only the built-in calendar gets this second line, so its row is taller than the
            // others.
            if (isDefault) {
                Text(
                    text = stringResource(R.string.offline_calendar_builtin_info),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // eventCount is passed twice: once to pick the plural form under the locale's rules, and
        // once as the format argument. A count of 0 goes through unchanged.
        Text(
            text = pluralStringResource(R.plurals.event_count, eventCount, eventCount),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
