package org.zenvira.kashcal.ui.components

/**
 * Returns null whatever item it gets, like the other null-key objects.
 */
object CalendarItemsThirdNullKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
