package org.zenvira.kashcal.network.dns

/** Resolver outcome. Transport-agnostic. */
sealed interface SrvResult {
    data class Found(val records: List<SrvRecord>) : SrvResult
    /** A cleanly-parsed response with zero SRV answers. */
    object NoRecords : SrvResult
    /** The response declared the service not available. */
    object NotAvailable : SrvResult
    /**
     * Holds the parser's reason or the query exception's message or class name.
     */
    data class Error(val reason: String) : SrvResult
}
