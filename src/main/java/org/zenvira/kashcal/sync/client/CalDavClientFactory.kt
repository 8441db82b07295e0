package org.zenvira.kashcal.sync.client

import org.zenvira.kashcal.sync.auth.Credentials
import org.zenvira.kashcal.sync.quirks.CalDavQuirks

/**
 * Factory for CalDavClient configured with quirks and credentials.
 */
interface CalDavClientFactory {
    /**
     * Credentials and quirks are given on each call, so each client is created with its own pair.
     */
    fun createClient(credentials: Credentials, quirks: CalDavQuirks): CalDavClient
}
