/*
 * Builds raw DNS responses by hand and feeds them to SrvResolverImpl through a fake RawDnsChannel
 * that also checks the queried name. The resolver must follow compression pointers in SRV targets
 * and order the records by priority. It must also turn a truncated reply into an error and a
 * name-error reply into NoRecords.
 */
package org.zenvira.kashcal.network.dns

import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SrvResolverImplTest {
    /**
     * Encodes a domain name as length-prefixed labels, ending in a zero byte.
     */
    private fun name(vararg labels: String) = labels.flatMap { listOf(it.length.toByte()) + it.toByteArray().toList() } + 0.toByte()

    /** A response to `_caldavs._tcp.example.com SRV` with [flags] and SRV answers (priority, port, target labels). */
    private fun response(flags: Int, vararg answers: Triple<Int, Int, List<String>>): ByteArray {
        val out = ByteArrayOutputStream()
        fun u16(v: Int) { out.write(v shr 8); out.write(v and 0xFF) }
        // Header: id, flags, one question, the answer count, and no authority or additional
        // records.
        u16(7); u16(flags); u16(1); u16(answers.size); u16(0); u16(0)
        out.write(name("_caldavs", "_tcp", "example", "com").toByteArray()); u16(33); u16(1)
        for ((priority, port, target) in answers) {
            // Each answer's name is a pointer to offset 12, the question's name, followed by type
            // 33 (SRV), class 1 (IN) and a 32-bit TTL of 300 written as two 16-bit halves.
            u16(0xC00C); u16(33); u16(1); u16(0); u16(300)
            // The target ends in a pointer to "example.com" in the question (offset 12 + 9 + 5).
            val rdata = target.flatMap { listOf(it.length.toByte()) + it.toByteArray().toList() } + listOf(0xC0.toByte(), 26)
            // The RDATA length covers priority, weight 5, port and the encoded target.
            u16(6 + rdata.size); u16(priority); u16(5); u16(port); out.write(rdata.toByteArray())
        }
        return out.toByteArray()
    }

    private fun resolve(message: ByteArray) = runBlocking {
        // The lambda after the channel is a constant 0.0.
        SrvResolverImpl(object : RawDnsChannel {
            override suspend fun query(fqdn: String, nsType: Int) = message.also { assertEquals("_caldavs._tcp.example.com", fqdn) }
        }) { 0.0 }.resolve("caldavs", "tcp", "example.com")
    }

    @Test
    fun readsCompressedSrvTargetsInPriorityOrder() {
        // The answers arrive with priority 20 first; the result lists priority 10 first, with each
        // pointer expanded to example.com.
        val found = resolve(response(0x8180, Triple(20, 8443, listOf("b")), Triple(10, 443, listOf("dav", "a")))) as SrvResult.Found
        assertEquals(listOf(SrvRecord(10, 5, 443, "dav.a.example.com"), SrvRecord(20, 5, 8443, "b.example.com")), found.records)
    }

    @Test
    fun truncatedAndNxdomainResponsesAreAnErrorAndNoRecords() {
        assertEquals(SrvResult.Error("truncated"), resolve(response(0x8380, Triple(0, 443, listOf("a")))))
        assertEquals(SrvResult.NoRecords, resolve(response(0x8183)))
    }
}
