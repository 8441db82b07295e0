package org.zenvira.kashcal.network.dns

/** A parsed DNS SRV record (RFC 2782). */
data class SrvRecord(
    val priority: Int,
    val weight: Int,
    val port: Int,
    val target: String
)
