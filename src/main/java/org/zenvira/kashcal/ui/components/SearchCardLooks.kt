package org.zenvira.kashcal.ui.components

import android.content.res.Resources
import android.provider.CalendarContract
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.EmojiMatcher
import org.zenvira.kashcal.domain.model.DisplayEvent

/*
 * The card's fill and the title an app event is shown with.
 */

/** The alpha of a card's colour fill: a free (transparent) event is filled lighter than a busy one. */
fun cardFillAlpha(event: DisplayEvent): Float {
    val free = when (event) {
        is DisplayEvent.Room -> event.event.transp == "TRANSPARENT"
        is DisplayEvent.Device -> event.instance.availability == CalendarContract.Events.AVAILABILITY_FREE
    }
    return if (free) 0.1f else 0.2f
}

/**
 * [event]'s title shown for its occurrence at [occurrenceTs]: "(No title)" when blank, with its
 * emoji in front when [showEmoji] (EmojiMatcher).
 */
fun formatEventTitle(event: Event, occurrenceTs: Long, showEmoji: Boolean, resources: Resources): String =
    EmojiMatcher.formatWithEmoji(event.title.ifBlank { resources.getString(R.string.event_untitled) }, showEmoji)
