package org.zenvira.kashcal.ui.components

import android.content.res.Resources
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.EmojiMatcher
import org.zenvira.kashcal.domain.model.DisplayEvent

/*
 * The title an event is shown with.
 */

/**
 * [event]'s title, or "(No title)" when it has none, with its matching emoji (`domain.EmojiMatcher`)
 * in front when [showEmojis].
 */
fun formatDisplayEventTitle(event: DisplayEvent, showEmojis: Boolean, resources: Resources): String =
    EmojiMatcher.formatWithEmoji(event.title.ifBlank { resources.getString(R.string.event_untitled) }, showEmojis)
