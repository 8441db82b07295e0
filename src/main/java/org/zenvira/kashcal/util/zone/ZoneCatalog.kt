package org.zenvira.kashcal.util.zone

import android.icu.text.TimeZoneFormat
import android.icu.text.TimeZoneNames
import android.icu.util.TimeZone
import java.text.Collator
import java.text.Normalizer
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale
import org.zenvira.kashcal.util.TimezoneUtils

/**
 * Localized catalog of the device's IANA time zones, built on ICU.
 *
 * No hardcoded zone-to-city database: city names, region names, and offset strings all come from
 * ICU. It uses only a small city-alias table and a country-alias table for search, and ICU's
 * Windows zone IDs. Linked aliases share a single entry: `Asia/Calcutta` is found
 * under `"Asia/Kolkata"`, and the alias id stays attached to the same row.
 *
 * The short IDs in [TimezoneUtils.UNAMBIGUOUS_SHORT_IDS] do not get a catalog row; [label]
 * describes them as fixed offsets.
 *
 * Offsets are evaluated at a caller-supplied instant.
 */
object ZoneCatalog {

    /**
     * A row in the picker. [city] is the exemplar city, or the last part of the id when ICU has
     * none; for UTC it is ICU's short UTC name.
     *
     * [country] is the country's display name. Null for zones ICU attaches to no country, and
     * for the UTC pseudo-entry.
     *
     * [offset] is a localized GMT-offset string from [TimeZoneFormat], such as "GMT+05:30".
     */
    data class Entry(
        val id: String,
        val city: String,
        val country: String?,
        val zoneName: String?,
        val abbreviation: String?,
        val offset: String,
        val offsetSeconds: Int,
        internal val windowsId: String? = null,
        internal val ids: List<String> = emptyList(),
        internal val region: String? = null,
        internal val searchAbbreviation: String? = null
    ) {
        /**
         * PUBLICATION may run createKeys more than once under contention, but every reader sees
         * one result. keys is declared outside the constructor, so copy() recomputes it, which is
         * how the ids set in entries reach search.
         */
        internal val keys: SearchKeys by lazy(LazyThreadSafetyMode.PUBLICATION) { createKeys() }

        private fun createKeys(): SearchKeys {
            val normalizedCity = normalize(city)
            val normalizedZoneName = zoneName?.let(::normalize).orEmpty()
            val normalizedCountry = country?.let(::normalize).orEmpty()
            // searchAbbreviation keeps the raw ICU abbreviation even when the shown one was
            // dropped as terse, so typing it still matches.
            val normalizedAbbreviation = (searchAbbreviation ?: abbreviation)?.let(::normalize)
            val normalizedWindowsId = windowsId?.let(::normalize)
            return SearchKeys(
                city = normalizedCity,
                zoneName = normalizedZoneName,
                country = normalizedCountry,
                abbreviation = normalizedAbbreviation,
                windowsId = normalizedWindowsId,
                ids = ids.map(::normalize),
                countryAliases = region?.let(countryAliases::get).orEmpty().map(::normalize)
            )
        }
    }

    class SearchKeys(
        val city: String,
        val zoneName: String,
        val country: String,
        val abbreviation: String?,
        val windowsId: String?,
        val ids: List<String>,
        val countryAliases: List<String>
    )

    /** Id of the UTC pseudo-entry. */
    const val UTC_ID = "UTC"

    /**
     * ICU names and formats under one locale.
     *
     * `regionNames` caches [TimeZoneNames] per region.
     */
    class Text(val locale: Locale) {
        val names: TimeZoneNames = TimeZoneNames.getInstance(locale)
        val format: TimeZoneFormat = TimeZoneFormat.getInstance(locale)
        private val regionNames = HashMap<String, TimeZoneNames?>()

