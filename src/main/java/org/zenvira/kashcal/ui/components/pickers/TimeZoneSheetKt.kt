/*
 * Shows a modal bottom sheet for picking a time zone, with a search field above a scrolling list.
 * The zone catalog loads off the main thread for the current locale and instant. It is then merged
 * with the event, source, device and recent zone ids and the search query by timeZoneSheetRows
 * into one flat list of typed rows. Each row kind has its own composable, and clicks on zone or
 * unresolved rows hand that row's ZonePick to onPick. Both of those row kinds are drawn by
 * SelectableRow, which gives screen readers one selected flag and one spoken label per row.
 */
@file:JvmName("TimeZoneSheetKt")

package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.components.SearchPillTextField
import org.zenvira.kashcal.util.TimezoneUtils
import org.zenvira.kashcal.util.zone.ZoneCatalog

/** Test tag of the search field. */
const val TAG_TIME_ZONE_SEARCH: String = "time_zone_search"

/** Test tag of the zone list. */
const val TAG_TIME_ZONE_LIST: String = "time_zone_list"

/**
 * The timezone bottom sheet. Loads the catalog for the active locale and [at], builds the
 * ordered row list via [timeZoneSheetRows] and owns the search query.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeZoneSheet(
    zoneId: String?,
    sourceZoneId: String?,
    at: Instant,
    recentZoneIds: List<String>,
    onPick: (ZonePick) -> Unit,
    onDismiss: () -> Unit,
    deviceZoneId: String = TimezoneUtils.getDeviceTimezone(),
    loadEntries: suspend (Locale, Instant) -> List<ZoneCatalog.Entry> = { locale, instant ->
        withContext(Dispatchers.Default) { ZoneCatalog.entries(locale, instant) }
    }
) {
    // locales[0] is the primary locale of the configuration. A change to it restarts the catalog
    // load and recomputes the rows and the header date.
    val locale = LocalConfiguration.current.locales[0]
    // With skipPartiallyExpanded the sheet opens fully expanded instead of stopping at half
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the typed query across configuration changes such as rotation; it
    // starts empty.
    var query by rememberSaveable { mutableStateOf("") }
    // null while the catalog is still loading
    val entries by produceState<List<ZoneCatalog.Entry>?>(null, locale, at) {
        // produceState relaunches this coroutine when locale or at changes and cancels the
        // previous run. Its state is not keyed, so after a key change the earlier list stays until
        // the new one arrives. The default loader runs ZoneCatalog.entries on Dispatchers.Default.
        value = loadEntries(locale, at)
    }
    // The remember keys are exactly the arguments passed to timeZoneSheetRows, so rows are rebuilt
    // only when one of them changes. Dropping a key would leave stale rows on screen.
    val rows = remember(zoneId, sourceZoneId, deviceZoneId, recentZoneIds, entries, query, at, locale) {
        timeZoneSheetRows(zoneId, sourceZoneId, deviceZoneId, recentZoneIds, entries, query, at, locale)
    }
    // The date is formatted in the selected zone, not the device zone, because one instant near
    // midnight can fall on different calendar days in different zones.
    val dateText = remember(at, locale, zoneId) {
        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            .withLocale(locale)
            .format(at.atZone(TimezoneUtils.resolveZone(zoneId)))
    }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        // fillMaxHeight lets the list's weight below claim all height left under the search field.
        Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            // Each edit writes back to query, which changes a remember key and refilters the rows.
            SearchPillTextField(
                query,
                { query = it },
                stringResource(R.string.timezone_search_hint),
                Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp).testTag(
                    TAG_TIME_ZONE_SEARCH
                ),
                Icons.Default.Search
            )
            LazyColumn(modifier = Modifier.weight(1f).testTag(TAG_TIME_ZONE_LIST)) {
                // row.key gives each item a stable identity, so item state follows rows as
                // filtering reorders them. LazyColumn rejects duplicate keys, so keys must be
                // unique within rows.
                items(
                    rows,
                    key = { row -> row.key }
                ) { row ->
                    when (row) {
                        is ZoneSheetRow.Header -> {
                            // Every header receives dateText, but SectionHeader shows it only for
                            // the ALL section.
                            SectionHeader(section = row.section, dateText = dateText)
                        }

                        is ZoneSheetRow.Zone -> {
                            ZoneRow(
                                zone = row,
                                onClick = { onPick(row.pick) }
                            )
                        }

                        is ZoneSheetRow.Unresolved -> {
                            UnresolvedRow(row = row, onClick = { onPick(row.pick) })
                        }

                        // Loading and Empty are matched as single objects rather than by type.
                        ZoneSheetRow.Loading -> {
                            LoadingRow()
                        }

                        ZoneSheetRow.Empty -> {
                            EmptyState()
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun SectionHeader(
    section: ZoneSection,
    dateText: String
) {
    // ALL and RESULTS share one label; only ALL adds the line naming the date the offsets apply
    // to.
    val label = when (section) {
        ZoneSection.THIS_EVENT -> stringResource(R.string.timezone_section_this_event)
        ZoneSection.DEVICE -> stringResource(R.string.timezone_section_device)
        ZoneSection.RECENT -> stringResource(R.string.timezone_section_recent)
        ZoneSection.ALL, ZoneSection.RESULTS -> stringResource(R.string.timezone_section_all)
    }
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 16.dp,
                    end = 24.dp,
                    bottom = 4.dp
                )
    ) {
        // The heading semantics let screen-reader users jump from section to section.
        Text(
            text = label,
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.semantics { heading() }
        )
        if (section == ZoneSection.ALL) {
            Text(
                text = stringResource(R.string.timezone_offsets_on, dateText),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

@Composable
private fun ZoneRow(
    zone: ZoneSheetRow.Zone,
    onClick: () -> Unit
) {
    val entry = zone.entry
    // A zone without a city shows its offset as the main text, and secondaryAnnotated is then null
    // so the offset does not appear twice.
    val primary = entry.city.ifEmpty { entry.offset }
    // Null when the zone did not come from a calendar, and listOfNotNull then drops it from every
    // list.
    val fromCalendarText = zone.fromCalendar?.let { stringResource(R.string.timezone_from_calendar, it) }
    // Spoken label: every visible part joined; zones without a city read only offset and calendar note.
    val a11yLabel =
        (
            if (entry.city.isEmpty()) {
                listOfNotNull(entry.offset, fromCalendarText)
            } else {
                // The parts are folded left through the join string. For example, Paris, France,
                // CET and GMT+1 with zoneName null give join(join(join(Paris, France), CET),
                // GMT+1). offset is a non-null String, so the list is never empty and reduce
                // cannot throw.
                listOfNotNull(
                    entry.city,
                    entry.country,
                    entry.zoneName,
                    entry.abbreviation,
                    entry.offset,
                    fromCalendarText
                )
            }
        ).reduce { acc, part -> stringResource(R.string.cd_timezone_join, acc, part) }
    // Country and zone name combine into one line when both exist; otherwise whichever is present
    // is used. When both are null the line is null and drops out of secondaryLines.
    val primaryAnnotated =
        entry.country?.let { country: String ->
            entry.zoneName?.let { zoneName: String ->
                stringResource(R.string.timezone_sheet_country_zone, country, zoneName)
            }
        } ?: (entry.country ?: entry.zoneName)
    // The trailing text is the abbreviation with the offset, or the bare offset when there is no
    // abbreviation.
    val secondaryAnnotated =
        if (entry.city.isEmpty()) {
            null
        } else {
            entry.abbreviation?.let { abbr: String -> stringResource(R.string.timezone_sheet_abbr_offset, abbr, entry.offset) } ?: entry.offset
        }
    // The secondary lines show the country or zone line first, then the calendar note.
    SelectableRow(
        selected = zone.selected,
        contentDescription = a11yLabel,
        onClick = onClick,
        primary = primary,
        secondaryLines =
            listOfNotNull(
                primaryAnnotated,
                fromCalendarText
            ),
        trailing = secondaryAnnotated
    )
}

/**
 * Row for an event zone that could not be resolved: always shown selected, with the
 * source id over a note that the event is shown in device time.
 */
