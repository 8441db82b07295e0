package org.zenvira.kashcal.ui.components

import android.content.res.Resources
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.changes.RecentChangeEntry

/**
 * The one-line summary of a sync's changes ("3 events changed"), counted per event; null when
 * there are none.
 */
fun generateSnackbarMessage(changes: List<RecentChangeEntry>, resources: Resources): String? {
    val count = changes.distinctBy { it.eventUid to it.instanceTs }.size
    if (count == 0) return null
    return resources.getQuantityString(R.plurals.recent_changes_snackbar, count, count)
}
