package org.zenvira.kashcal.ui.viewmodels

/**
 * Result of saving a moved event instance.
 */
enum class MoveSaveOutcome {
    /** The move was saved. */
    SAVED,

    /** The event changed in the meantime; the move was not saved. */
    CHANGED,

    /** The event no longer exists; nothing was saved. */
    GONE,

    /** Saving failed. */
    FAILED,
}