        fun offset(seconds: Int): String {
            // A zero offset is built by hand from the positive hours:minutes pattern so the UTC
            // row has the same shape as the others. For example, "+HH:mm" becomes "+00:00", and
            // the GMT pattern "GMT{0}" then gives "GMT+00:00". The zero digit is the locale's own,
            // or "0" when ICU gives no digits.
            if (seconds != 0) return format.formatOffsetLocalizedGMT(seconds * 1000)
            val digits = format.gmtOffsetDigits.orEmpty()
            val zeroDigit = if (digits.isEmpty()) "0" else String(Character.toChars(digits.codePointAt(0)))
            val pattern = format.getGMTOffsetPattern(TimeZoneFormat.GMTOffsetPatternType.POSITIVE_HM)
                .replace(Regex("H+"), zeroDigit + zeroDigit)
                .replace(Regex("m+"), zeroDigit + zeroDigit)
            return format.gmtPattern.replace("{0}", pattern)
        }

        /**
         * Kotlin's getOrPut treats a stored null as absent, so a region whose names fail to load
         * is retried on each call.
         */
        fun regionNames(region: String): TimeZoneNames? = regionNames.getOrPut(region) {
            runCatching { TimeZoneNames.getInstance(Locale(locale.language, region)) }.getOrNull()
        }
    }

    // Catalogs for the last few (locale, instant) pairs.
    private val entryCache = LinkedHashMap<Pair<Locale, Instant>, List<Entry>>()

    /** True when [id] resolves to UTC itself. */
    fun isUtc(id: String?): Boolean = runCatching {
        id != null && id.isNotBlank() &&
            ZoneId.of(id).normalized() == ZoneOffset.UTC
    }.getOrDefault(false)

    fun isZoneId(id: String): Boolean = runCatching { ZoneId.of(id) }.isSuccess

    // The short IDs from TimezoneUtils (PST, EST, IST, ...). They are labelled as fixed offsets and
    // have no catalog row. Read the table instead of duplicating the list: the two must agree.
    private val LEGACY_FIXED_IDS = TimezoneUtils.UNAMBIGUOUS_SHORT_IDS.keys

    /**
     * The entry for [id] at [at]: the UTC entry, a fixed-offset entry (also for the legacy short
     * IDs), or a region entry. Null when [id] is null or cannot be resolved.
     */
    fun label(id: String?, at: Instant, locale: Locale = Locale.getDefault()): Entry? {
        id ?: return null
        val zone = TimezoneUtils.resolveZoneOrNull(id) ?: return null
        val text = Text(locale)
        if (isUtc(zone.id)) return utcEntry(text)
        // normalized() yields a ZoneOffset only for fixed-rule zones such as "+05:30" or
        // "Etc/GMT-5". Legacy short ids take their resolved zone's offset at at, so their label
        // can change with the instant.
        val offset = (zone.normalized() as? ZoneOffset)
            ?: (if (id in LEGACY_FIXED_IDS) zone.rules.getOffset(at) else null)
        if (offset != null) {
            return Entry(id, "", null, null, null, text.offset(offset.totalSeconds), offset.totalSeconds)
        }
        // A linked id is labelled under its canonical id, for example Asia/Calcutta as
        // Asia/Kolkata.
        return regionEntry(canonical(id) ?: id, zone, at, text)
    }

    /** Canonical ID -> every linked ID pointing at it (e.g. Asia/Kolkata <- [Asia/Calcutta]). */
    private fun linkedIds(): Map<String, List<String>> = ZoneId.getAvailableZoneIds()
        .groupBy { canonical(it) ?: it }

    /**
     * A failure, an empty result or ICU's unknown placeholder all give null, and callers then fall
     * back to the id as given.
     */
    private fun canonical(id: String): String? = runCatching { TimeZone.getCanonicalID(id) }
        .getOrNull()?.takeIf { it.isNotEmpty() && it != "Etc/Unknown" }

