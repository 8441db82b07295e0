package org.zenvira.kashcal.domain.ics

/** Where an import will land. */
enum class ImportTarget { CALDAV, LOCAL, DEVICE }
