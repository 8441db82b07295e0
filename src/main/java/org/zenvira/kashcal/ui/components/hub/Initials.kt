package org.zenvira.kashcal.ui.components.hub

import java.util.Locale

/**
 * The initials an avatar shows for this text: blanks removed, at most two characters (whole code
 * points, so an emoji stays whole), upper case. Empty when there is nothing to show.
 */
fun String.normalizeInitials(): String {
    val compact = filterNot { it.isWhitespace() }
    val end = if (compact.codePointCount(0, compact.length) > 2) compact.offsetByCodePoints(0, 2) else compact.length
    return compact.substring(0, end).uppercase(Locale.getDefault())
}
