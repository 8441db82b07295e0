package org.zenvira.kashcal.ui.viewmodels

import unnamed.DeviceEvent

/**
 * The snapshot of a device event as it was when the drag started.
 */
typealias DroppedEvent = DeviceEvent

/** Whether the dragged event was all-day when the drag started. */
val DroppedEvent.sourceAllDay: Boolean get() = isAllDay

/** The start an all-day drop is matched on (all-day rows start at UTC midnight). */
val DroppedEvent.allDayStartTs: Long get() = startTs
