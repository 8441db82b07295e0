package org.zenvira.kashcal.domain.availability

import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import org.zenvira.kashcal.domain.insights.InsightOccurrence

/** A free stretch of time, [startTs, endTs) in epoch milliseconds. */
data class FreeBlock(val startTs: Long, val endTs: Long)

/**
 * Finds the free stretches of the given days between the start and end hour, around the timed
 * occurrences (all-day events do not make anyone busy), of at least [minMinutes] and not
 * before [notBefore].
 */
class FreeBlockFinder @Inject constructor() {

    fun findFreeBlocks(
        occurrences: List<InsightOccurrence>,
        days: List<LocalDate>,
        startHour: Int,
        endHour: Int,
        minMinutes: Int,
        notBefore: Long,
    ): List<FreeBlock> {
        val zone = ZoneId.systemDefault()
        val busy = occurrences.filter { !it.isAllDay }.sortedBy { it.startTs }
        val blocks = mutableListOf<FreeBlock>()
        for (day in days) {
            val windowEnd = day.atTime(endHour.coerceAtMost(23), 0).atZone(zone).toInstant().toEpochMilli() +
                (if (endHour >= 24) 3_600_000L else 0L)
            var cursor = maxOf(day.atTime(startHour, 0).atZone(zone).toInstant().toEpochMilli(), notBefore)
            for (event in busy) {
                if (event.endTs <= cursor) continue
                if (event.startTs >= windowEnd) break
                if (event.startTs > cursor) addBlock(blocks, cursor, event.startTs, minMinutes)
                cursor = maxOf(cursor, event.endTs)
            }
            addBlock(blocks, cursor, windowEnd, minMinutes)
        }
        return blocks
    }

    private fun addBlock(blocks: MutableList<FreeBlock>, start: Long, end: Long, minMinutes: Int) {
        if (end - start >= minMinutes * 60_000L) blocks.add(FreeBlock(start, end))
    }
}
