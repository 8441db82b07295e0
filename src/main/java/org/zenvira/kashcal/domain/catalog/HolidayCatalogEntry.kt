package org.zenvira.kashcal.domain.catalog

import kotlinx.serialization.Serializable

/** A holiday feed entry: display name and feed URL. */
@Serializable
data class HolidayCatalogEntry(
    val name: String,
    val url: String
)
