package org.zenvira.kashcal.sync.provider

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.sync.provider.caldav.CalDavCredentialProvider
import org.zenvira.kashcal.sync.provider.icloud.ICloudCredentialProvider
import org.zenvira.kashcal.sync.provider.icloud.ICloudQuirks
import org.zenvira.kashcal.sync.quirks.CalDavQuirks
import org.zenvira.kashcal.sync.quirks.DefaultQuirks

/**
 * Which quirks and which credentials belong to an account's provider.
 */
@Singleton
class ProviderRegistry @Inject constructor(
    private val icloudQuirks: ICloudQuirks,
    private val icloudCredentials: ICloudCredentialProvider,
    private val caldavCredentials: CalDavCredentialProvider
) {
    /** Null for providers that have no server credentials (local, ICS, contacts). */
    fun getCredentialProvider(provider: AccountProvider): CredentialProvider? = when (provider) {
        AccountProvider.APPLE -> icloudCredentials
        AccountProvider.CALDAV -> caldavCredentials
        else -> null
    }

    /**
     * iCloud's quirks, or the default ones for a CalDAV account, rooted at the server of its
     * principal (or home set). Null when a CalDAV account has neither URL.
     */
    fun getQuirksForAccount(account: Account): CalDavQuirks? = when (account.provider) {
        AccountProvider.APPLE -> icloudQuirks
        AccountProvider.CALDAV -> serverBaseUrl(account)?.let { DefaultQuirks(it) }
        else -> null
    }

    private fun serverBaseUrl(account: Account): String? {
        val url = (account.principalUrl ?: account.homeSetUrl)?.toHttpUrlOrNull() ?: return null
        return url.newBuilder().encodedPath("/").build().toString().trimEnd('/')
    }
}
