package org.zenvira.kashcal.ui.viewmodels

import android.util.Log

import java.util.concurrent.CancellationException

import org.zenvira.kashcal.domain.model.DisplayEvent

/** Which repeat scopes the drop can't use, so the sheet greys them out. On a lookup
 *  error, both all-events and this-and-future are reported as blocked. */
internal suspend fun HomeViewModel.blockedScopesFor(dropped: DisplayEvent, droppedStartTs: Long): Set<EditScope> =
    try {
        when (dropped) {
            is DisplayEvent.Room -> blockedDragScopes(dropped, droppedStartTs)
            is DisplayEvent.Device -> blockedDeviceDragScopes(dropped, droppedStartTs)
        }
    } catch (ce: CancellationException) {
        // Caught before the general handler so a cancelled lookup isn't reported as blocked
        // scopes.
        throw ce
    } catch (e: Exception) {
        Log.w("HomeViewModel", "Couldn't check the drop's scopes", e)
        // If the lookup fails, both wider scopes are blocked rather than allowed.
        setOf(EditScope.ALL_EVENTS, EditScope.THIS_AND_FUTURE)
    }
