package org.zenvira.kashcal.sync.strategy

/**
 * Result of conflict resolution.
 */
sealed class ConflictResult {
    /** Server version kept, local changes discarded */
    data object ServerVersionKept : ConflictResult()

    /** Local version pushed to server successfully */
    data object LocalVersionPushed : ConflictResult()

    /** Local event marked as deleted */
    data object LocalDeleted : ConflictResult()

    /** Conflict marked for manual resolution by user */
    data object MarkedForManualResolution : ConflictResult()

    /** Event not found locally */
    data object EventNotFound : ConflictResult()

    /** Calendar mismatch */
    data object CalendarMismatch : ConflictResult()

    /** Error occurred during resolution */
    data class Error(val message: String) : ConflictResult()

    /** Whether the conflict was resolved */
    val isSuccess: Boolean
        get() = this is ServerVersionKept || this is LocalVersionPushed || this is LocalDeleted ||
            this is MarkedForManualResolution
}