    /**
     * Builds the catalog for [locale] at [at], sorted by offset, then city. The result is
     * memoized for the last four (locale, instant) pairs.
     */
    fun entries(
        locale: Locale,
        at: Instant
    ): List<Entry> = synchronized(entryCache) { entryCache[locale to at] } ?: run {
        // Text and the collator are built per call and never shared across threads.
        val text = Text(locale)
        val linked = linkedIds()
        val collator = Collator.getInstance(locale)
        // CANONICAL_LOCATION lists only canonical zones tied to a location, so links and Etc zones
        // are absent and UTC is added separately.
        val entries = TimeZone.getAvailableIDs(TimeZone.SystemTimeZoneType.CANONICAL_LOCATION, null, null)
            .mapNotNull { id ->
                if (!isZoneId(id)) return@mapNotNull null
                val zone = ZoneId.of(id)
                // Aliases come from java.time's id set grouped by ICU's canonical id, so an id
                // java.time lacks never appears here.
                val aliases = linked[id] ?: listOf(id)
                regionEntry(id, zone, at, text).copy(ids = aliases)
            }
            // The UTC pseudo-entry joins the region entries before sorting.
            .let { listOf(utcEntry(text)) + it }
            .sortedWith(compareBy<Entry> { it.offsetSeconds }.thenComparator { a, b -> collator.compare(a.city, b.city) })
        synchronized(entryCache) {
            // LinkedHashMap keeps insertion order and lookups never reorder it, so the oldest pair
            // inserted is evicted, not the least recently read. Building runs outside the lock, so
            // two threads may build the same pair and the later put wins.
            if (entryCache.size >= 4) entryCache.remove(entryCache.keys.first())
            entryCache[locale to at] = entries
        }
        entries
    }

    /** This catalog's row for [id], or null if [id] is a legacy fixed offset [entries] cannot name. */
    fun entryFor(entries: List<Entry>, id: String?): Entry? = id?.let {
        if (isUtc(it)) entries.firstOrNull { entry -> entry.id == UTC_ID }
        else if (it in LEGACY_FIXED_IDS) null
        else entries.firstOrNull { entry -> entry.id == canonical(it) ?: it }
    }

    private fun regionEntry(
        canonicalId: String,
        zone: ZoneId,
        at: Instant,
        text: Text
    ): Entry {
        val millis = at.toEpochMilli()
        val seconds = zone.rules.getOffset(at).totalSeconds
        val dst = zone.rules.isDaylightSavings(at)
        val offsetText = text.offset(seconds)
        // Without an exemplar city, everything after the first slash is used.
        // "America/Los_Angeles" gives "Los Angeles", and "America/Argentina/Buenos_Aires" gives
        // "Argentina/Buenos Aires".
        val city = text.names.getExemplarLocationName(canonicalId)?.takeUnless { it.isBlank() } ?: canonicalId
            .substringAfter('/', canonicalId).replace('_', ' ')
        val region = runCatching { TimeZone.getRegion(canonicalId) }.getOrNull()
        // "001" is the world region ICU gives zones with no country. A display name equal to the
        // code means the locale has no name for it.
        val country = if (region == null || region == "001") null
            else Locale("", region).getDisplayCountry(text.locale).takeIf { it.isNotBlank() && it != region }
        val nameType = if (dst) TimeZoneNames.NameType.SHORT_DAYLIGHT else TimeZoneNames.NameType.SHORT_STANDARD
        // Short names follow DST at the instant. The region-specific locale is tried when the
        // plain locale has no short name.
        val abbreviation = (text.names.getDisplayName(canonicalId, nameType, millis)
            ?: region?.let { text.regionNames(it)?.getDisplayName(canonicalId, nameType, millis) })
            ?.takeUnless { it.isBlank() }
        // Drops abbreviations that only repeat the city or the offset, and "GMT" or "UTC" on a
        // zero-offset zone.
        fun notTerseZoneLabel(candidate: String): Boolean = !candidate.equals(city, ignoreCase = true) &&
            !candidate.equals(offsetText, ignoreCase = true) &&
            (seconds != 0 || (!candidate.equals("GMT", ignoreCase = true) &&
                !candidate.equals("UTC", ignoreCase = true)))
        val longType = if (dst) TimeZoneNames.NameType.LONG_DAYLIGHT else TimeZoneNames.NameType.LONG_STANDARD

        return Entry(
            id = canonicalId,
            city = city,
            country = country,
            // Prefer ICU's long generic name, then the long standard/daylight name, then the
            // generic location label unless that is only an offset.
            zoneName = run {
                val genericLocation = text.format.runCatching {
                    format(TimeZoneFormat.Style.GENERIC_LOCATION, TimeZone.getTimeZone(canonicalId), millis)
                }.getOrNull()?.takeUnless {
                    // Both offset spellings are checked because Text.offset differs from ICU's own
                    // formatting at zero.
                    it == offsetText || it == text.format.formatOffsetLocalizedGMT(seconds * 1000)
                }
                (text.names.getDisplayName(
                    canonicalId,
                    TimeZoneNames.NameType.LONG_GENERIC,
                    millis
                ) ?: text.names.getDisplayName(canonicalId, longType, millis) ?: genericLocation)
                    ?.takeIf { it.isNotBlank() && !it.equals(city, ignoreCase = true) && !it.equals(offsetText, ignoreCase = true) }
            },
            abbreviation = abbreviation?.takeIf(::notTerseZoneLabel),
            offset = offsetText,
            offsetSeconds = seconds,
            windowsId = runCatching { TimeZone.getWindowsID(canonicalId) }.getOrNull(),
            region = region?.takeIf { it != "001" },
            searchAbbreviation = abbreviation
        )
    }

