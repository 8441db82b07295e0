/*
 * Builds the search screen: a row of three chips (upcoming, past, date), then either a list of
 * result cards or empty-state messages for the current section. searchResults is the entry point.
 * It takes a SearchResultsState, picks one list from the loaded SearchOutcome by date filter or
 * tab, and can merge that section's hidden hits in date order. It then hands each hit to
 * searchResultCard, which builds a date line, a relative-day phrase, a reason line and a title
 * with the query words in bold. countFor supplies the chip counts, the spoken count announcement
 * and the "show past" hint, so all three agree. Scroll position is kept separately for each tab or
 * date filter, and any scroll hides the soft keyboard.
 */
package unnamed

import android.icu.text.RelativeDateTimeFormatter
import android.icu.util.ULocale
import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Formatter
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.EmojiMatcher
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.search.MatchField
import org.zenvira.kashcal.domain.search.SearchHit
import org.zenvira.kashcal.domain.search.SearchOutcome
import org.zenvira.kashcal.domain.search.SearchQuery
import org.zenvira.kashcal.domain.search.SearchSplitter
import org.zenvira.kashcal.ui.components.cardFillAlpha
import org.zenvira.kashcal.ui.components.declinedCardAlpha
import org.zenvira.kashcal.ui.components.eventStateDescription
import org.zenvira.kashcal.ui.components.formatEventTitle
import org.zenvira.kashcal.ui.viewmodels.DateFilter
import org.zenvira.kashcal.ui.viewmodels.SearchResultsState
import org.zenvira.kashcal.ui.viewmodels.SearchTab
import org.zenvira.kashcal.util.DateTimeUtils

/** Dash and tilde variants that may separate the two ends of a range. */
@JvmField
val DATE_RANGE_SEPARATORS = listOf("\u2013", "\u2014", "\uff5e", "\u301c", "~", " - ")

/** Centered text that shrinks from the style's font size down to 11sp to fit its bounds. */
@Composable
internal fun autoSizeChipText(
    text: String,
    style: TextStyle,
    maxLines: Int,
    modifier: Modifier = Modifier,
    ellipsize: Boolean = true
) {
    // Step-based auto-size tries sizes from the style's size down in half-point steps, so a 14sp
    // style tries 14, 13.5, 13 and so on until the text fits or 11sp is reached. softWrap is on
    // only when more than one line is allowed, so a single-line chip shrinks instead of wrapping.
    Text(
        text = text,
        modifier = modifier,
        autoSize = TextAutoSize.StepBased(minFontSize = 11.sp, maxFontSize = style.fontSize, stepSize = 0.5.sp),
        textAlign = TextAlign.Center,
        overflow = if (ellipsize) TextOverflow.Ellipsis else TextOverflow.Clip,
        softWrap = maxLines > 1,
        maxLines = maxLines,
        style = style
    )
}

/**
 * Draws the three chips in one row of equal width and reports the chosen one through onSelect. The
 * date chip also hosts dateMenu, so the dropdown anchors to it. Tab chips show an optional count,
 * and the date chip shows the active range label when one is given.
 */
