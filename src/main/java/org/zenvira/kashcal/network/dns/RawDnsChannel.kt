package org.zenvira.kashcal.network.dns

/**
 * Sends a raw DNS query over a specific transport and returns the response
 * message bytes (RFC 1035 §4.1). Implementations throw on transport errors.
 */
interface RawDnsChannel {
    /**
     * nsType is the numeric DNS record type, e.g. 33 for SRV.
     */
    suspend fun query(fqdn: String, nsType: Int): ByteArray
}
