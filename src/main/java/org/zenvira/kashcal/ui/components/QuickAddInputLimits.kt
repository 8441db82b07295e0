package org.zenvira.kashcal.ui.components

import java.text.BreakIterator


object QuickAddInputLimits {
    /** The first [max] grapheme clusters of [text], so an emoji or accent is never split. */
    fun takeGraphemes(text: String, max: Int): String {
        val breaks = BreakIterator.getCharacterInstance()
        breaks.setText(text)
        var end = 0
        repeat(max) {
            val next = breaks.next()
            if (next == BreakIterator.DONE) return text
            end = next
        }
        return text.substring(0, end)
    }
}
