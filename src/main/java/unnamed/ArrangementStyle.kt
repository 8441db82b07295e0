/*
 * Bundles many unrelated behaviours behind one class whose kind byte picks the branch: child
 * position layout (kinds 9 and 10, with a shared fallback), byte copying (kinds 17, 18 and 20,
 * plus a fallback), WorkSpec table updates (kind 14, plus a fallback), SSL socket checks, window
 * metrics, and many overrides that return fixed zero, false or null values. The companion object
 * holds helpers for hex and string byte conversion, grouping calendars into sorted AccountModel
 * lists, fixed-saturation HSL colour building and packed bounds. It also holds lg0.d, a
 * cipher-suite map that registerCipherSuite and cipherSuiteByName both write to. Most helpers take
 * all their input as arguments, so calls need no set order.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.view.WindowManager

import java.util.Arrays

import javax.net.ssl.SSLSocket

import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.model.AccountProvider

class ArrangementStyle(@JvmField val kind: Byte) :
    r16,
    n83,
    lp1,
    mu1,
    e41,
    su,
    vu,
    sw,
    fn5,
    dv0
{
    // Building with no arguments fixes kind 12, then evaluates j13(16), wh4.a and ef3() and
    // discards their results.
    constructor() : this(12) {
        j13(16)
        wh4.a
        ef3()
    }

    companion object {
        @JvmField
        val entries = Logger2(21)
        @JvmField
        val defaultStyle = ArrangementStyle(1)
        @JvmField
        val fallbackStyle = t16()
        @JvmField
        val sharedStyle = WorkStatusChecker()

        @JvmStatic
        fun decodeHex(s: String): s70? {
            // Two characters make one byte, so an odd length logs and returns null; a
            // six-character string yields three bytes read from indices 0, 2 and 4.
            return if (s.length % 2 == 0) {
                val data = ByteArray(s.length / 2)
                for (i in data.indices) {
                    val index = i * 2
                    val high = i66.G(s[index]) shl 4
                    val low = i66.G(s[index + 1])
                    // The first character's value fills the upper four bits: values 1 and 15 give
                    // (1 shl 4) + 15 = 31, and sums above 127 wrap to negative bytes through
                    // toByte.
                    data[i] = (high + low).toByte()
                }
                s70(data)
            } else {
                CoroutineUtils.i("Unexpected hex string: $s")
                null
            }
        }

        @JvmStatic
        fun encodeUtf8(value: String): s70 {
            val byteString = s70(value.toByteArray(bf0.a))
            byteString.g = value
            return byteString
        }

        @JvmStatic
        fun groupCalendarsByAccount(
            calendars: List<Calendar>,
            accounts: List<Account>,
            nameA: String,
            nameB: String,
            nameOf: (Calendar) -> String
        ): List<AccountModel> {
            // If two accounts share an id the later one wins; calendars whose accountId matches no
            // account still form a group, named by the else branch below.
            val accountById = accounts.associateBy { it.id }
            val grouped = calendars.groupBy { it.accountId }
            // Groups keep first-seen accountId order until the final sortedWith reorders the whole
            // result.
            return grouped.map { (accountId, accountCalendars) ->
                val account = accountById[accountId]
                // Apple and Google accounts always take the caller's nameA and nameB; others use
                // the account's display name, then its provider's, then "Unknown" when no account
                // matched.
                val accountName = when (account?.provider) {
                    AccountProvider.APPLE -> nameA
                    AccountProvider.GOOGLE -> nameB
                    else -> account?.displayName ?: account?.provider?.displayName ?: "Unknown"
                }
                val mappedCalendars = accountCalendars.map { calendar ->
                    val preferredName = nameOf(calendar)
                    // A copy is made only when the preferred name differs, so unchanged calendars
                    // keep their original instance.
                    if (preferredName != calendar.displayName) {
                        calendar.copy(displayName = preferredName)
                    } else {
                        calendar
                    }
                }
                val sortedCalendars = mappedCalendars.sortedWith(ItemComparator(11))
                // Both lists come from the same sorted order, so the calendars and their
                // CalendarItem wrappers line up by index.
                AccountModel(
                    accountName,
                    accountId,
                    sortedCalendars,
                    sortedCalendars.map(::CalendarItem),
                    accountProvider = account?.provider
                )
            }.sortedWith(ComparatorWrapper(ItemComparator(10), 1))
        }

        @JvmStatic
        fun localGroups(list: List<DeviceCalendar>) =
            groupEventsByName("Local", list, true)

        @JvmStatic
        fun groupEventsByName(name: String, list: List<DeviceCalendar>, hidePrimitives: Boolean): List<AccountModel> {
            // Optionally keeps only calendars whose access level is at least 500
            val source = if (hidePrimitives) list.filter { it.accessLevel >= 500 } else list
            // Calendars with an empty accountName fall under the given name; every group gets id
            // -1, no Calendar list and a null provider, so only the DeviceCalendarItem list
            // carries entries.
            return source
                .groupBy { it.accountName }
                .map { entry ->
                    AccountModel(
                        entry.key.ifEmpty { name },
                        -1L,
                        emptyList(),
                        entry.value.sortedWith(ItemComparator(13)).map(::DeviceCalendarItem),
                        null
                    )
                }.sortedWith(ItemComparator(12))
        }

        @JvmStatic
        fun hslToArgb(h: Float): Long {
            oi0.h
            val colorSpace = lj0.e
            // The negated checks also catch NaN, since every comparison with NaN is false; bd2.a
            // receives the message for any such hue.
            if (!(0.0f <= h) || !(h <= 360.0f)) {
                bd2.a("HSL ($h, 1.0, 0.5) must be in range (0..360, 0..1, 0..1)")
            }
            // Channels use the standard HSL offsets 0, 8 and 4 for red, green and blue at
            // saturation 1 and lightness 0.5, with alpha 1; hue 0 gives red 1, green 0, blue 0.
            return cy.b(
                hslChannel(0, h),
                hslChannel(8, h),
                hslChannel(4, h),
                1.0f,
                colorSpace
            )
        }

        @JvmStatic
        fun hslChannel(n: Int, h: Float): Float {
            // This is saturation times min(lightness, 1 - lightness) with both fixed, so a is
            // always 0.5.
            val a = minOf(0.5f, 0.5f) * 1.0f
            val k = (n + h / 30f) % 12f
            // For hue 120 and n = 8: k = (8 + 4) % 12 = 0, the inner min is -3, clamped to -1,
            // giving 0.5 + 0.5 = 1.
            return 0.5f - a * maxOf(-1f, minOf(k - 3f, 9f - k, 1f))
        }

        @JvmStatic
        fun registerCipherSuite(s: String): lg0 {
            // Any suite already stored under s is replaced by the new instance.
            val suite = lg0(s)
            lg0.d.put(s, suite)
            return suite
        }

        @JvmStatic
        fun ofBytes(bs: ByteArray): s70 {
            val empty = s70.h
            val length = bs.size
            o40.k(bs.size.toLong(), 0L, length.toLong())
            return s70(kv.n(bs, 0, length))
        }

        @JvmStatic
        fun createZeroBounds(list: List<Any>): zv2 {
            // Each bound packs two floats: the first in the high 32 bits, the second in the low 32 bits
            val start = (0.0f.toRawBits().toLong() shl 32) or
                (0.0f.toRawBits().toLong() and 0xffffffffL)
            // Start is (0, 0) and end is (0, +infinity), so only the second coordinate of the
            // range is unbounded.
            val end = (0.0f.toRawBits().toLong() shl 32) or
                (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            return zv2(list, null, start, end)
        }

    }

    override fun b(): Float {
        // Every kind returns the same 0.
        return when (kind) {
            9 -> 0.0f
            10 -> 0.0f
            else -> 0.0f
        }
    }

    override fun d(
        density: w41, totalSize: Int, sizes: IntArray, layoutDirection: xn2, outPositions: IntArray
    ) {
        // Left-to-right layouts pass false to the helper and any other direction passes true; kind
        // 9 uses nh.u, kind 10 nh.v, and every other kind, including 11, nh.w.
        when (kind) {
            9 -> {
                if (layoutDirection == xn2.Ltr) {
                    nh.u(totalSize, sizes, outPositions, false)
                } else {
                    nh.u(totalSize, sizes, outPositions, true)
                }
            }
            10 -> {
                if (layoutDirection == xn2.Ltr) {
                    nh.v(totalSize, sizes, outPositions, false)
                } else {
                    nh.v(totalSize, sizes, outPositions, true)
                }
            }
            else -> {
                if (layoutDirection == xn2.Ltr) {
                    nh.w(totalSize, sizes, outPositions, false)
                } else {
                    nh.w(totalSize, sizes, outPositions, true)
                }
            }
        }
    }

    // Without a layout direction the flag is always false, matching the left-to-right branch of d.
    override fun i(density: w41, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        when (kind) {
            9 -> nh.u(totalSize, sizes, outPositions, false)
            10 -> nh.v(totalSize, sizes, outPositions, false)
            else -> nh.w(totalSize, sizes, outPositions, false)
        }
    }

    override fun toString(): String =
        when (kind) {
            9 -> "Arrangement#Center"
            10 -> "Arrangement#SpaceBetween"
            11 -> "Arrangement#SpaceEvenly"
            else -> super.toString()
        }

    // This override and those through authenticate ignore their arguments and return a fixed 0,
    // 0L, false, null or nothing.
    override fun a(l: l73, z: Boolean) {}

    override fun e(): Float {
        return 0.0f
    }

    override fun h(f: Float, v: Long): Float {
        return 0.0f
    }

    override fun j(f: Float, f2: Float, v: Long): Float {
        return 0.0f
    }

    override fun k(l: l73): Boolean {
        return false
    }

    override fun m(f: Float): Long {
        return 0L
    }

    override fun n(f: Float, f2: Float): Float {
        return 0.0f
    }

    override fun authenticate(route: re4, response: cc4): jb4? {
        return null
    }

    override fun c(socket: SSLSocket): Boolean {
        // Only the class name is checked, so any socket class under that Google Play services
        // Conscrypt package matches.
        return socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    @Throws(NoSuchMethodException::class)
    override fun g(socket: SSLSocket): b15 {
        var socketClass: Class<*> = socket.javaClass
        val originalClass = socketClass
        // Walks up the superclasses until one's simple name is OpenSSLSocketImpl; reaching the top
        // of the hierarchy throws an AssertionError naming the starting class.
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            socketClass = socketClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $originalClass")
        }
        return cl(socketClass)
    }

    override fun f(context: Context, helper: zd1): n16 {
        // getCurrentWindowMetrics exists only from Android API level 30, so this path needs such a
        // device.
        val windowMetrics = context.getSystemService(WindowManager::class.java).currentWindowMetrics
        val bounds = windowMetrics.bounds
        val density = context.resources.displayMetrics.density
        return n16(bounds, density)
    }

    // Looks the suite up by name, falling back to its TLS_/SSL_ alias
    @Synchronized
    fun cipherSuiteByName(s: String): lg0 {
        var suite = lg0.d[s]
        // A miss on s tries the alias, so TLS_X is retried as SSL_X; if both miss, a new lg0 is
        // built, and the result is stored under s so the next lookup hits directly.
        if (suite == null) {
            suite = lg0.d[
                if (s.startsWith("TLS_")) "SSL_" + s.substring(4)
                else if (s.startsWith("SSL_")) "TLS_" + s.substring(4)
                else s
            ]
            if (suite == null) suite = lg0(s)
            lg0.d.put(s, suite)
        }

        return suite
    }

    fun copyBytes(bytes: ByteArray, offset: Int, length: Int): ByteArray =
        when (kind) {
            17 -> Arrays.copyOfRange(bytes, offset, length + offset)
            18 -> Arrays.copyOfRange(bytes, offset, length + offset)
            20 -> {
                val result = ByteArray(length)
                System.arraycopy(bytes, offset, result, 0, length)
                result
            }
            else -> {
                val result = ByteArray(length)
                System.arraycopy(bytes, offset, result, 0, length)
                result
            }
        }

    fun resetWorkSpecEnqueueTime(database: i65) {
        when (kind) {
            // Kind 14 first sets period_count to 1 for rows with nonzero last_enqueue_time and
            // interval_duration, then hands g0 the current time under last_enqueue_time with an
            // empty argument array.
            14 -> {
                database.o("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0")
                val values = ContentValues(1)
                values.put("last_enqueue_time", System.currentTimeMillis())
                database.g0(values, arrayOf<Any>())
            }
            else -> {
                // Other kinds replace a last_enqueue_time of 0 with -1 and leave nonzero values
                // alone.
                database.o("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
            }
        }
    }
}
