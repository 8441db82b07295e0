/*
 * Draws a print-options sheet from a PrintSheetUiState and keeps no state of its own. Every tap
 * only calls one of the callbacks, so nothing on screen changes until the caller updates the state
 * and this recomposes. PrintCalendarRow draws each calendar row, and its checked flag is taken
 * from the state's selected set.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.viewmodels.PrintSheetUiState

/**
 * The print sheet's body, in the state's order: the week with its previous and next arrows, the pages
 * (grid, details), the calendars to print (a hidden one says so, as the print row does)
 * and Print, which stays off while nothing would print.
 */
@Composable
fun PrintSheetContent(
    state: PrintSheetUiState,
    onPreviousWeek: () -> Unit,
    onNextWeek: () -> Unit,
    onToggleGrid: () -> Unit,
    onToggleDetails: () -> Unit,
    onToggleCalendar: (CalendarKey) -> Unit,
    onPrint: () -> Unit,
) {
    // The 8dp spacing applies to every direct child, so each section title, group title and
    // calendar row gets the same gap.
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onPreviousWeek) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null) }
            // weight(1f) gives the label all the width left after the two arrow buttons, so the
            // arrows stay at the edges and the label centers between them.
            Text(state.weekRangeLabel, Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
            IconButton(onClick = onNextWeek) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null) }
        }
        Text(stringResource(R.string.print_pages_header), style = MaterialTheme.typography.titleSmall)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(selected = state.includeGrid, onClick = onToggleGrid, label = { Text(stringResource(R.string.print_doc_week)) })
            FilterChip(selected = state.includeDetails, onClick = onToggleDetails, label = { Text(stringResource(R.string.print_page_details)) })
        }
        // listedCount chooses the plural form and is then passed again, with selectedCount, as the
        // format arguments. For example, 3 listed and 2 selected gives the call (plural, 3, 3, 2).
        Text(
            pluralStringResource(R.plurals.print_summary_calendars, state.listedCount, state.listedCount, state.selectedCount),
            style = MaterialTheme.typography.titleSmall,
        )
        // Sections, groups and rows are drawn in list order. A group whose title is null draws
        // only its rows.
        state.sections.forEach { section ->
            Text(section.title, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
            section.groups.forEach { group ->
                group.title?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
                // The checked state is whether the row's key is in state.selected, so a toggle
                // shows only after the caller changes that set.
                group.rows.forEach { row -> PrintCalendarRow(row, row.key in state.selected) { onToggleCalendar(row.key) } }
            }
        }
        // This is the only thing that enables or disables Print; the button does no check of its
        // own on pages or calendars.
        Button(onClick = onPrint, enabled = state.canPrint, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.print_action))
        }
    }
}

/**
 * The whole row is one toggleable with the checkbox role, so a tap anywhere on it calls onToggle.
 * The new value it receives is ignored.
 */
@Composable
private fun PrintCalendarRow(row: PrintRow, checked: Boolean, onToggle: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(checked, role = Role.Checkbox, onValueChange = { onToggle() }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null onCheckedChange makes the checkbox display-only, so a tap is handled once, by the
        // row's toggleable.
        Checkbox(checked = checked, onCheckedChange = null)
        Column(Modifier.weight(1f)) {
            Text(row.name, style = MaterialTheme.typography.bodyLarge)
            if (row.hidden) {
                Text(stringResource(R.string.calendar_notifications_hidden), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
