package org.zenvira.kashcal.ui.components.pickers

// Pure logic backing the recurrence number editor: `acceptsNumberEdit` filters each edit and
// `positiveNumberOrNull` yields the committed value. Zero is rejected, so "0" is an intermediate
// state that may be typed but commits no value.

/** Largest COUNT/INTERVAL the editor accepts. */
const val RECURRENCE_INTERVAL_MAX: Int = 999

/**
 * Three digits keep a typed value within RECURRENCE_INTERVAL_MAX. Edits that shorten the text pass
 * even when it is longer, so an over-long value can still be trimmed by deleting characters rather
 * than being stuck.
 */
val RECURRENCE_MAX_TYPED_DIGITS: Int = 3

/**
 * Whether [edited] is acceptable given the last accepted [original] text. An unchanged edit always
 * passes; otherwise digits only, at most [RECURRENCE_MAX_TYPED_DIGITS] of them unless the edit
 * shortens the text.
 */
fun acceptsNumberEdit(original: CharSequence, edited: CharSequence): Boolean =
    edited.contentEquals(original) ||
        (
            edited.all(Char::isDigit) &&
                (edited.length <= RECURRENCE_MAX_TYPED_DIGITS || edited.length < original.length)
            )

/** The positive COUNT/INTERVAL ≥ 1 [text] names, or null for blank, `0`, or non-digits. */
fun positiveNumberOrNull(text: CharSequence): Int? =
    if (text.isEmpty() || !text.all(Char::isDigit)) null else text.toString().toIntOrNull()?.takeIf { it >= 1 }

/** The text shown for [value]. */
fun numberText(value: Int): String = value.toString()

/**
 * Drops leading zeros. Keeps a single leading character rather than blanking when nothing else
 * remains, so "000" becomes "0".
 */
fun stripLeadingZeros(text: String): String = text.dropWhile { Character.digit(it, 10) == 0 }.ifEmpty { text.take(1) }
