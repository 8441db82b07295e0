package org.zenvira.kashcal.util.text

/** A detected link is handed to another app only when it is an http(s) URL with a host. */
fun shouldOpenExternally(url: String): Boolean = isValidUrl(url)

/** The same check as the meeting row calls it. */
@JvmName("shouldOpenExternallyUrl")
fun String.shouldOpenExternally(): Boolean = shouldOpenExternally(this)
