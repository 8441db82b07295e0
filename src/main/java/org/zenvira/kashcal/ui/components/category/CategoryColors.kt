package org.zenvira.kashcal.ui.components.category

/**
 * Deterministic fallback colour math for category tags.
 *
 * Entries in the tag-colour map exposed by [LocalTagColors] take priority over
 * the result returned by [colorForTag] (see [colorFor]).
 */

/** The 7 fallback colours. [colorForTag] picks one by hash index, so order matters. */
val CATEGORY_PALETTE: IntArray = intArrayOf(
    0xFF4457C9.toInt(), // blue
    0xFF2E9F63.toInt(), // green
    0xFFE04A8E.toInt(), // pink
    0xFFE47F1B.toInt(), // orange
    0xFF1F9E98.toInt(), // teal
    0xFF7B3CA8.toInt(), // purple
    0xFFC4371D.toInt(), // red
)

/**
 * Hash the tag name into a [CATEGORY_PALETTE] index.
 *
 * The hash is computed over the lowercase form of [name] so `Work`, `work`,
 * and `WORK` collide. The bit mask `and 0x7fffffff` strips the sign bit so
 * the modulo is always non-negative — without it `String.hashCode` would
 * yield negative indices for some inputs.
 */
fun colorForTag(name: String): Int {
    // Kotlin's lowercase() is locale-invariant, so a tag gets the same palette slot whatever the
    // device locale.
    val hash = name.lowercase().hashCode() and 0x7fffffff
    // With 7 entries the index is 0..6. Changing the palette size moves almost every tag to a
    // different colour.
    return CATEGORY_PALETTE[hash % CATEGORY_PALETTE.size]
}

/**
 * Pick a contrasting text colour (dark or light) for the chip background.
 *
 * Uses the ITU-R BT.709 luma weights applied directly to the 0..255 RGB
 * channels: `0.2126 R + 0.7152 G + 0.0722 B`. The raw byte sum is
 * intended (NOT normalised). Backgrounds below 140 get white text,
 * the rest get black text.
 */
fun onColorFor(background: Int): Int {
    // The alpha byte is never read, so a translucent background is judged as if opaque.
    val red = (background shr 16) and 0xFF
    val green = (background shr 8) and 0xFF
    val blue = background and 0xFF
    // The weights sum to 1.0, so brightness stays within 0..255. Palette blue (68, 87, 201) gives
    // about 91.2, which means white text.
    val brightness = 0.2126 * red + 0.7152 * green + 0.0722 * blue
    return if (brightness < 140) 0xFFFFFFFF.toInt() else 0xFF000000.toInt()
}
