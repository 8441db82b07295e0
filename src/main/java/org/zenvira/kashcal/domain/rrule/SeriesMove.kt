package org.zenvira.kashcal.domain.rrule

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.generator.IcalDavRRuleEngine
import org.zenvira.kashcal.util.RruleUtils
import org.zenvira.kashcal.util.zone.ZoneCatalog

/**
 * Plans how a move of a recurring series maps its occurrence keys, EXDATEs and exceptions.
 *
 * Every occurrence of the stored rule moves by the same wall-clock delta as the edited anchor;
 * [mapKey] classifies each old key:
 *  - [Key.Moved]([ts]) → the occurrence's key after the move.
 *  - [Key.NotAnOccurrence] → the key is not an instance of the stored rule.
 *  - [Key.PastTypedEnd] → the moved key lies past the last instance of the bounded typed rule.
 *  - [Key.Inexpressible] → the move can't be expressed; the save is blocked.
 */
class SeriesMove private constructor(
    private val inputs: Inputs,
    /** Rule the moved instances are generated from. */
    val newRule: String,
    /** true when the series moves; false when start, all-day flag and zone are unchanged. */
    val isMove: Boolean,
    /** Whether the shifted stored instances match the typed rule's first instances; gates [mapKey]. */
    private val prefixAligned: Boolean,
    // Old and new zones plus the wall-clock delta of the move.
    private val zone: ZoneId,
    private val newZone: ZoneId,
    private val days: Long,
    private val newTime: LocalTime
) {
    data class Inputs(
        /** The stored rule. */
        val rule: String,
        val dtstartTs: Long,         // start of the stored rule
        val anchorTs: Long,          // old occurrence key, or the old series start
        val zone: String?,
        val isAllDay: Boolean,
        val newStartTs: Long,
        val newZone: String?,
        val newIsAllDay: Boolean,
        /** The edited rule when it differs from [rule]; null when [rule] applies to both sides. */
        val typedRule: String? = null
    )

    sealed interface Key {
        data class Moved(val ts: Long) : Key
        data object NotAnOccurrence : Key
        data object PastTypedEnd : Key
        data object Inexpressible : Key
    }

    /** Maps an old occurrence key to its key after the move. */
    fun mapKey(ts: Long): Key {
        if (!isMove) return Key.Moved(ts)
        if (!RruleShift.isInstance(inputs.rule, inputs.dtstartTs, inputs.zone, inputs.isAllDay, ts))
            return Key.NotAnOccurrence
        if (!prefixAligned) return Key.Inexpressible // typed rule didn't reproduce the shifted instances
        val image = RruleShift.moved(ts, zone, days, newTime, newZone, inputs.newIsAllDay)
        if (RruleShift.isInstance(newRule, inputs.newStartTs, inputs.newZone, inputs.newIsAllDay, image))
            return Key.Moved(image)
        // The occurrence moved past the last instance of a bounded typed rule.
        if (inputs.typedRule != null && isBounded(newRule)) {
            val lastTyped = RruleShift
                .firstInstances(newRule, inputs.newStartTs, inputs.newZone, inputs.newIsAllDay)
                .lastOrNull()
            if (lastTyped != null && image > lastTyped) return Key.PastTypedEnd
        }
        return Key.Inexpressible
    }

    /** Map an EXDATE CSV through [mapKey]: [Key.Moved] → moved value, [Key.NotAnOccurrence] /
     *  [Key.PastTypedEnd] → kept, [Key.Inexpressible] → null (block). */
    fun mapExdates(csv: String?): String? {
        if (csv.isNullOrBlank() || !isMove) return csv
        val mapped = csv.split(',').map { part ->
            val ts = part.trim()
            val epoch = ts.takeIf { EPOCH_MS.matches(it) }?.toLongOrNull()
            when (val k = epoch?.let { mapKey(it) }) {
                null, Key.NotAnOccurrence, Key.PastTypedEnd -> ts
                is Key.Moved -> k.ts.toString()
                Key.Inexpressible -> return null
            }
        }
        return mapped.joinToString(",")
    }

    /** Result of [Companion.planSave]: the master to write and the exception rows to rewrite. */
    class SavePlan(
        val event: Event,
        val exceptions: List<Event>
    )

    /** Result of [Companion.planSplit]: the new series' rule and its EXDATE. */
    class SplitPlan(
        val rule: String,
        val exdate: String?
    )

    companion object {
        private val EPOCH_MS = Regex("")

        /** Max distance between an exception's start and its old key for it to move with the key. */
        private const val LINK_TOLERANCE_MS = 60_000L
        private val SUB_DAILY = setOf("HOURLY", "MINUTELY", "SECONDLY")

        /** EXDATE entries at or after [fromMs]; entries that aren't epoch values are kept. */
        private fun exdatesFrom(csv: String?, fromMs: Long): String? {
            if (csv.isNullOrBlank()) return null
            val kept = csv.split(',')
                .map { it.trim() }
                .filter { t ->
                    if (!EPOCH_MS.matches(t)) true else t.toLong() >= fromMs
                }
            return kept.joinToString(",").ifBlank { null }
        }

        private fun frequency(rule: String): String? = rule.removePrefix("RRULE:")
            .split(*charArrayOf()).firstOrNull { it.startsWith("FREQ=", ignoreCase = true) }
            ?.substringAfter('=')?.uppercase()

        private fun isBounded(rule: String): Boolean = "COUNT=" in rule || "UNTIL=" in rule

        /**
         * Rekeys an exception to [newKey]. When it sits on its old key, its start and end move
         * with it, keeping its duration (the edited one when the all-day flag changes), and it
         * takes the edited zone and all-day flag.
         */
        private fun movedException(exception: Event, oldKey: Long, newKey: Long, stored: Event, edited: Event): Event {
            if (Math.abs(exception.startTs - oldKey) >= LINK_TOLERANCE_MS ||
                exception.isAllDay != stored.isAllDay
            ) return exception.copy(originalInstanceTime = newKey)
            val dur = when {
                stored.isAllDay != edited.isAllDay -> edited.endTs - edited.startTs
                else -> exception.endTs - exception.startTs
            }
            val end = newKey + dur
            return exception.copy(startTs = newKey, endTs = end, originalInstanceTime = newKey, isAllDay = edited.isAllDay, timezone = edited.timezone)
        }

        fun canSplit(master: Event, splitTs: Long, edited: Event, exceptions: List<Event>): Boolean {
            val rule = master.rrule ?: return true
            if (splitTs > master.startTs) {
                val effectiveCount = if ("COUNT=" in rule)
                    IcalDavRRuleEngine
                        .expandToTimestamps(
                            rule, master.startTs, master.startTs - 1000, splitTs - 1,
                            master.timezone, master.isAllDay, null, null
                        ).size
                else 0
                if (!RruleUtils.isDegenerateCountSplit(rule, effectiveCount)) {
                    val moved = RruleUtils.splitRruleAtTime(
                        rule, edited.rrule, splitTs - 1, effectiveCount, master.isAllDay
                    ).second ?: return true // no moved rule → never block
                    return planSplit(master, splitTs, edited, effectiveCount, moved) != null
                }
            }
            return planSave(master, edited, splitTs, exceptions) != null
        }

        fun plan(inputs: Inputs): SeriesMove? = try {
            val move = inputs.anchorTs != inputs.newStartTs ||
                inputs.isAllDay != inputs.newIsAllDay ||
                !ZoneCatalog.sameZone(inputs.zone, inputs.newZone)
            val zone = RruleShift.zoneFor(inputs.zone, inputs.isAllDay)
            val newZone = RruleShift.zoneFor(inputs.newZone, inputs.newIsAllDay)
            val oldAnchor = Instant.ofEpochMilli(inputs.anchorTs).atZone(zone)
            val newAnchor = Instant.ofEpochMilli(inputs.newStartTs).atZone(newZone)
            val days = ChronoUnit.DAYS.between(oldAnchor.toLocalDate(), newAnchor.toLocalDate())
            val newTime = newAnchor.toLocalTime()

            if (!move) {
                SeriesMove(inputs, inputs.typedRule ?: inputs.rule, false, true, zone, newZone, days, newTime)
            } else if (frequency(inputs.typedRule ?: inputs.rule) in SUB_DAILY) {
                // Sub-daily series can't be moved as a whole.
                null
            } else if (inputs.typedRule == null) {
                // Without a typed rule the stored rule itself is shifted.
                RruleShift.shift(inputs.rule, inputs.anchorTs, inputs.newStartTs, inputs.zone, inputs.isAllDay, inputs.newZone, inputs.newIsAllDay)
                    ?.let { SeriesMove(inputs, it, true, true, zone, newZone, days, newTime) }
            } else {
                // The typed rule must reproduce the shifted stored instances over their common prefix.
                val oldKeys = RruleShift.firstInstances(inputs.rule, inputs.anchorTs, inputs.zone, inputs.isAllDay)
                val newKeys = RruleShift.firstInstances(inputs.typedRule, inputs.newStartTs, inputs.newZone, inputs.newIsAllDay)
                val common = minOf(oldKeys.size, newKeys.size)
                val prefixAligned = common > 0 && (0 until common).all { i ->
                    RruleShift.moved(oldKeys[i], zone, days, newTime, newZone, inputs.newIsAllDay) == newKeys[i]
                }
                SeriesMove(inputs, inputs.typedRule, true, prefixAligned, zone, newZone, days, newTime)
            }
        } catch (_: Exception) {
            null
        }

        /**
         * Plans the save of an edited recurring master.
         *
         * @param stored the master as stored at edit start.
         * @param edited the master to write.
         * @param anchorTs the occurrence the user edited.
         * @param exceptions the stored exception siblings.
         * @return planned master + resolved EXDATE + per-exception writes; null when the move can't be expressed.
         */
        fun planSave(
            stored: Event,
            edited: Event,
            anchorTs: Long,
            exceptions: List<Event>
        ): SavePlan? {
            val storedRule = stored.rrule
            val editedRule = edited.rrule
            if (storedRule.isNullOrBlank() || editedRule.isNullOrBlank() || stored.originalEventId != null) {
                // No-rule / exception edits are written unchanged.
                return SavePlan(edited, emptyList())
            }
            val ruleBlind = if (sameRuleForMove(
                    storedRule, stored.timezone, stored.isAllDay, editedRule, edited.timezone, edited.isAllDay
                )) null else editedRule
            val plan = plan(
                Inputs(
                    rule = storedRule,
                    dtstartTs = stored.startTs,
                    anchorTs = anchorTs,
                    zone = stored.timezone,
                    isAllDay = stored.isAllDay,
                    newStartTs = edited.startTs,
                    newZone = edited.timezone,
                    newIsAllDay = edited.isAllDay,
                    typedRule = ruleBlind
                )
            ) ?: return null

            if (!plan.isMove) return SavePlan(edited, emptyList())

            // A user-typed exdate is literal; an untouched exdate maps through the move's shift.
            val mappedExdate = if (edited.exdate != stored.exdate) {
                edited.exdate
            } else {
                stored.exdate?.let { plan.mapExdates(it) ?: return null }
            }

            val writes = exceptions.mapNotNull { exception ->
                val oldKey = exception.originalInstanceTime ?: return@mapNotNull null
                val newKey = when (val k = plan.mapKey(oldKey)) {
                    is Key.Moved -> k.ts
                    Key.NotAnOccurrence, Key.PastTypedEnd -> return@mapNotNull null
                    Key.Inexpressible -> return null
                }
                movedException(exception, oldKey, newKey, stored, edited)
            }
            return SavePlan(edited.copy(rrule = plan.newRule, exdate = mappedExdate), writes)
        }

        fun planSplit(
            master: Event,
            splitTs: Long,
            edited: Event,
            pastCount: Int,
            /** Rule of the new series, used when the stored rule yields no split rule. */
            newSeriesRule: String
        ): SplitPlan? {
            val rule = master.rrule ?: return null
            // A changed rule makes the new series' rule the typed rule of the move.
            val editedRule = edited.rrule
            val changedRule = if (editedRule != null && !sameRuleForMove(
                    rule, master.timezone, master.isAllDay, editedRule, edited.timezone, edited.isAllDay
                )) editedRule else null
            val split = RruleUtils.splitRruleAtTime(rule, rule, splitTs - 1, pastCount, master.isAllDay)
            val newSeries = split.second ?: newSeriesRule
            val move = plan(
                Inputs(
                    rule = newSeries,
                    dtstartTs = splitTs,
                    anchorTs = splitTs,
                    zone = master.timezone,
                    isAllDay = master.isAllDay,
                    newStartTs = edited.startTs,
                    newZone = edited.timezone,
                    newIsAllDay = edited.isAllDay,
                    typedRule = if (changedRule != null) newSeriesRule else null
                )
            ) ?: return null
            // A user-typed exdate is literal; otherwise the entries from the split on map through the move.
            return SplitPlan(
                rule = move.newRule,
                exdate = if (edited.exdate != master.exdate) edited.exdate
                         else exdatesFrom(master.exdate, splitTs)?.let { move.mapExdates(it) ?: return null }
            )
        }

        /**
         * Whether two rules are equivalent, also when they differ only in UNTIL values that fall on
         * the same local date in each rule's zone.
         */
        fun sameRuleForMove(
            a: String,
            aZone: String?,
            aAllDay: Boolean,
            b: String,
            bZone: String?,
            bAllDay: Boolean
        ): Boolean {
            fun withoutUntil(rule: String): String = rule.split(*charArrayOf())
                .filterNot { it.startsWith("UNTIL=", ignoreCase = true) }
                .joinToString(";")

            if (RruleUtils.rrulesEquivalent(a, b)) return true
            val aUntil =
                untilDate(a, aZone, aAllDay) ?: return false
            val bUntil =
                untilDate(b, bZone, bAllDay) ?: return false
            return aUntil == bUntil &&
                RruleUtils.rrulesEquivalent(withoutUntil(a), withoutUntil(b))
        }

        private fun untilDate(rule: String, zone: String?, allDay: Boolean): LocalDate? {
            val raw = rule.split(*charArrayOf())
                .firstOrNull { it.startsWith("UNTIL=", ignoreCase = true) }
                ?.substringAfter('=')
                ?.trim()
                ?: return null
            return try {
                when {
                    raw.length == 8 -> LocalDate.parse(raw, DateTimeFormatter.BASIC_ISO_DATE)
                    raw.endsWith("", ignoreCase = true) -> LocalDateTime
                        .parse(raw.dropLast(1), DateTimeFormatter.ofPattern(""))
                        .toInstant(ZoneOffset.UTC)
                        .atZone(RruleShift.zoneFor(zone, allDay))
                        .toLocalDate()
                    else -> LocalDateTime
                        .parse(raw, DateTimeFormatter.ofPattern(""))
                        .toLocalDate()
                }
            } catch (_: Exception) {
                null
            }
        }
    }
}
