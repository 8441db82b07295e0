package org.zenvira.kashcal.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * At-most-one-open reveal-row controller, keyed by [Long] ids.
 */
class RevealedRow {
    var openId: Long? by mutableStateOf(null)
        private set
    var confirmingId: Long? by mutableStateOf(null)

    fun set(id: Long, open: Boolean) {
        if (open) {
            openId = id
            confirmingId = null       // opening a different row cancels a pending confirm
        } else if (openId == id) {
            openId = null
        }
    }

    /** Close any open row; a pending confirm is left as it is. */
    fun closeOpen() { openId = null }

    fun close(): Boolean {
        // This returns true if anything was open or confirming, so the caller knows the call did
        // something.
        val handled = openId != null || confirmingId != null
        openId = null
        confirmingId = null
        return handled
    }

    /**
     * The action runs only when nothing was open or confirming.
     */
    fun closeOr(action: () -> Unit) { if (!close()) action() }
}