@Composable
internal fun searchChips(
    upcomingLabel: String,
    pastLabel: String,
    dateLabel: String,
    upcomingCount: Int?,
    pastCount: Int?,
    selected: SearchChip,
    dateRangeLabel: String?,
    dateIsCustom: Boolean,
    onSelect: (SearchChip) -> Unit,
    modifier: Modifier,
    dateMenu: @Composable () -> Unit
) {
    // Needed for the plural spoken label: a count of 3 fills the search_chip_events plural with
    // the chip label and 3.
    val resources = LocalResources.current
    // IntrinsicSize.Min height, together with fillMaxHeight on each chip's Box, gives all three
    // chips the height of the tallest one, for example when the date chip wraps to two lines. The
    // 1 by 3 collectionInfo matches the three SearchChip entries handled by the exhaustive when
    // statements below.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .selectableGroup()
            .semantics { collectionInfo = CollectionInfo(rowCount = 1, columnCount = 3) },
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Declaration order of SearchChip sets both the on-screen order and the columnIndex
        // reported to accessibility.
        SearchChip.entries.forEachIndexed { index, chip ->
            val isSelected = chip == selected
            val chipLabel = when (chip) {
                SearchChip.UPCOMING -> upcomingLabel
                SearchChip.PAST -> pastLabel
                SearchChip.DATE -> dateLabel
            }
            // Only the two tab chips carry a count. A null count, as before results load, shows
            // the bare label.
            val count = when (chip) {
                SearchChip.UPCOMING -> upcomingCount
                SearchChip.PAST -> pastCount
                SearchChip.DATE -> null
            }
            // Spoken label: the chosen range for the date chip, the label with its count otherwise.
            val description = when {
                // With no date filter active, the date chip is announced with its plain label.
                chip == SearchChip.DATE -> dateRangeLabel ?: dateLabel
                count == null -> chipLabel
                else -> resources.getQuantityString(R.plurals.search_chip_events, count, chipLabel, count)
            }
            // weight(1f) splits the row width equally among the chips.
            Box(Modifier.weight(1f).fillMaxHeight()) {
                FilterChip(
                    selected = isSelected,
                    onClick = { onSelect(chip) },
                    label = {
                        val text = when {
                            // The visible text follows the same cases as the spoken one, except
                            // that a counted tab reads like "Upcoming (4)". Only a single-day or
                            // custom-range label gets two lines, because those formatted dates run
                            // longer than the fixed labels.
                            chip == SearchChip.DATE -> dateRangeLabel ?: chipLabel
                            count == null -> chipLabel
                            else -> "$chipLabel ($count)"
                        }
                        autoSizeChipText(
                            text = text,
                            style = MaterialTheme.typography.labelLarge,
                            maxLines = if (chip == SearchChip.DATE && dateIsCustom) 2 else 1
                        )
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .heightIn(min = 48.dp)
                        .testTag("search_chip_" + chip.name.lowercase(Locale.ROOT))
                        .semantics {
                            // The this. qualifier is required: the function's own selected
                            // parameter would otherwise shadow the semantics property, and a
                            // parameter can't be assigned.
                            this.selected = isSelected
                            contentDescription = description
                            // Each chip sits in row 0, and its column is its index in
                            // SearchChip.entries.
                            collectionItemInfo = CollectionItemInfo(
                                rowIndex = 0,
                                rowSpan = 1,
                                columnIndex = index,
                                columnSpan = 1
                            )
                        },
                    trailingIcon = if (chip == SearchChip.DATE) {
                        { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) }
                    } else {
                        // Tab chips get no trailing icon; only the date chip shows a dropdown
                        // arrow.
                        null
                    }
                )
                // Composed inside the date chip's Box, so the menu opens anchored to that chip.
                if (chip == SearchChip.DATE) {
                    dateMenu()
                }
            }
        }
    }
}

/**
 * Shows the chips and the result area for one search. The date filter, tab, menu and hidden
 * toggles all come from the caller; changes go back out through the callbacks, and nothing here
 * keeps them as state.
 */
