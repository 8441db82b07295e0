package org.zenvira.kashcal.widget

/**
 * Sealed class representing week widget list items.
 * Each item has a unique stable ID.
 *
 * ItemId ranges (to avoid collisions between types):
 * - Header: dayCode
 * - Event: 100,000,000 + dayCode * 100,000 + eventId
 * - Empty: 200,000,000 + dayCode
 * - Overflow: 300,000,000 + dayCode
 */
sealed class WeekWidgetItem(val itemId: Long) {

    /**
     * Day header.
     *
     * @param dayCode Day code of the header's day
     * @param eventCount Number of events on this day
     */
    data class Header(
        val dayCode: Int,
        val eventCount: Int
    ) : WeekWidgetItem(dayCode.toLong())

    /**
     * Event row.
     *
     * @param dayCode Day code (for stable ID)
     * @param event Full event data from repository
     */
    data class Event(
        val dayCode: Int,
        val event: WidgetDataRepository.WidgetEvent
    ) : WeekWidgetItem(ITEM_ID_EVENT_OFFSET + dayCode * 100_000L + event.eventId)

    /**
     * Empty placeholder for days with no events.
     *
     * @param dayCode Day code
     */
    data class Empty(
        val dayCode: Int
    ) : WeekWidgetItem(ITEM_ID_EMPTY_OFFSET + dayCode)

    /**
     * Overflow indicator for a day's hidden events.
     *
     * @param dayCode Day code
     * @param count Number of additional (hidden) events
     */
    data class Overflow(
        val dayCode: Int,
        val count: Int
    ) : WeekWidgetItem(ITEM_ID_OVERFLOW_OFFSET + dayCode)

    /**
     * Item types stay apart only while dayCode * 100,000 + eventId is below 100,000,000 and
     * dayCode is below 100,000,000. Example: dayCode 3 and eventId 42 give Event 100,300,042,
     * Empty 200,000,003 and Overflow 300,000,003.
     */
    companion object {
        const val ITEM_ID_EVENT_OFFSET = 100_000_000L
        const val ITEM_ID_EMPTY_OFFSET = 200_000_000L
        const val ITEM_ID_OVERFLOW_OFFSET = 300_000_000L
    }
}
