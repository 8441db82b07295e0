package org.zenvira.kashcal.data.db.dao

/**
 * Minimal event row for invitation links: the event's id, its URL and its
 * [org.zenvira.kashcal.data.db.entity.Event.description].
 */
data class InvitationLinkRow(val id: Long, val url: String?, val description: String?)
