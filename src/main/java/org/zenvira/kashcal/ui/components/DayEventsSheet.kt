/*
 * Shows a full-height modal bottom sheet for one day's events. It has a header with the localized
 * date and previous/next arrows, a swipeable body whose event list slides when the day changes,
 * and a button to create an event on that day. DayEventsSheet owns the sheet and header and passes
 * each DayDetailState to DayEventsList through AnimatedContent keyed by dayCode. daySlide compares
 * day codes to pick the slide direction. The sheet never changes the day itself: arrows and swipes
 * only report -1 or +1 through onDayOffset, and the new day arrives as a new state from the
 * caller.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel
import org.zenvira.kashcal.ui.viewmodels.DayDetailState
import org.zenvira.kashcal.util.DateTimeUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Test tag on the body box that carries the swipe gesture; it is public so UI tests can find and
 * swipe that area.
 */
const val DAY_SHEET_BODY_TAG = "day_sheet_body"

/**
 * Bottom sheet displaying events for a selected date in calendar view.
 *
 * Supports navigation to previous/next day and new event creation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DayEventsSheet(
    state: DayDetailState,
    showEventEmojis: Boolean,
    timePattern: String,
    onEventClick: (CalendarEvent, Long) -> Unit,
    onDeviceEventClick: (DisplayEvent) -> Unit,
    onDaySelected: (Long) -> Unit,
    onDismiss: () -> Unit,
    onDayOffset: (Int) -> Unit,
    attendeesByEventId: Map<Long, List<AttendeeUiModel>> = emptyMap()
) {
    // skipPartiallyExpanded opens the sheet straight to full expansion with no half-height stop,
    // which matches the fillMaxHeight modifier below.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // SimpleDateFormat needs a java.util.Locale, so the Compose locale is unwrapped to its
    // platform form.
    val locale = LocalLocale.current.platformLocale

    // The formatter is rebuilt only when the locale changes. DateTimeUtils.localizedPattern turns
    // the skeleton into the pattern string the formatter uses.
    val titleFormatter: DateFormat = remember(locale) {
        SimpleDateFormat(DateTimeUtils.localizedPattern("yEEEEMMMMd"), locale)
    }
    // SimpleDateFormat fixes its zone when created, so the zone is reset on every recomposition.
    // This makes the title follow a change of the default zone even though the instance is
    // remembered.
    titleFormatter.timeZone = TimeZone.getDefault()

    // dateMs is epoch milliseconds read in the default zone, so a timestamp at local midnight is
    // titled as that local day.
    val dateTitle = titleFormatter.format(Date(state.dateMs))

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxHeight(),
        sheetState = sheetState
    ) {
        // paneTitle lets accessibility services announce the date when the sheet pane appears or
        // changes.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .semantics { paneTitle = dateTitle }
        ) {
            // Navigation header: < month day year >
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The arrows are enabled by the state's canGoBack and canGoForward flags, so a
                // disabled arrow never reports an offset.
                IconButton(onClick = { onDayOffset(-1) }, enabled = state.canGoBack) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        contentDescription = "Previous day"
                    )
                }
                // weight(1f) gives the title all width left between the two arrows, so it stays
                // centered however long the localized date is. heading() lets screen readers jump
                // to it.
                Text(
                    text = dateTitle,
                    modifier = Modifier
                        .weight(1f)
                        .semantics { heading() },
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                IconButton(onClick = { onDayOffset(1) }, enabled = state.canGoForward) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = "Next day"
                    )
                }
            }

            // The body takes all height under the header. daySwipeNavigation gets the same flags
            // as the arrows, so swipes and arrows are limited in the same directions.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .testTag(DAY_SHEET_BODY_TAG)
                    .daySwipeNavigation(
                        canGoBack = state.canGoBack,
                        canGoForward = state.canGoForward,
                        onDayOffset = onDayOffset
                    )
            ) {
                // weight(1f, fill = false) lets the list grow only up to the space left, so a
                // short list keeps the button just below it and a long list scrolls with the
                // button at the bottom. Because contentKey is dayCode, a new state for the same
                // day, such as reloaded events, updates in place without sliding.
                Column(modifier = Modifier.fillMaxSize()) {
                    // Only the event list slides on day change; the header stays in place.
                    AnimatedContent(
                        targetState = state,
                        modifier = Modifier.weight(1f, fill = false),
                        transitionSpec = { daySlide() },
                        label = "day-sheet-day",
                        contentKey = { it.dayCode }
                    ) { shown ->
                        DayEventsList(
                            state = shown,
                            showEventEmojis = showEventEmojis,
                            timePattern = timePattern,
                            attendeesByEventId = attendeesByEventId,
                            onEventClick = onEventClick,
                            onDeviceEventClick = onDeviceEventClick
                        )
                    }

                    // The new-event button reads state.dateMs from the current state, not the
                    // animating one, so during a slide it targets the day being moved to.
                    Spacer(modifier = Modifier.height(8.dp))

                    // New event button
                    TextButton(
                        onClick = { onDaySelected(state.dateMs) },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = "+ New event")
                    }
                }
            }
        }
    }
}

/**
 * Renders one day's events: a centered message when the list is empty, otherwise a lazy list of
 * EventCards with 8dp gaps.
 */
