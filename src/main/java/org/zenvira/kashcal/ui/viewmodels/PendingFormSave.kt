package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.ui.components.EventFormState

/**
 * Context about a detected recurring event edit, held while the user picks
 * which scope to apply.
 */
data class PendingFormSave(
    val formState: EventFormState,
    val occurrenceTs: Long,
    val originalRrule: String?,
    /** Start timestamp of the master row. */
    val masterStartTs: Long,
    /** True iff the edited row is a detached exception. */
    val isDetachedException: Boolean,
    /** True when editing a device-source recurring instance. */
    val isRecurringDevice: Boolean = false,
    /** Loaded `isAllDay` snapshot. */
    val loadedIsAllDay: Boolean = false,
    /** `true` only when the form save changes the occurrence's date. */
    val occurrenceDateChanged: Boolean = false
)
