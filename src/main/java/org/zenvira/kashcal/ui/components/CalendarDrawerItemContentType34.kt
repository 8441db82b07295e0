package org.zenvira.kashcal.ui.components

/**
 * Maps an index of the local calendar list to that item's lazy-list content type.
 */
class CalendarDrawerItemContentType34(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws instead of returning null.
        return contentType.invoke(items[index])
    }
}
