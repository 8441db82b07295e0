package org.zenvira.kashcal.sync.notification

/** Up to this many changes are listed line by line; more are summed up by calendar. */
internal const val MAX_LISTED_CHANGES = 3
