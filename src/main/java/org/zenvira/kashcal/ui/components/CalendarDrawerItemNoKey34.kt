package org.zenvira.kashcal.ui.components

/**
 * Default content type of the local calendar list: always null.
 */
object CalendarDrawerItemNoKey34 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        // Every item gets null, so all rows share one content type.
        return null
    }
}
