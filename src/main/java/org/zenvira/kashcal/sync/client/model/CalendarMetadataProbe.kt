package org.zenvira.kashcal.sync.client.model

/** The properties one Depth 0 PROPFIND on a calendar returns: ctag, name, colour and write access. */
data class CalendarMetadataProbe(
    val ctag: String?,
    val displayName: String?,
    val color: String?,
    val isReadOnly: Boolean
)
