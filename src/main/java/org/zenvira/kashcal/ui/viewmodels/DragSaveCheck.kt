package org.zenvira.kashcal.ui.viewmodels

/**
 * Outcome of comparing a dropped (moved) event snapshot against its current stored form. Drives
 * whether a drag-to-move save may proceed.
 */
enum class DragSaveCheck {
    /** Stored row still matches the dropped snapshot exactly — safe to write the moved time. */
    FRESH,
    /** Stored row was changed under the drag. */
    CHANGED,
    /** Stored row no longer exists or is soft-deleted. */
    GONE
}
