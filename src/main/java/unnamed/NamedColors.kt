package unnamed

/** A palette colour: its CSS name, its ARGB value and the hue family it is listed under. */
data class NamedColor(@JvmField val name: String, @JvmField val argb: Int, @JvmField val family: ColorFamily)

/** The hue families of the palette, in the order the family wheel shows them. */
enum class ColorFamily { RED, ORANGE, YELLOW, GREEN, TEAL, BLUE, PURPLE, PINK, BROWN, NEUTRAL }

/** A palette colour that has its own label string ([labelResId]). */
data class ColorResource(@JvmField val name: String, @JvmField val argb: Int, @JvmField val labelResId: Int)
