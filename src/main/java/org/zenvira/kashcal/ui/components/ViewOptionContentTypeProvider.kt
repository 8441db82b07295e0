package org.zenvira.kashcal.ui.components

/**
 * Maps a list index to contentType(items[index]); an out-of-range index throws.
 */
class ViewOptionContentTypeProvider(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
