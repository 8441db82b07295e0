/*
 * Masks secret and personal data in single debug report lines through a fixed chain of regex
 * replacements. Order matters: credentials first cut everything after their key, and URLs lose all
 * text after the scheme before the email and host rules run. The token rule runs last over the
 * already masked text. Most steps check for a cheap trigger substring and skip their regex when it
 * is absent.
 */
package org.zenvira.kashcal.domain.diagnostics

import org.zenvira.kashcal.util.maskEmail
import org.zenvira.kashcal.util.maskHost
import org.zenvira.kashcal.util.maskUid

object DebugReportMasker {
    private const val MASK = "***"
    private const val IP_MASK = "<ip>"

    private val CREDENTIAL_KEYS = listOf("authorization", "password", "passwd", "token")
    /**
     * Keeps key and separator and replaces the rest of the line, e.g. "Authorization: Bearer x1"
     * becomes "Authorization: ***".
     */
    private val credential = Regex(
        "(${CREDENTIAL_KEYS.joinToString("|")})(\"?\\s*[:=]\\s*).+",
        RegexOption.IGNORE_CASE
    )
    private val url = Regex("\\b(https?|webcal|wss?)://[^\\s\"'<>]+", RegexOption.IGNORE_CASE)
    private val email = Regex(
        "(?<![A-Za-z0-9._+-])[A-Za-z0-9._+-]{1,64}+(?:@|%40)[A-Za-z0-9-]{1,63}+(?:\\.[A-Za-z0-9-]{1,63}+){1,10}"
    )
    private val uuid = Regex(
        "(?<![0-9A-Fa-f-])[0-9A-Fa-f]{8}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{12}(?![0-9A-Fa-f-])"
    )
    private val HOST_CONTEXT_WORDS = listOf("host", "connect to", "CN=")
    private val contextHost = Regex(
        "(resolve host \"|connect to |hostname |CN=)((?=[A-Za-z0-9.-]{0,253}[A-Za-z])[A-Za-z0-9-]{1,63}+(?:\\.[A-Za-z0-9-]{1,63}+){1,10})",
        RegexOption.IGNORE_CASE
    )
    /**
     * The lookarounds reject dotted digit runs of more than four parts, so a version like
     * 1.2.3.4.5 is kept.
     */
    private val ipv4 = Regex("(?<![\\d.])(?:\\d{1,3}\\.){3}\\d{1,3}(?![\\d.])")
    /**
     * This also matches times like 12:30:45, and isIpv6 keeps those because they have no ::, no
     * hex letter and fewer than five colons.
     */
    private val ipv6Candidate = Regex("(?<![0-9A-Fa-f:])(?:[0-9A-Fa-f]{0,4}:){2,7}[0-9A-Fa-f]{0,4}(?![0-9A-Fa-f:])")
    private val FILE_EXTENSIONS = listOf("kt", "js", "py", "db", "so", "gz", "sh", "md", "ts")
    private val GENERIC_TLDS = listOf(
        "com", "net", "org", "info", "biz", "app", "dev", "cloud", "email",
        "lan", "local", "internal", "arpa", "home", "xyz", "box", "ovh",
        "tech", "online", "site", "family", "space", "host",
        "xn--[a-z0-9-]{1,59}"
    )
    /**
     * Examples: api.example.org:443 is masked, while Main.kt is kept by the extension lookahead.
     * Names followed by "(" or "$", or by a colon plus a non-digit, are also kept.
     */
    private val bareHost = Regex(
        "(?<![A-Za-z0-9.-])(?:[A-Za-z0-9-]{1,63}+\\.){1,10}" +
            "(?!(?:${FILE_EXTENSIONS.joinToString("|")})(?![A-Za-z0-9-]))" +
            "(?:[a-z]{2}|${GENERIC_TLDS.joinToString("|")})" +
            "(?![A-Za-z0-9-])(?!\\.[A-Za-z])(?![($])(?!:\\D)(?! cannot)",
        RegexOption.IGNORE_CASE
    )
    private val pathDigits = Regex("(?<=/)\\d{6,}+(?![0-9])")
    private const val CLASS_NAME_SEPARATORS = ".$"
    private val camelCaseIdentifier = Regex("(?:[A-Z][a-z]++)++[0-9]*+")
    private val token = Regex("(?<![A-Za-z0-9_+/=-])[A-Za-z0-9_+/=-]{24,}+")

    fun mask(line: String): String {
        var result = line
        if (CREDENTIAL_KEYS.any { result.contains(it, ignoreCase = true) }) {
            result = credential.replace(result) { it.groupValues[1] + it.groupValues[2] + MASK }
        }
        if (result.contains("://")) result = url.replace(result) { "${it.groupValues[1]}://$MASK" }
        if (result.contains('@') || result.contains("%40")) {
            result = email.replace(result) { it.value.replace("%40", "@").maskEmail() }
        }
        if (result.contains('-')) result = uuid.replace(result) { it.value.maskUid() }
        if (HOST_CONTEXT_WORDS.any { result.contains(it, ignoreCase = true) }) {
            result = contextHost.replace(result) { it.groupValues[1] + it.groupValues[2].maskHost() }
        }
        if (result.contains('.')) result = ipv4.replace(result, IP_MASK)
        if (result.contains(':')) {
            result = ipv6Candidate.replace(result) { if (isIpv6(it.value)) IP_MASK else it.value }
        }
        if (result.contains('.')) {
            result = bareHost.replace(result) { it.value.maskHost() }
        }
        if (result.contains('/')) {
            result = pathDigits.replace(result, MASK)
        }
        // This fixed copy lets the lambda read the character before each match from the string
        // being scanned.
        val tokenSource = result
        return token.replace(tokenSource) { match ->
            val startsAtIdentifierSeparator = match.range.first > 0 &&
                tokenSource[match.range.first - 1] in CLASS_NAME_SEPARATORS &&
                camelCaseIdentifier.matches(match.value)
            if (!startsAtIdentifierSeparator && isTokenShaped(match.value)) MASK else match.value
        }
    }

    private fun isIpv6(value: String): Boolean =
        value.contains("::") ||
            value.any { it in 'a'..'f' || it in 'A'..'F' } ||
            value.count { it == ':' } >= 5

    private fun isTokenShaped(value: String): Boolean =
        value.any { it.isLetter() } && value.any { it.isDigit() }
}
