package org.zenvira.kashcal.network.dns

/** Resolves the SRV records for `_service._proto.domain`. */
interface SrvResolver {
    /**
     * Pass bare labels; the implementation adds the leading underscores itself.
     */
    suspend fun resolve(service: String, proto: String, domain: String): SrvResult
}
