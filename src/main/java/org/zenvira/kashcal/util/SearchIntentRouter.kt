package org.zenvira.kashcal.util

import android.content.Context
import android.content.Intent
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.ui.viewmodels.PendingAction

/**
 * Builds and consumes the intent sources that open the Search panel: a tap on an event's
 * tag chip (opens Search pre-filtered by that tag) and Search from the home-screen widget.
 * Pure string logic only.
 */
object SearchIntentRouter {

    /** Extra carrying the tag id a chip tap opens Search pre-filtered by. */
    const val EXTRA_TAG = "search_tag"

    /** Upper bound on the routed tag id; a deep link is untrusted input. */
    const val MAX_TAG_LENGTH = 200

    /**
     * Programmatic "open Search on tag [tag]" intent. Sets both the action flag and the tag
     * extra so a chip tap reopens the same Search panel the widget opens (one navigation path).
     * CLEAR_TOP|SINGLE_TOP deliver to the running MainActivity's onNewIntent, so no
     * MainActivity instance is constructed.
     */
    fun tagSearchIntent(context: Context, tag: String): Intent =
        Intent(context, MainActivity::class.java)
            .putExtra("widget_action", "open_search")
            .putExtra(EXTRA_TAG, tag)
            .addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            )

    /**
     * Maps a launch/new intent carrying the "open_search" action to a Search action.
     * A carried tag becomes [PendingAction.OpenTagSearch] (truncated to [MAX_TAG_LENGTH]);
     * a missing/blank tag degrades to a bare [PendingAction.OpenSearch] (open Search,
     * no filter) rather than failing the open.
     */
    fun route(intent: Intent?): PendingAction? {
        if (intent == null) return null
        val action = intent.getStringExtra("widget_action")
        // A missing or different action yields null, meaning no Search action for this intent.
        if (action != "open_search") return null
        // Truncation runs before the blank check, so a 250-char tag keeps its first 200 chars, and
        // a tag whose first 200 chars are whitespace falls back to bare OpenSearch even if later
        // text follows.
        val tagId = intent.getStringExtra(EXTRA_TAG)
            ?.take(MAX_TAG_LENGTH)?.takeIf { it.isNotBlank() }
        // A blank tag degrades to an unfiltered Search.
        return if (tagId != null) PendingAction.OpenTagSearch(tagId) else PendingAction.OpenSearch
    }

    /**
     * Detach a consumed search-routing intent: clear BOTH [EXTRA_TAG] and the action so
     * activity recreation (rotation, theme change, process death) can't re-fire
     * the action with a missing tag and yank the user back to a bare Search panel.
     */
    fun consume(intent: Intent) {
        // Both extras go together; leaving the action alone would make a later route() return bare
        // OpenSearch.
        intent.removeExtra(EXTRA_TAG)
        intent.removeExtra("widget_action")
    }
}
