package org.zenvira.kashcal.network.dns

import kotlin.coroutines.cancellation.CancellationException

/**
 * [SrvResolver] composing [RawDnsChannel] with [SrvWireParser] and
 * [SrvSelection]. A throwing query (other than by cancellation) and a
 * [SrvParseResult.Failed] parse both become [SrvResult.Error].
 */
class SrvResolverImpl(
    private val channel: RawDnsChannel,
    private val rng: () -> Double = Math::random
) : SrvResolver {

    private companion object {
        /**
         * DNS resource record type code for SRV.
         */
        private const val TYPE_SRV = 33
    }

    override suspend fun resolve(service: String, proto: String, domain: String): SrvResult {
        val fqdn = "_${service}._${proto}.${domain}"
        val bytes = try {
            channel.query(fqdn, TYPE_SRV)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other thrown Exception becomes Error; a null message falls back to the exception's
            // class name.
            return SrvResult.Error(e.message ?: e::class.java.simpleName)
        }
        return when (val res = SrvWireParser.parse(bytes)) {
            is SrvParseResult.Records ->
                SrvResult.Found(SrvSelection.order(res.records, rng))
            SrvParseResult.NotAvailable  -> SrvResult.NotAvailable
            SrvParseResult.NoRecords     -> SrvResult.NoRecords
            is SrvParseResult.Failed     -> SrvResult.Error(res.reason)
        }
    }
}
