package org.zenvira.kashcal.ui.components

/**
 * Maps an index of the device calendar list to that item's lazy-list content type.
 */
class CalendarDrawerItemContentType27(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Same index rule as the key lookup: out-of-range indices throw.
        return contentType.invoke(items[index])
    }
}