    private fun utcEntry(text: Text): Entry {
        // UTC has no transitions, so instant 0 is as good as any.
        val city = text.names.getDisplayName(
            "Etc/UTC",
            TimeZoneNames.NameType.SHORT_STANDARD,
            0L
        ).takeUnless(String?::isNullOrBlank) ?: "UTC"
        // These ids make the UTC row findable through the substring match on ids in rank.
        return Entry(
            id = UTC_ID,
            city = city,
            country = null,
            zoneName = text.names.getDisplayName(
                "Etc/UTC",
                TimeZoneNames.NameType.LONG_STANDARD,
                0L
            )?.takeIf {
                it.isNotBlank() && !it.equals(city, ignoreCase = true)
            },
            abbreviation = null,
            offset = text.offset(0),
            offsetSeconds = 0,
            // Ids under which the UTC row is found.
            ids = listOf("UTC", "Etc/UTC", "Etc/UCT", "GMT", "Etc/GMT"),
        )
    }

    // An optional GMT/UTC prefix, a sign, one or two hour digits and optional minutes.
    private val OFFSET_QUERY = Regex("""^(?:gmt|utc)?\s*([+-])\s*(\d{1,2})(?::?(\d{2}))?$""")

    /**
     * The fixed offset [query] spells, in seconds, or null. Hours above 18 or minutes above 59
     * are rejected.
     */
    private fun parseOffset(query: String): Int? {
        // The query is already normalized, so the lowercase prefixes match. "utc+5:30" gives 19800
        // and "gmt-8" gives -28800.
        val m = OFFSET_QUERY.find(query) ?: return null
        val sign = if (m.groupValues[1] == "-") -1 else 1
        val hours = m.groupValues[2].toInt()
        val minutes = m.groupValues[3].ifEmpty { "0" }.toInt()
        // Eighteen hours is also the limit of java.time's ZoneOffset.
        if (hours > 18 || minutes > 59) return null
        return sign * (hours * 3600 + minutes * 60)
    }

    /**
     * "z" is the ISO 8601 designator for UTC.
     */
    private val UTC_TERMS = setOf("utc", "gmt", "z")

    private val MARKS = "\\p{Mn}+".toRegex()
    private val SPACES = "\\s+".toRegex()

