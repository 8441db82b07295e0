package org.zenvira.kashcal.sync.discovery

/**
 * Sign-in with discovery for a provider with a fixed server (iCloud): finds the calendars of the
 * login and creates the account with them.
 */
interface AccountDiscoveryService {
    suspend fun discoverAndCreateAccount(username: String, password: String): DiscoveryResult
}
