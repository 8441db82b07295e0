package org.zenvira.kashcal.network.dns

/**
 * Resolves the TXT records of a name (RFC 6764 §4: the `path=` of a CalDAV/CardDAV service).
 */
interface TxtResolver {
    /** The strings of every TXT record of [fqdn]; empty when there is none or the lookup fails. */
    suspend fun resolve(fqdn: String): List<String>
}

/** [TxtResolver] over a [RawDnsChannel]: one TXT query (type 16), its answers read from the wire format. */
class TxtResolverImpl(private val channel: RawDnsChannel) : TxtResolver {
    override suspend fun resolve(fqdn: String): List<String> = try {
        read(channel.query(fqdn, TYPE_TXT))
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        emptyList()
    }

    private fun read(m: ByteArray): List<String> {
        var pos = 12
        repeat(u16(m, 4)) { pos = skipName(m, pos) + 4 }
        val out = ArrayList<String>()
        repeat(u16(m, 6)) {
            pos = skipName(m, pos)
            val type = u16(m, pos)
            val length = u16(m, pos + 8)
            var at = pos + 10
            pos = at + length
            if (type == TYPE_TXT) {
                while (at < pos) {
                    val n = m[at].toInt() and 0xFF
                    out += String(m, at + 1, n, Charsets.UTF_8)
                    at += n + 1
                }
            }
        }
        return out
    }

    private fun u16(m: ByteArray, at: Int): Int = (m[at].toInt() and 0xFF shl 8) or (m[at + 1].toInt() and 0xFF)

    private fun skipName(m: ByteArray, start: Int): Int {
        var pos = start
        while (true) {
            val len = m[pos].toInt() and 0xFF
            when {
                len == 0 -> return pos + 1
                len and 0xC0 == 0xC0 -> return pos + 2
                else -> pos += len + 1
            }
        }
    }

    private companion object {
        const val TYPE_TXT = 16
    }
}
