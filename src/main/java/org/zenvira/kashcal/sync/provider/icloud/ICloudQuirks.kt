package org.zenvira.kashcal.sync.provider.icloud

import javax.inject.Inject

import org.zenvira.kashcal.sync.quirks.CalDavQuirks
import org.zenvira.kashcal.sync.quirks.DefaultQuirks

/**
 * iCloud CalDAV: a standard server at caldav.icloud.com that asks for an app-specific password.
 * Calendar hrefs are relative to the account's partition host, which DefaultQuirks resolves.
 */
class ICloudQuirks @Inject constructor() : CalDavQuirks by DefaultQuirks(ICLOUD_CALDAV_URL) {
    override val providerId: String = "icloud"

    override val displayName: String = "iCloud"

    override val requiresAppSpecificPassword: Boolean = true

    companion object {
        const val ICLOUD_CALDAV_URL = "https://caldav.icloud.com"
    }
}
