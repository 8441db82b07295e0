package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.data.db.entity.Event

/** Handle to the event being deleted, in whichever shape the caller has. */
sealed interface PendingDelete {
    /**
     * Declared here so Device and Room carry the same occurrence context, and callers can read
     * these four values without branching on the variant.
     */
    val occurrenceTs: Long
    val masterStartTs: Long
    val isDetachedException: Boolean
    val isAllDay: Boolean

    /** Device path: a master events.id + occurrence + calendarId context. */
    data class Device(
        val masterEventId: Long,
        val calendarId: Long,
        override val occurrenceTs: Long,
        override val masterStartTs: Long,
        override val isDetachedException: Boolean,
        override val isAllDay: Boolean
    ) : PendingDelete

    /** Room path: an already-resolved row. */
    data class Room(
        val event: Event,
        override val occurrenceTs: Long,
        override val masterStartTs: Long,
        override val isDetachedException: Boolean,
        override val isAllDay: Boolean
    ) : PendingDelete
}
