package org.zenvira.kashcal.ui.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import org.zenvira.kashcal.R

/*
 * How an event that is past (or hidden), declined by the user or cancelled looks in the cards, rows
 * and grids (PlannerComposables, SearchComposables, EventCardsLayout, MonthGridContent2): faded, its
 * title struck through when declined or cancelled, and a state that screen readers say.
 */

/** The card's alpha: declined and cancelled events fade more than past ones. */
fun declinedCardAlpha(isPast: Boolean, isDeclined: Boolean, isCancelled: Boolean): Float = when {
    isDeclined || isCancelled -> 0.5f
    isPast -> 0.6f
    else -> 1f
}

/** A declined or cancelled event's title is struck through. */
fun declinedTitleDecoration(isDeclined: Boolean, isCancelled: Boolean): TextDecoration? =
    if (isDeclined || isCancelled) TextDecoration.LineThrough else null

/** The state's text: cancelled before declined before past; null for an ordinary event. */
@StringRes
fun eventStateRes(isPast: Boolean, isDeclined: Boolean, isCancelled: Boolean): Int? = when {
    isCancelled -> R.string.event_state_cancelled
    isDeclined -> R.string.event_state_declined
    isPast -> R.string.event_state_past
    else -> null
}

/** The state a screen reader says for the event, or null. */
@Composable
fun eventStateDescription(isPast: Boolean, isDeclined: Boolean, isCancelled: Boolean): String? =
    eventStateRes(isPast, isDeclined, isCancelled)?.let { stringResource(it) }
