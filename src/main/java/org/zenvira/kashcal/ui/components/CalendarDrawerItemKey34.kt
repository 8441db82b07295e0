package org.zenvira.kashcal.ui.components

/**
 * Maps an index of the local calendar list to that item's lazy-list key.
 */
class CalendarDrawerItemKey34(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws instead of returning a null key.
        return key.invoke(items[index])
    }
}
