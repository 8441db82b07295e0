/*
 * Builds a new OkHttpCardDavClient on each call, so each client has its own OkHttpClient,
 * credentials and quirks.
 */
package org.zenvira.kashcal.sync.carddav

import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.sync.auth.Credentials

/** Makes the OkHttp [CardDavClient] of one account. */
@Singleton
class OkHttpCardDavClientFactory @Inject constructor() : CardDavClientFactory {
    override fun createClient(credentials: Credentials, quirks: DefaultCardDavQuirks): CardDavClient =
        OkHttpCardDavClient(credentials, quirks)
}
