package org.zenvira.kashcal.network

/** Why [DavTransportGuard] refused a leg. Holds only static reasons — never URLs, hosts, paths,
 *  or bytes. */
enum class DavTransportRefusal {
    /** A redirect was considered insecure. */
    INSECURE_REDIRECT,

    /** A cleartext connection was refused. */
    CLEARTEXT_REFUSED,

    /** Too many redirects were followed. */
    TOO_MANY_REDIRECTS,

    /** A request body could not be replayed for a redirect. */
    UNREPLAYABLE_BODY,
}
