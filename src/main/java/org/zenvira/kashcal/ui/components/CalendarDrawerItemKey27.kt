package org.zenvira.kashcal.ui.components

/**
 * Maps an index of the device calendar list to that item's lazy-list key.
 */
class CalendarDrawerItemKey27(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException rather than returning null.
        return key.invoke(items[index])
    }
}
