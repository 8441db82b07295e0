package org.zenvira.kashcal.sync.client.model

/** A calendar collection listed in a calendar home set, with its full [collectionUrl]. */
data class CalDavCalendar(
    val href: String,
    val displayName: String,
    val color: String?,
    val ctag: String?,
    val isReadOnly: Boolean,
    val supportedComponents: Set<String>,
    val collectionUrl: String
)
