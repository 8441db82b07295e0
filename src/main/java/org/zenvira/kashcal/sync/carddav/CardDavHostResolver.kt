package org.zenvira.kashcal.sync.carddav

import org.zenvira.kashcal.network.dns.SrvResolver
import org.zenvira.kashcal.network.dns.SrvResult
import org.zenvira.kashcal.network.dns.SrvSelection
import org.zenvira.kashcal.network.dns.TxtResolver

/**
 * Finds a domain's CardDAV server through DNS (RFC 6764): the `_carddavs._tcp` SRV record gives
 * host and port, its TXT record the context path.
 */
class CardDavHostResolver(
    private val srvResolver: SrvResolver,
    private val txtResolver: TxtResolver
) {
    /** The service URL for [domain], or null when the domain publishes none. */
    suspend fun resolve(domain: String): String? {
        val found = srvResolver.resolve("carddavs", "tcp", domain) as? SrvResult.Found ?: return null
        // A target of "." says the service is not offered.
        val record = SrvSelection.order(found.records, Math::random).firstOrNull { it.target.isNotEmpty() && it.target != "." } ?: return null
        val path = txtResolver.resolve("_carddavs._tcp.$domain").firstOrNull { it.startsWith("path=") }?.removePrefix("path=")
        val port = if (record.port == 443) "" else ":${record.port}"
        return "https://${record.target.trimEnd('.')}$port${path ?: "/"}"
    }
}
