package org.zenvira.kashcal.domain.catalog

/** A holiday catalog entry as the holiday picker lists it, marked when its feed is already added. */
data class MarkedHolidayEntry(
    val entry: HolidayCatalogEntry,
    val alreadyAdded: Boolean,
)
