/*
 * Root object of the holiday catalog; a missing list decodes as empty.
 */
package org.zenvira.kashcal.domain.catalog

import kotlinx.serialization.Serializable

@Serializable
internal data class HolidayCatalogFile(
    val entries: List<HolidayCatalogEntry> = emptyList()
)
