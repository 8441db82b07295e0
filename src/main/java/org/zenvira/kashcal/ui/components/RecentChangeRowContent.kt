/*
 * Draws one recent-change row from an item plus texts that the caller has already formatted;
 * RecentChangesSheetContent passes the formatter's when text and detail. The row lays out a colour
 * dot, a column that takes the remaining width for the title and the when/detail line, and a
 * trailing label for the kind of change. The only text built here is the join of when and detail,
 * and the only state read is the item's change type.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.changes.RecentChangeItem
import org.zenvira.kashcal.sync.model.ChangeType

/**
 * One row of the recent changes: the calendar's colour, the title (struck through when removed),
 * when it takes place and the detail ("Moved from …"), with the kind of change; [verticalPadding]
 * above and below.
 */
@Composable
fun RecentChangeRowContent(
    item: RecentChangeItem,
    whenText: String,
    detail: String?,
    modifier: Modifier,
    verticalPadding: Dp,
) {
    val deleted = item.changeType == ChangeType.DELETED
    // The label comes from a `when` used as an expression, so it must cover every ChangeType; a
    // new ChangeType value will not compile here until it gets a string.
    val kind = stringResource(
        when (item.changeType) {
            ChangeType.NEW -> R.string.cd_recent_change_new
            ChangeType.MODIFIED -> R.string.cd_recent_change_updated
            ChangeType.DELETED -> R.string.cd_recent_change_removed
        }
    )
    // The separator goes only between the when text and the detail: "Today 10:00" with "Moved from
    // …" becomes "Today 10:00" + separator + "Moved from …", while a null detail is dropped by
    // listOfNotNull and no separator shows.
    val separator = stringResource(R.string.recent_changes_detail_separator)
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clip comes before background, so the colour fills only the 8dp circle; with the order
        // reversed, the whole square would be painted.
        Spacer(modifier = Modifier.size(8.dp).clip(CircleShape).background(Color(item.calendarColor)))
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the texts whatever width the dot and the kind label leave, so a long
        // title ellipsizes instead of pushing the label out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textDecoration = if (deleted) TextDecoration.LineThrough else null,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = listOfNotNull(whenText, detail).joinToString(separator),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The kind label keeps its natural width at the end, after the fixed 8dp gap.
        Text(text = kind, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
    }
}
