package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.data.db.entity.Event

/** A target event and its optional occurrence timestamp. */
data class RecentChangeTarget(val event: Event, val occurrenceTs: Long?)
