/*
 * Resolves a stored account into a configured CalDAV client, asks the server for its webcal feeds
 * and turns the parsed entries into deduplicated ServerFeed values; it also publishes the accounts
 * whose provider supports feeds. listFeeds walks a chain of lookups (account, feed support,
 * homeset, credentials, quirks) in which any missing piece short-circuits to Failed, and only then
 * contacts the server. Successful results pass through toServerFeeds, which normalizes URLs, picks
 * names and converts colors. The class keeps no state between calls beyond its injected
 * collaborators.
 */
package org.zenvira.kashcal.domain.feeds

import android.util.Log
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.sync.client.CalDavClientFactory
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.sync.provider.ProviderRegistry
import org.zenvira.kashcal.sync.quirks.CalDavQuirks

private const val TAG = "ServerCalendarFeeds"

/**
 * Bridge between configured [Account]s and the provider's calendar-feed
 * listing. Only owns transport + account resolution; the base identity rule
 * lives in [CalendarFeedUrl.normalize].
 */
@Singleton
class ServerCalendarFeeds @Inject constructor(
    private val accountRepository: AccountRepository,
    private val providerRegistry: ProviderRegistry,
    private val clientFactory: CalDavClientFactory
) {

    /**
     * List the feeds [accountId] exposes against the account homeset. Never
     * throws (CancellationException propagates for structured concurrency);
     * any failure yields [FeedListing.Failed].
     */
    suspend fun listFeeds(accountId: Long): FeedListing {
        // Early returns inside the try yield Failed directly, while exceptions from any lookup or
        // the network call fall to the catch blocks below.
        return try {
            val account = accountRepository.getAccountById(accountId)
                ?: return FeedListing.Failed
            // An account whose provider lacks feed support fails without any server request.
            if (!account.provider.supportsCalendarFeeds) return FeedListing.Failed
            val homeSet = account.homeSetUrl ?: return FeedListing.Failed
            val credentials = providerRegistry.getCredentialProvider(account.provider)
                ?.getCredentials(accountId)
                ?: return FeedListing.Failed
            val quirks = providerRegistry.getQuirksForAccount(account) ?: return FeedListing.Failed
            val client = clientFactory.createClient(credentials, quirks)
            when (val result = client.listWebcalFeeds(homeSet)) {
                is CalDavResult.Success -> FeedListing.Feeds(toServerFeeds(result.data))
                is CalDavResult.Error -> {
                    Log.w(TAG, "Feed listing failed for account $accountId: ${result.code}")
                    FeedListing.Failed
                }
            }
        } catch (e: CancellationException) {
            // Rethrown ahead of the general catch, which would otherwise swallow coroutine
            // cancellation as an ordinary failure.
            throw e
        } catch (e: Exception) {
            // Only the exception class name is logged, not its message.
            Log.w(TAG, "Feed listing failed for account $accountId: ${e.javaClass.simpleName}")
            FeedListing.Failed
        }
    }

    /** Connected accounts that can list feeds. */
    fun observeFeedAccounts(): Flow<List<FeedAccount>> =
        accountRepository.getAllAccountsFlow().map { accounts ->
            accounts.filter { it.provider.supportsCalendarFeeds }
                .map { FeedAccount(it.id, it.displayName ?: it.provider.displayName, it.email) }
        }.distinctUntilChanged()

    private fun toServerFeeds(parsed: List<CalDavQuirks.ParsedWebcalFeed>): List<ServerFeed> {
        // Holds the normalized URLs already emitted, so the first entry for a URL wins and later
        // entries that differ only by webcal scheme or userinfo are dropped.
        val seen = HashSet<String>()
        return parsed.mapNotNull { feed ->
            val url = CalendarFeedUrl.normalize(feed.source) ?: return@mapNotNull null
            if (!seen.add(url)) return@mapNotNull null
            // A missing or blank display name falls back to the host of the normalized URL.
            val name = feed.displayName
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?: CalendarFeedUrl.hostOf(url)
            ServerFeed(url = url, name = name, color = parseServerFeedColor(feed.color))
        }
    }

    private fun parseServerFeedColor(raw: String?): Int? {
        val hex = raw?.trim()?.removePrefix("#") ?: return null
        // Only 6 or 8 hex digits are accepted, so 3-digit shorthand yields null.
        if (hex.length != 6 && hex.length != 8) return null
        val value = hex.toLongOrNull(16) ?: return null
        // Eight digits are read as RRGGBBAA: "11223344" moves its low byte 0x44 to the top, giving
        // 0x44112233; six digits get opaque alpha, so "112233" becomes 0xFF112233.
        return if (hex.length == 8) {
            ((value and 0xFF) shl 24 or (value ushr 8)).toInt() // RGBA → ARGB
        } else {
            (0xFF000000L or value).toInt()
        }
    }
}
