package org.zenvira.kashcal.data.ics

/**
 * iTIP METHOD values (RFC 5546). [REQUEST] and [CANCEL] count as invitations.
 */
enum class ImportMethod {
    PUBLISH, REQUEST, REPLY, ADD, CANCEL, REFRESH, COUNTER, DECLINECOUNTER;

    val isInvitation: Boolean get() = this == REQUEST || this == CANCEL

    companion object {
        /**
         * Null or unknown values give null; whitespace and case are ignored, so " request " yields
         * REQUEST.
         */
        fun fromValue(value: String?): ImportMethod? {
            val trimmed = value?.trim() ?: return null
            return entries.firstOrNull { it.name.equals(trimmed, ignoreCase = true) }
        }
    }
}