    /**
     * NFD followed by removing nonspacing marks strips accents, and underscores become spaces. "
     * São_Paulo " gives "sao paulo".
     */
    private fun normalize(query: String) = Normalizer.normalize(query.trim(), Normalizer.Form.NFD)
        .replace(MARKS, "").lowercase(Locale.ROOT).replace('_', ' ').replace(SPACES, " ")

    /**
     * Other spellings of cities, keyed by IANA id.
     *
     * Used by search only, never shown in the list.
     */
    private val cityAliases: Map<String, List<String>> = mapOf(
        // India
        "Asia/Kolkata" to listOf("Mumbai", "Bombay", "New Delhi", "Delhi", "Bangalore", "Bengaluru", "Chennai", "Madras", "Hyderabad", "Pune", "Ahmedabad"),
        // United States
        "America/New_York" to listOf("NYC", "Boston", "Philadelphia", "Atlanta", "Miami", "Orlando", "Washington DC", "Baltimore", "Charlotte", "Pittsburgh", "Cleveland"),
        "America/Chicago" to listOf("Dallas", "Houston", "Minneapolis", "St Louis", "New Orleans", "Austin", "San Antonio", "Nashville", "Kansas City", "Milwaukee", "Memphis", "Oklahoma City"),
        "America/Denver" to listOf("Salt Lake City", "Albuquerque", "El Paso"),
        "America/Los_Angeles" to listOf("LA", "San Francisco", "Seattle", "San Diego", "Portland", "Las Vegas", "San Jose", "Sacramento"),
        // Europe
        "Europe/London" to listOf("Edinburgh", "Glasgow", "Manchester", "Birmingham", "Liverpool", "Leeds", "Bristol", "Cardiff", "Belfast"),
        "Europe/Paris" to listOf("Lyon", "Marseille", "Nice", "Toulouse"),
        "Europe/Madrid" to listOf("Barcelona", "Valencia", "Seville"),
        "Europe/Rome" to listOf("Milan", "Naples", "Florence", "Venice", "Turin"),
        "Europe/Berlin" to listOf("Munich", "Frankfurt", "Hamburg", "Cologne", "Stuttgart", "Dusseldorf"),
        // Asia / Pacific
        "Asia/Shanghai" to listOf("Beijing", "Peking", "Shenzhen", "Guangzhou", "Chengdu", "Hangzhou", "Wuhan", "Nanjing", "Xian"),
        "Asia/Tokyo" to listOf("Osaka", "Kyoto", "Nagoya", "Yokohama", "Sapporo"),
        "Asia/Seoul" to listOf("Busan", "Incheon"),
        "Australia/Sydney" to listOf("Canberra"),
        // Middle East & elsewhere
        "Asia/Dubai" to listOf("Abu Dhabi"),
        "Asia/Qatar" to listOf("Doha"),
        "Asia/Kuwait" to listOf("Kuwait City"),
        "America/Edmonton" to listOf("Calgary"),
        "Asia/Ho_Chi_Minh" to listOf("Hanoi", "Saigon"),
        "America/Sao_Paulo" to listOf("Rio de Janeiro", "Brasilia"),
        "America/Mexico_City" to listOf("Guadalajara"),
        "Africa/Johannesburg" to listOf("Cape Town", "Pretoria", "Durban"),
        // Canada and Russia
        "America/Toronto" to listOf("Montreal", "Ottawa", "Quebec City"),
        "America/Vancouver" to listOf("British Columbia"),
        "Europe/Moscow" to listOf("St Petersburg"),
        // South Pacific
        "Pacific/Tongatapu" to listOf("Nuku'alofa", "Nukualofa"),
    )

    private val countryAliases: Map<String, List<String>> = mapOf(
        "GB" to listOf("England", "Scotland", "Wales", "Northern Ireland", "Britain", "Great Britain", "British", "UK"),
        "US" to listOf("USA", "US", "United States of America", "America"),
        "AE" to listOf("UAE"),
        "NL" to listOf("Holland", "The Netherlands"),
        "CZ" to listOf("Czech Republic"),
        "CI" to listOf("Ivory Coast"),
        "MM" to listOf("Burma"),
        "SZ" to listOf("Swaziland"),
        "TR" to listOf("Turkey"),
    )

