package org.zenvira.kashcal.sync.provider.icloud

import javax.inject.Inject

import org.zenvira.kashcal.sync.quirks.CalDavQuirks
import org.zenvira.kashcal.sync.quirks.DefaultQuirks

/**
 * iCloud CalDAV: a standard server at caldav.icloud.com that asks for an app-specific password.
 * Calendar hrefs are relative to the account's partition host, which DefaultQuirks resolves.
 */
class ICloudQuirks @Inject constructor() : CalDavQuirks by DefaultQuirks(System.getProperty(HOST_SETTING) ?: ICLOUD_CALDAV_URL) {
    override val providerId: String = "icloud"

    override val displayName: String = "iCloud"

    override val requiresAppSpecificPassword: Boolean = true

    companion object {
        const val ICLOUD_CALDAV_URL = "https://caldav.icloud.com"

        /** The setting (a system property) that points the iCloud host at another server, e.g. radicale on this machine. */
        const val HOST_SETTING = "kashcal.icloud.url"
    }
}
