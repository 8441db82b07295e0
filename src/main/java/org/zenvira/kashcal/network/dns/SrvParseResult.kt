package org.zenvira.kashcal.network.dns

/** SRV wire-parse outcome. Distinct from "valid but zero SRV" ([NoRecords]). */
sealed interface SrvParseResult {
    /**
     * Each variant maps one-to-one onto a SrvResult variant in SrvResolverImpl.
     */
    data class Records(val records: List<SrvRecord>) : SrvParseResult
    /** The response declares the service not available. */
    object NotAvailable : SrvParseResult
    /** Clean response, zero SRV answers. */
    object NoRecords : SrvParseResult
    /** Malformed / truncated / unsupported — carries a reason for diagnostics. */
    data class Failed(val reason: String) : SrvParseResult
}