    // City aliases keyed by canonical id, normalized for search.
    private fun buildAliasIndex() = cityAliases.entries.associate { (id, aliases) ->
        (canonical(id) ?: id) to aliases.map(::normalize)
    }

    /**
     * Keys are canonicalized so an alias keyed by a linked id still matches the catalog's ids.
     */
    private val aliasIndex: Map<String, List<String>> by lazy(::buildAliasIndex)

    internal fun aliasZoneIds(): Set<String> = aliasIndex.keys

    private fun startsAnyWord(text: String, q: String) = text.split(' ').any { it.startsWith(q) }

    // Lower ranks sort first; null leaves the entry out. Keys are pre-normalized.
    private fun rank(e: Entry, q: String, queryOffset: Int?, windowsPrimary: String?, aliasZones: Set<String>): Int? {
        val k = e.keys
        // Checks run in order, so an entry matching several ways takes its lowest rank. Exact
        // matches come before prefixes, then substrings and word starts.
        if (e.id == UTC_ID && q in UTC_TERMS) return 0
        if (k.city == q) return 1
        if (k.country == q || k.countryAliases.contains(q)) return 2
        if (windowsPrimary != null && e.id == windowsPrimary) return 3
        if (k.city.startsWith(q)) return 4
        if (k.abbreviation == q) return 5
        if (k.windowsId == q) return 6
        if (k.zoneName.startsWith(q)) return 7
        if (k.country.startsWith(q) || k.countryAliases.any { it.startsWith(q) }) return 8
        // This is a substring test, so "calcutta" finds the Kolkata row through its alias id.
        if (k.ids.any { it.contains(q) }) return 9
        if (queryOffset != null && e.offsetSeconds == queryOffset) return 10
        if (e.id in aliasZones) return 11
        if (startsAnyWord(k.city, q) || startsAnyWord(k.zoneName, q) || startsAnyWord(k.country, q)) return 12
        return null
    }

    fun search(entries: List<Entry>, query: String, locale: Locale = Locale.getDefault()): List<Entry> {
        val q = normalize(query)
        // An empty query returns nothing rather than the whole catalog.
        if (q.isEmpty()) return emptyList()
        val queryOffset = parseOffset(q)
        // The unnormalized Windows id is kept because ICU's lookup needs its exact spelling.
        val windowsOnly = entries.firstNotNullOfOrNull {
            it.windowsId?.takeIf { _ -> it.keys.windowsId == q }
        }
        // ICU's primary zone for a matched Windows id ranks 3, above the other rows sharing that
        // id, which rank 6.
        val windowsPrimary = windowsOnly?.let(::windowsZone)?.id?.let { canonical(it) ?: it }
        val aliasZones = aliasIndex.filterValues { aliases ->
            aliases.any { it.startsWith(q) || startsAnyWord(it, q) }
        }.keys
        val collator = Collator.getInstance(locale)
        return entries.mapNotNull { e ->
            rank(e, q, queryOffset, windowsPrimary, aliasZones)?.let { it to e }
        }.sortedWith(compareBy<Pair<Int, Entry>> { it.first }
            .thenComparator { a, b -> collator.compare(a.second.city, b.second.city) })
            .map { it.second }
    }

    /** The zone ICU maps the Windows zone [id] to, or null. */
    fun windowsZone(id: String): ZoneId? =
        runCatching { TimeZone.getIDForWindowsID(id, null)?.let(ZoneId::of) }
            .getOrNull()

    fun sameZone(a: String?, b: String?) = when {
        // Null matches only null.
        a == null || b == null -> a == b
        a == b -> true
        // UTC ids only match each other; other ids match by canonical id.
        isUtc(a) || isUtc(b) -> isUtc(a) && isUtc(b)
        else -> canonical(a)?.let { it == canonical(b) } == true
    }
}
