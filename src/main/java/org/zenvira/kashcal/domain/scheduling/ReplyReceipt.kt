package org.zenvira.kashcal.domain.scheduling

/**
 * Delivery receipt of an RSVP reply.
 */
enum class ReplyReceipt { Pending, Sent, NotDelivered }
