package org.zenvira.kashcal.util

/**
 * Masks for log lines: enough is kept to tell two values apart, never the whole value.
 * A UID keeps its first 4 characters ("4f2a***"); a host keeps its first letter and its top-level
 * domain ("c***.com"). Empty values stay empty.
 */
fun String.maskUid(): String = if (length <= 4) "***" else take(4) + "***"

@JvmName("maskUidOf")
fun maskUid(uid: String): String = uid.maskUid()

fun String.maskHost(): String {
    if (isEmpty()) return this
    val tld = substringAfterLast('.', "")
    return first() + "***" + if (tld.isNotEmpty() && tld.length < length - 1) ".$tld" else ""
}

@JvmName("maskHostOf")
fun maskHost(host: String): String = host.maskHost()

/** An address keeps the first letter of its local part and its host masked ("j***@e***.com"). */
fun String.maskEmail(): String {
    val at = indexOf('@')
    if (at < 0) return maskUid()
    val local = substring(0, at)
    return (if (local.isEmpty()) "" else local.first() + "***") + "@" + substring(at + 1).maskHost()
}

@JvmName("maskEmailOf")
fun maskEmail(email: String): String = email.maskEmail()
