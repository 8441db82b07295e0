package org.zenvira.kashcal.sync.carddav

/**
 * Zoho CardDAV server quirks.
 *
 * Zoho skips `.well-known` discovery and uses relative hrefs.
 */
class ZohoCardDavQuirks : DefaultCardDavQuirks(
    primaryEndpoint = "https://contacts.zoho.com",
    providerId = "zoho",
    displayName = "Zoho",
    skipWellKnown = true,
    useAbsoluteHrefs = false
)