@Composable
internal fun searchResults(
    query: String,
    state: SearchResultsState,
    tab: SearchTab,
    dateFilter: DateFilter?,
    dateMenuExpanded: Boolean,
    showHidden: Boolean,
    showEmoji: Boolean,
    timePattern: String,
    onEventClick: (DisplayEvent, Long, Boolean) -> Unit,
    onEventLongClick: ((DisplayEvent) -> Unit)?,
    onTabSelected: (SearchTab) -> Unit,
    onDateChipClick: () -> Unit,
    onDateMenuDismiss: () -> Unit,
    onDateFilterSelected: (DateFilter) -> Unit,
    onCustomRangeClick: () -> Unit,
    onShowHiddenChange: (Boolean) -> Unit,
    onOpenSyncSettings: () -> Unit
) {
    // Returns early, so a too-short query shows only the keep-typing message, with no chips and no
    // list.
    if (state is SearchResultsState.TooShort) {
        searchMessage(stringResource(R.string.search_keep_typing), Modifier.fillMaxSize())
        return
    }
    // outcome stays null for any state other than Loaded. The chips still draw, without counts,
    // and no list or empty message appears.
    val outcome = (state as? SearchResultsState.Loaded)?.outcome
    val hasDateFilter = dateFilter != null
    // Each tab and each date filter keeps its own scroll position.
    val listState = key(if (hasDateFilter) "range:$dateFilter" else tab.name) { rememberLazyListState() }
    val scope = rememberCoroutineScope()
    val zoneId = LocalZoneId.current
    // Recomputed only when the query text changes; the words feed the bold highlighting in each
    // card.
    val words = remember(query) { SearchQuery.of(query).words }
    // Re-read when new results arrive or the zone changes, so relative phrases such as "tomorrow"
    // track the current day without reading the clock on every recomposition.
    val today = remember(zoneId, outcome) { LocalDate.now(zoneId) }
    val keyboard = LocalSoftwareKeyboardController.current
    // Keyed by listState, which is a new object for each tab or filter key, so the collector
    // restarts after a switch. It hides the keyboard as soon as any scroll starts.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
            if (scrolling) keyboard?.hide()
        }
    }
    Column(Modifier.fillMaxSize()) {
        if (outcome != null) {
            // The live-region node is added only once counts exist to announce.
            searchCountsAnnouncement(outcome, showHidden)
        }
        val upcomingLabel = stringResource(R.string.search_tab_upcoming)
        val pastLabel = stringResource(R.string.search_tab_past)
        val dateLabel = stringResource(R.string.filter_date)
        // Counts include hidden hits only while showHidden is on, matching what the list will
        // show.
        val upcomingCount = if (outcome != null) countFor(outcome, SearchTab.UPCOMING, showHidden) else null
        val pastCount = if (outcome != null) countFor(outcome, SearchTab.PAST, showHidden) else null
        // An active date filter always selects the date chip, whatever the tab.
        val selectedChip = when {
            hasDateFilter -> SearchChip.DATE
            tab == SearchTab.PAST -> SearchChip.PAST
            else -> SearchChip.UPCOMING
        }
        val context = LocalContext.current
        // This week and this month use fixed labels. A single day or custom range is formatted
        // from its actual start and end millis.
        val dateRangeLabel = when (dateFilter) {
            null -> null
            DateFilter.ThisWeek -> stringResource(R.string.search_date_this_week)
            DateFilter.ThisMonth -> stringResource(R.string.search_date_this_month)
            is DateFilter.SingleDay, is DateFilter.CustomRange -> remember(dateFilter, zoneId, context) {
                val (start, end) = dateFilter.getTimeRange(zoneId)
                val year = LocalDate.now(zoneId).year
                // The year is dropped only when both ends fall in the current year. A range
                // running from late December into January therefore shows years on both ends.
                val sameYear = Instant.ofEpochMilli(start).atZone(zoneId).year == year &&
                    Instant.ofEpochMilli(end).atZone(zoneId).year == year
                val flags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH or
                    (if (sameYear) DateUtils.FORMAT_NO_YEAR else DateUtils.FORMAT_SHOW_YEAR)
                // The range end is inclusive, formatDateRange expects it exclusive.
                DateUtils.formatDateRange(context, Formatter(), start, end + 1L, flags, zoneId.id).toString()
            }
        }
        searchChips(
            upcomingLabel = upcomingLabel,
            pastLabel = pastLabel,
            dateLabel = dateLabel,
            upcomingCount = upcomingCount,
            pastCount = pastCount,
            selected = selectedChip,
            dateRangeLabel = dateRangeLabel,
            dateIsCustom = dateFilter is DateFilter.SingleDay || dateFilter is DateFilter.CustomRange,
            onSelect = { chip ->
                if (chip == SearchChip.DATE) {
                    // The date chip only asks to open the menu; the chosen filter comes back
                    // through DateFilterMenu's callbacks.
                    onDateChipClick()
                } else {
                    val target = if (chip == SearchChip.PAST) SearchTab.PAST else SearchTab.UPCOMING
                    // A tab chip tapped while a date filter is active, or a different tab, goes to
                    // onTabSelected. Tapping the tab that is already shown scrolls its list back
                    // to the top instead.
                    if (hasDateFilter || target != tab) {
                        onTabSelected(target)
                    } else {
                        scope.launch { listState.animateScrollToItem(0) }
                    }
                }
            },
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            dateMenu = {
                DateFilterMenu(dateMenuExpanded, onDateMenuDismiss, onDateFilterSelected, onCustomRangeClick)
            }
        )
        if (outcome != null) {
            // The list is rebuilt only when one of its keys changes. newestFirst is true only for
            // the past tab; date ranges and upcoming lists keep the comparator's own order.
            val results = remember(outcome, tab, hasDateFilter, showHidden, zoneId) {
                val (visible, hidden, newestFirst) = when {
                    hasDateFilter -> Triple(outcome.range ?: emptyList<SearchHit>(), outcome.hiddenRange ?: emptyList<SearchHit>(), false)
                    tab == SearchTab.PAST -> Triple(outcome.past, outcome.hiddenPast, true)
                    else -> Triple(outcome.upcoming, outcome.hiddenUpcoming, false)
                }
                // Hidden hits are merged only when shown and present. The combined list is
                // re-sorted with byDate, reversed for the past tab. Otherwise the visible list is
                // used exactly as it arrived.
                if (showHidden && hidden.isNotEmpty()) {
                    var comparator = SearchSplitter.byDate(zoneId)
                    if (newestFirst) {
                        comparator = comparator.reversed()
                    }
                    (hidden + visible).sortedWith(comparator)
                } else {
                    visible
                }
            }
            // Same section choice as above, kept outside remember. It supplies the hidden count
            // for the empty-state chip and the membership test that marks cards as hidden.
            val hidden = when {
                hasDateFilter -> outcome.hiddenRange ?: emptyList()
                tab == SearchTab.PAST -> outcome.hiddenPast
                else -> outcome.hiddenUpcoming
            }
            // The section drives the empty message and the next/last wording on series cards.
            val section = when {
                hasDateFilter -> ResultsSection.RANGE
                tab == SearchTab.PAST -> ResultsSection.PAST
                else -> ResultsSection.UPCOMING
            }
            // Checks all six lists, so the no-matches message with its lookback hint appears only
            // when the query matched nothing in any section. An empty section with matches
            // elsewhere gets a section-specific message instead.
            val nothingMatched = outcome.upcoming.isEmpty() && outcome.past.isEmpty() &&
                outcome.hiddenUpcoming.isEmpty() && outcome.hiddenPast.isEmpty() &&
                outcome.range.isNullOrEmpty() && outcome.hiddenRange.isNullOrEmpty()
            // The empty state scrolls, so its messages and chips stay reachable when they don't
            // fit.
            if (results.isEmpty()) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(32.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (nothingMatched) {
                        noMatchesMessage(query, onOpenSyncSettings, outcome.lookbackDays)
                    } else {
                        val messageRes = when (section) {
                            ResultsSection.UPCOMING -> R.string.empty_no_upcoming_events
                            ResultsSection.PAST -> R.string.search_no_past_events
                            ResultsSection.RANGE -> R.string.search_no_events_in_dates
                        }
                        searchMessage(stringResource(messageRes))
                        // Counts past hits, including hidden ones only when showHidden is on. The
                        // chip that jumps to the past tab appears only under the upcoming section
                        // and only for a total above zero.
                        val pastTotal = countFor(outcome, SearchTab.PAST, showHidden)
                        if (section == ResultsSection.UPCOMING && pastTotal > 0) {
                            val showPastLabel = pluralStringResource(R.plurals.search_show_past, pastTotal, pastTotal)
                            AssistChip(
                                onClick = { onTabSelected(SearchTab.PAST) },
                                label = { Text(showPastLabel) },
                                modifier = Modifier.testTag("search_show_past")
                            )
                        }
                        // Offered only while hidden hits are not shown and this section has some.
                        // Its visible label is the bare number, for example "2", and the plural
                        // description gives the spoken meaning.
                        if (!showHidden && hidden.isNotEmpty()) {
                            val hiddenCount = hidden.size
                            val showHiddenDescription =
                                pluralStringResource(R.plurals.cd_search_show_hidden, hiddenCount, hiddenCount)
                            AssistChip(
                                onClick = { onShowHiddenChange(true) },
                                label = { Text(hiddenCount.toString()) },
                                modifier = Modifier
                                    .testTag("search_show_in_hidden")
                                    .semantics { contentDescription = showHiddenDescription }
                            )
                        }
                    }
                }
            } else {
                LazyColumn(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // A card is marked hidden only when hidden hits are being shown and the hit is
                    // in this section's hidden list, compared by equality.
                    items(results) { hit ->
                        searchResultCard(
                            hit = hit,
                            section = section,
                            words = words,
                            today = today,
                            isHidden = showHidden && hit in hidden,
                            showEmoji = showEmoji,
                            timePattern = timePattern,
                            onClick = { onEventClick(hit.displayEvent, hit.displayTs, hit.isSeries) },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}

/** Invisible node that announces the result counts to accessibility services. */
@Composable
internal fun searchCountsAnnouncement(outcome: SearchOutcome, includeHidden: Boolean) {
    // Both counts follow the same includeHidden rule as the chips, so the spoken totals match the
    // chip labels.
    val upcoming = countFor(outcome, SearchTab.UPCOMING, includeHidden)
    val past = countFor(outcome, SearchTab.PAST, includeHidden)
    val announcement = stringResource(
        R.string.search_announce,
        pluralStringResource(R.plurals.search_announce_upcoming, upcoming, upcoming),
        pluralStringResource(R.plurals.search_announce_past, past, past)
    )
    // Set as a polite live region, the 1dp node has its description announced again whenever the
    // counts change, without interrupting current speech.
    Box(
        Modifier
            .size(1.dp)
            .testTag("search_counts_announcement")
            .semantics {
                contentDescription = announcement
                liveRegion = LiveRegionMode.Polite
            }
    )
}

/**
 * Menu row whose spoken description comes from a separate string resource from its visible label.
 */
@Composable
internal fun dateMenuItem(labelRes: Int, descriptionRes: Int, onClick: () -> Unit) {
    val description = stringResource(descriptionRes)
    DropdownMenuItem(
        text = { Text(stringResource(labelRes)) },
        onClick = onClick,
        modifier = Modifier.semantics { contentDescription = description }
    )
}

/**
 * Bottom sheet for picking one day. It opens on the month of selectedMillis, or of the current
 * time when none is set, and passes the selection, start-of-week value and month state to
 * DayPickerContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun dayPickerSheet(
    selectedMillis: Long?,
    onDateSelected: (Long) -> Unit,
    onDismiss: () -> Unit,
    weekStart: Int
) {
    // skipPartiallyExpanded opens the sheet fully, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Falls back to the current time when nothing is selected. It is recomputed only when
    // selectedMillis changes.
    val initialMillis = remember(selectedMillis) { selectedMillis ?: System.currentTimeMillis() }
    // Remembered without keys, so it is set once, from the selection or the current time in the
    // system default zone, and then changes only through DayPickerContent. A later change of
    // selectedMillis does not move it.
    val displayedMonth = remember {
        val date = Instant.ofEpochMilli(selectedMillis ?: System.currentTimeMillis())
            .atZone(ZoneId.systemDefault()).toLocalDate()
        mutableStateOf(YearMonth.from(date))
    }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        DayPickerContent(selectedMillis, initialMillis, onDateSelected, weekStart, onDismiss, displayedMonth)
    }
}

/**
 * Row with a title that takes the remaining width and a text button at the end. The button's
 * spoken name comes from actionDescription, not from its visible label.
 */
@Composable
internal fun sectionHeader(
    title: String,
    actionLabel: String,
    actionDescription: String,
    onAction: () -> Unit,
    testTag: String
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).testTag(testTag),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        TextButton(
            onClick = onAction,
            modifier = Modifier.semantics { contentDescription = actionDescription }
        ) {
            Text(actionLabel)
        }
    }
}

/**
 * Centered, padded secondary-colored text, tagged search_message, filling whatever area the
 * modifier gives it.
 */
@Composable
internal fun searchMessage(message: String, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(
            text = message,
            modifier = Modifier.padding(32.dp).testTag("search_message"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The query is trimmed before being inserted into the message. The lookback line and the settings
 * button appear only for a limited lookback.
 */
@Composable
internal fun noMatchesMessage(query: String, onOpenSyncSettings: () -> Unit, lookbackDays: Int) {
    searchMessage(stringResource(R.string.search_no_matches, query.trim()))
    // Int.MAX_VALUE stands for an unlimited lookback, which needs no explanation.
    if (lookbackDays != Int.MAX_VALUE) {
        val lookbackLine = stringResource(
            R.string.search_lookback_line,
            formatLookbackPeriod(LocalResources.current, lookbackDays)
        )
        Text(
            text = lookbackLine,
            modifier = Modifier.testTag("search_lookback_line"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        val syncSettingsDescription = stringResource(R.string.cd_search_sync_settings)
        // Shows an icon only, so its spoken name comes entirely from the content description.
        TextButton(
            onClick = onOpenSyncSettings,
            modifier = Modifier
                .testTag("search_sync_settings")
                .semantics { contentDescription = syncSettingsDescription }
        ) {
            Icon(Icons.Outlined.Settings, contentDescription = null)
        }
    }
}

/**
 * Card for one hit. It has a calendar-colored dot, a title with query words in bold, a line giving
 * the date and how far that date is from today, and, when the hit has a reason, a line saying
 * which field matched. Hidden, declined or cancelled states set the card's alpha and its spoken
 * state.
 */
@Composable
internal fun searchResultCard(
    hit: SearchHit,
    section: ResultsSection,
    words: List<String>,
    today: LocalDate,
    isHidden: Boolean,
    showEmoji: Boolean,
    timePattern: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val displayEvent = hit.displayEvent
    val calendarColor = Color(displayEvent.calendarColor)
    // Events without their own color use the calendar color for the card fill.
    val eventColor = Color(displayEvent.eventColor ?: displayEvent.calendarColor)
    val fillAlpha = cardFillAlpha(displayEvent)
    val zoneId = LocalZoneId.current
    val titleStyle = LocalTextStyle.current.copy(fontWeight = FontWeight.Medium)

    // A var because series hits get wrapped in a next/last template below. The remember block
    // builds only the plain date text.
    var whenText = remember(hit, timePattern, zoneId) {
        val startTs = displayEvent.startTs
        val endTs = displayEvent.endTs
        val allDay = displayEvent.isAllDay
        val dateFormatter = DateTimeFormatter.ofPattern(DateTimeUtils.localizedPattern("yMMMd"), Locale.getDefault())
        val timeFormatter = DateTimeFormatter.ofPattern(timePattern, Locale.getDefault())
        val startDate = DateTimeUtils.eventTsToLocalDate(startTs, allDay, zoneId)
        val endDate = DateTimeUtils.eventTsToLocalDate(endTs, allDay, zoneId)
        val multiDay = DateTimeUtils.spansMultipleDays(startTs, endTs, allDay, zoneId)
        // A multi-day event reads "start → end". A timed single-day event reads "date · start
        // time". An all-day single-day event shows its date only. Series hits get a marker symbol
        // appended.
        buildString {
            append(startDate.format(dateFormatter))
            if (multiDay) {
                append(" \u2192 " + endDate.format(dateFormatter))
            } else if (!allDay) {
                append(" \u00b7 " + Instant.ofEpochMilli(startTs).atZone(zoneId).format(timeFormatter))
            }
            if (hit.isSeries) {
                append(" \ud83d\udd01")
            }
        }
    }
    // Series in the date-range section keep the plain text. Elsewhere, search_next is used for
    // upcoming and search_last for past.
    if (hit.isSeries && section != ResultsSection.RANGE) {
        whenText = if (section == ResultsSection.UPCOMING) {
            stringResource(R.string.search_next, whenText)
        } else {
            stringResource(R.string.search_last, whenText)
        }
    }

    // Computed the same way as startDate inside the remember block, so the relative phrase refers
    // to the same day as the date text.
    val startDate = DateTimeUtils.eventTsToLocalDate(displayEvent.startTs, displayEvent.isAllDay, zoneId)
    // Picks the phrase from the day gap. 0 gives the "this day" form, and ±1 the single next or
    // last day. 2 to 6 days are counted in days. Gaps under a full calendar month use whole weeks,
    // so 20 days gives 20/7 = 2 weeks. Under 24 months the gap is counted in months, and beyond
    // that in whole years, so 30 months gives 2. months is measured from the earlier date to the
    // later, so it is never negative.
    val relativeText = remember(today, startDate) {
        val formatter = RelativeDateTimeFormatter.getInstance(ULocale.forLocale(Locale.getDefault()))
        val days = ChronoUnit.DAYS.between(today, startDate)
        val direction = if (days < 0L) {
            RelativeDateTimeFormatter.Direction.LAST
        } else {
            RelativeDateTimeFormatter.Direction.NEXT
        }
        val months = if (days < 0L) {
            ChronoUnit.MONTHS.between(startDate, today)
        } else {
            ChronoUnit.MONTHS.between(today, startDate)
        }
        val absDays = abs(days)
        when {
            days == 0L -> formatter.format(
                RelativeDateTimeFormatter.Direction.THIS,
                RelativeDateTimeFormatter.AbsoluteUnit.DAY
            )
            absDays == 1L -> formatter.format(direction, RelativeDateTimeFormatter.AbsoluteUnit.DAY)
            absDays < 7L -> formatter.format(
                absDays.toDouble(), direction, RelativeDateTimeFormatter.RelativeUnit.DAYS
            )
            months == 0L -> formatter.format(
                (absDays / 7L).toDouble(), direction, RelativeDateTimeFormatter.RelativeUnit.WEEKS
            )
            months < 24L -> formatter.format(
                months.toDouble(), direction, RelativeDateTimeFormatter.RelativeUnit.MONTHS
            )
            else -> formatter.format(
                (months / 12L).toDouble(), direction, RelativeDateTimeFormatter.RelativeUnit.YEARS
            )
        }
    }
    val dateLine = stringResource(R.string.search_date_relative, whenText, relativeText)

    val resources = LocalResources.current
    // Events of the Room kind go through formatEventTitle with the hit's display timestamp. Events
    // of the Device kind get only the emoji formatting.
    val title = remember(hit, showEmoji) {
        when (displayEvent) {
            is DisplayEvent.Room -> formatEventTitle(displayEvent.event, hit.displayTs, showEmoji, resources)
            is DisplayEvent.Device -> EmojiMatcher.formatWithEmoji(displayEvent.title, showEmoji)
        }
    }

    val reason = hit.reason
    // No reason line when hit.reason is null. Otherwise the label names which of location, notes
    // or guest matched.
    val reasonText = if (reason == null) {
        null
    } else {
        stringResource(
            when (reason.field) {
                MatchField.LOCATION -> R.string.search_reason_location
                MatchField.NOTES -> R.string.search_reason_notes
                MatchField.GUEST -> R.string.search_reason_guest
            }
        )
    }

    // When there is no state text, no stateDescription is added, and the card is announced by its
    // content alone.
    val stateText = eventStateDescription(isHidden, displayEvent.isDeclinedByMe, displayEvent.isCancelled)
    val baseModifier = modifier
        .fillMaxWidth()
        .alpha(declinedCardAlpha(isHidden, displayEvent.isDeclinedByMe, displayEvent.isCancelled))
    val stateModifier = if (stateText != null) {
        Modifier.semantics { stateDescription = stateText }
    } else {
        Modifier
    }
    // Alpha is applied before clickable, so the whole card dims, while taps on it still work.
    Card(
        modifier = baseModifier.then(stateModifier).clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = eventColor.copy(alpha = fillAlpha))
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The dot always uses the calendar color, even when the card fill uses the event's own
            // color.
            Box(Modifier.size(10.dp).background(calendarColor, CircleShape))
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                // Query words are shown in bold inside the title.
                val highlightedTitle = buildAnnotatedString {
                    append(title)
                    words.forEach { word ->
                        if (word.isNotEmpty()) {
                            // Case-insensitive scan for every occurrence, restarting after each
                            // match. For "Team team" and the word "team", both spans are bolded.
                            // Empty words are skipped because indexOf of an empty string would
                            // keep matching at the same index and never advance.
                            var from = title.indexOf(word, ignoreCase = true)
                            while (from >= 0) {
                                addStyle(SpanStyle(fontWeight = FontWeight.Bold), from, from + word.length)
                                from = title.indexOf(word, from + word.length, ignoreCase = true)
                            }
                        }
                    }
                }
                // Long titles stop at two lines and end with an ellipsis.
                Text(highlightedTitle, style = titleStyle, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Text(
                    text = dateLine,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                if (reasonText != null) {
                    Text(
                        text = reasonText,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }
}

/**
 * Returns the visible size, plus the hidden size when includeHidden is set: 3 upcoming and 2
 * hidden give 5, or 3 without hidden. Date-range lists are never counted here.
 */
internal fun countFor(outcome: SearchOutcome, tab: SearchTab, includeHidden: Boolean): Int = when (tab) {
    SearchTab.UPCOMING -> outcome.upcoming.size + if (includeHidden) outcome.hiddenUpcoming.size else 0
    SearchTab.PAST -> outcome.past.size + if (includeHidden) outcome.hiddenPast.size else 0
}
