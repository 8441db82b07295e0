package unnamed

import androidx.glance.color.ColorProviders

// Library names the theme, tag and widget files use (borrowed from the Kotlin, Compose-UI and
// widget parts; the lead folds them into their names files). Each hands on to the library.

/** The widgets' colour set (Glance's). */
typealias WidgetColors = ColorProviders

/** kotlin.random.Random as the code types it. */
abstract class RandomSource : kotlin.random.Random()

/** Random.Default. */
object DefaultRandomSource : RandomSource() {
    @JvmField val INSTANCE: RandomSource = this
    override fun nextBits(bitCount: Int): Int = kotlin.random.Random.Default.nextBits(bitCount)
}
