package org.zenvira.kashcal.util

import android.net.Uri
import java.net.InetAddress

/**
 * Whether a server address names a host on the local network: a ".local" name, or a literal
 * private, loopback or link-local address. Names are not looked up (the sheet asks while the user
 * types).
 */
fun isLanHost(serverUrl: String): Boolean {
    val trimmed = serverUrl.trim()
    if (trimmed.isEmpty()) return false
    val withScheme = if (trimmed.contains("://")) trimmed else "https://$trimmed"
    val host = Uri.parse(withScheme).host?.removePrefix("[")?.removeSuffix("]") ?: return false
    if (host.endsWith(".local", ignoreCase = true)) return true
    if (!host.matches(Regex("[0-9.]+|[0-9a-fA-F:]*:[0-9a-fA-F:]*"))) return false
    val address = runCatching { InetAddress.getByName(host) }.getOrNull() ?: return false
    return address.isSiteLocalAddress || address.isLoopbackAddress || address.isLinkLocalAddress
}
