package org.zenvira.kashcal.ui.components

import android.content.res.Resources
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.model.DisplayEvent

/*
 * Written here (the first commit lacks the file), from its callers (planner rows, event cards,
 * the month grid, the print view model): the title an event is shown with.
 */

/**
 * [event]'s title, or "(No title)" when it has none. The matching emoji that [showEmojis] asks for
 * comes from `domain.EmojiMatcher`, which the first commit lacks; until it exists titles show
 * without one.
 */
fun formatDisplayEventTitle(event: DisplayEvent, showEmojis: Boolean, resources: Resources): String =
    event.title.ifBlank { resources.getString(R.string.event_untitled) }