@Composable
private fun DayEventsList(
    state: DayDetailState,
    showEventEmojis: Boolean,
    timePattern: String,
    attendeesByEventId: Map<Long, List<AttendeeUiModel>>,
    onEventClick: (CalendarEvent, Long) -> Unit,
    onDeviceEventClick: (DisplayEvent) -> Unit
) {
    when {
        state.events.isEmpty() -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 32.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.day_events_no_events),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        else -> {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Keys join the source kind, the event id and the start time. Room and device ids
                // therefore cannot collide, and two occurrences of one event on the same day stay
                // distinct rows. Each row works out isPast from its end time, end day and all-day
                // flag. It looks up attendees by Room event id, and a missing entry gives an empty
                // list.
                items(
                    state.events,
                    key = { event ->
                        when (event) {
                            is DisplayEvent.Room ->
                                "room-${event.event.id}-${event.occurrence.startTs}"
                            is DisplayEvent.Device ->
                                "device-${event.instance.eventId}-${event.startTs}"
                        }
                    }
                ) { event ->
                    val isPast = DateTimeUtils.isEventPast(event.endTs, event.endDay, event.isAllDay)
                    // Device rows never have a Room-side attendee roster.
                    val instanceAttendees = when (event) {
                        is DisplayEvent.Room ->
                            attendeesByEventId[event.event.id].orEmpty()
                        is DisplayEvent.Device -> emptyList()
                    }
                    // For Room events the click passes the occurrence start, so the caller can
                    // tell which instance of a repeating event was chosen. The card also gets the
                    // sheet's dateMs.
                    EventCard(
                        event = event,
                        isPast = isPast,
                        dateMs = state.dateMs,
                        showEventEmojis = showEventEmojis,
                        timePattern = timePattern,
                        attendees = instanceAttendees,
                        onClick = {
                            when (event) {
                                is DisplayEvent.Room ->
                                    onEventClick(event.event, event.occurrence.startTs)
                                is DisplayEvent.Device -> {
                                    // Device events are passed whole, since they carry their own
                                    // instance and start data.
                                    onDeviceEventClick(event)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

// Moving to a later day slides towards the start edge, to an earlier day towards the end edge.
private fun AnimatedContentTransitionScope<DayDetailState>.daySlide(): ContentTransform {
    // A higher target dayCode, as when moving forward one day, slides both old and new content
    // toward the start edge, so the next day enters from the end edge. Equal codes never reach
    // here as a slide, because AnimatedContent only animates when the contentKey changes.
    if (targetState.dayCode > initialState.dayCode) {
        return slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) togetherWith
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
    }
    // Moving to an earlier day slides toward the end edge. Start and End follow layout direction,
    // so in right-to-left layouts the motion mirrors.
    return slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) togetherWith
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
}
