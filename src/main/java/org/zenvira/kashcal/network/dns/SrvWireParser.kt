/*
 * Walks a DNS reply in order: the header gives the flags and the question and answer counts, the
 * questions are skipped, and each answer's type, class and length decide whether its data is read
 * as an IN SRV record. All reads go through u16, skipName and readName, which throw Malformed on
 * any read past the end; parse turns that into Failed, so a partial record list is never returned.
 */
package org.zenvira.kashcal.network.dns

/**
 * Reads SRV answers from a DNS response message (RFC 1035 §4.1, RFC 2782). NXDOMAIN or an answer
 * section without SRV records is [SrvParseResult.NoRecords]; a lone SRV record whose target is
 * "." is [SrvParseResult.NotAvailable]; a truncated, malformed or failed response is
 * [SrvParseResult.Failed].
 */
object SrvWireParser {
    private const val HEADER_SIZE = 12
    private const val FLAG_TC = 0x0200
    private const val RCODE_NXDOMAIN = 3
    private const val TYPE_SRV = 33
    private const val CLASS_IN = 1

    private class Malformed(message: String) : Exception(message)

    fun parse(message: ByteArray): SrvParseResult = try {
        read(message)
    } catch (e: Malformed) {
        SrvParseResult.Failed(e.message ?: "malformed")
    }

    private fun read(m: ByteArray): SrvParseResult {
        if (m.size < HEADER_SIZE) throw Malformed("short header")
        val flags = u16(m, 2)
        // A set TC bit means the reply was cut short, so its answer list could be incomplete.
        if (flags and FLAG_TC != 0) throw Malformed("truncated")
        // The response code is the low four bits of the flags word; 0 is success.
        when (val rcode = flags and 0x0F) {
            0 -> Unit
            RCODE_NXDOMAIN -> return SrvParseResult.NoRecords
            else -> throw Malformed("rcode $rcode")
        }
        var pos = HEADER_SIZE
        // The question count sits at offset 4; each question is a name followed by a 2-byte type
        // and a 2-byte class, hence the +4.
        repeat(u16(m, 4)) { pos = skipName(m, pos) + 4 }
        val records = ArrayList<SrvRecord>()
        // Each answer is a name, then type, class, 4-byte TTL and 2-byte data length, so its data
        // starts 10 bytes after the name.
        repeat(u16(m, 6)) {
            pos = skipName(m, pos)
            val type = u16(m, pos)
            val klass = u16(m, pos + 2)
            val length = u16(m, pos + 8)
            val data = pos + 10
            if (data + length > m.size) throw Malformed("record past end")
            if (type == TYPE_SRV && klass == CLASS_IN) {
                // SRV data is priority, weight and port (2 bytes each) then the target; with a
                // root target that is at least 7 bytes.
                if (length < 7) throw Malformed("short SRV record")
                records += SrvRecord(u16(m, data), u16(m, data + 2), u16(m, data + 4), readName(m, data + 6))
            }
            pos = data + length
        }
        return when {
            records.isEmpty() -> SrvParseResult.NoRecords
            // The root target "." reads as "", which marks the service as not offered.
            records.size == 1 && records[0].target.isEmpty() -> SrvParseResult.NotAvailable
            else -> SrvParseResult.Records(records.filter { it.target.isNotEmpty() })
        }
    }

    private fun u16(m: ByteArray, at: Int): Int {
        if (at + 2 > m.size) throw Malformed("read past end")
        // For example, bytes 0x01 0xBB give 443.
        return (m[at].toInt() and 0xFF shl 8) or (m[at + 1].toInt() and 0xFF)
    }

    /** Position after the (possibly compressed) name at [start]. */
    private fun skipName(m: ByteArray, start: Int): Int {
        var pos = start
        while (true) {
            if (pos >= m.size) throw Malformed("name past end")
            val len = m[pos].toInt() and 0xFF
            when {
                len == 0 -> return pos + 1
                // A compression pointer takes two bytes and ends the name.
                len and 0xC0 == 0xC0 -> return pos + 2
                len and 0xC0 != 0 -> throw Malformed("bad label")
                else -> pos += len + 1
            }
        }
    }

    /** The name at [start] with compression pointers followed, without the trailing dot ("" for root). */
    private fun readName(m: ByteArray, start: Int): String {
        val labels = ArrayList<String>()
        var pos = start
        var jumps = 0
        while (true) {
            if (pos >= m.size) throw Malformed("name past end")
            val len = m[pos].toInt() and 0xFF
            when {
                len == 0 -> return labels.joinToString(".")
                len and 0xC0 == 0xC0 -> {
                    // Sixteen jumps bound a chain of pointers that loops back on itself.
                    if (++jumps > 16) throw Malformed("pointer loop")
                    // The low 14 bits of the pointer are an offset from the start of the message.
                    pos = u16(m, pos) and 0x3FFF
                }
                len and 0xC0 != 0 -> throw Malformed("bad label")
                else -> {
                    if (pos + 1 + len > m.size) throw Malformed("label past end")
                    labels += String(m, pos + 1, len, Charsets.US_ASCII)
                    pos += len + 1
                }
            }
        }
    }
}
