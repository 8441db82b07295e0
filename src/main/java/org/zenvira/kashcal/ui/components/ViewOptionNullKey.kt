package org.zenvira.kashcal.ui.components

/**
 * Key function that returns null for any item it is given.
 */
object ViewOptionNullKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