@Composable
private fun UnresolvedRow(
    row: ZoneSheetRow.Unresolved,
    onClick: () -> Unit
) {
    // The row passes selected = true unconditionally, so it always shows the check mark.
    val label = stringResource(R.string.timezone_shown_in_device_time)
    SelectableRow(
        selected = true,
        contentDescription =
            stringResource(
                R.string.cd_timezone_join,
                row.sourceId,
                label
            ),
        onClick = onClick,
        primary = row.sourceId,
        secondaryLines = listOf(label),
        trailing = null
    )
}

/**
 * Draws a radio-style row with a check slot, a primary line, optional secondary lines and optional
 * trailing text, and lets screen readers read it as one node.
 */
@Composable
private fun SelectableRow(
    selected: Boolean,
    contentDescription: String,
    onClick: () -> Unit,
    primary: String,
    secondaryLines: List<String>,
    trailing: String?
) {
    // selectable sits before padding, so the padded area is clickable too. clearAndSetSemantics
    // drops the child Text semantics, so only the given label is spoken.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
                .clearAndSetSemantics {
                    // Sets selected again because clearAndSetSemantics wipes the selected state
                    // that selectable added before it.
                    this.selected = selected
                    this.contentDescription = contentDescription
                }
                .padding(horizontal = 24.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 20dp box keeps its space even when empty, so text lines up across selected and
        // unselected rows.
        Box(modifier = Modifier.size(20.dp), contentAlignment = Alignment.Center) {
            if (selected) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
        // weight(1f) gives the text column the width left over and pushes the trailing text to the
        // row's end. The primary line is cut to one line with an ellipsis.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = primary,
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Each secondary line may wrap to two lines before it is ellipsized.
            for (line in secondaryLines) {
                Text(
                    text = line,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        if (trailing != null) {
            Text(
                text = trailing,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * A spinner beside a loading label, sized and padded to match the zone rows.
 */
@Composable
private fun LoadingRow() {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        Text(
            text = stringResource(R.string.timezone_loading),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * A centred message shown when the list has no rows to match, with its hint drawn at 70% alpha of
 * onSurfaceVariant.
 */
@Composable
private fun EmptyState() {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.timezone_no_match),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // A 2dp gap between the message and the hint.
        Spacer(modifier = Modifier.size(2.dp))
        Text(
            text = stringResource(R.string.timezone_no_match_hint),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
        )
    }
}
