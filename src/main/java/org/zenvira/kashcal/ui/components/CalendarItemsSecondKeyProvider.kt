package org.zenvira.kashcal.ui.components

/**
 * Index-to-key adapter returning key(items[index]); an index outside items throws.
 */
class CalendarItemsSecondKeyProvider(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
