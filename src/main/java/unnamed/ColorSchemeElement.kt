/*
 * Modifier element that builds a ColorSchemeNode from colors, typography, shapes, a dark-theme
 * flag and a transition. On update it writes the scheme and flag into the node, replaces the
 * colors' cached input state, and rebinds the inner node when the colors object changed. Equality
 * and hashing cover all five values, and Compose compares elements with equals to decide whether
 * update runs.
 */
package unnamed

internal class ColorSchemeElement(
    val colors: ColorSchemeSource,
    val typography: AggregatedByKey,
    val shapes: SpotlightFocusDelegate,
    val darkTheme: Boolean,
    val transition: TransitionConfig
) : ModifierNodeElement<ColorSchemeNode>() {
    override fun create() = ColorSchemeNode(
        colors,
        typography,
        shapes,
        darkTheme,
        transition
    )

    override fun update(node: ColorSchemeNode) {
        // The previous scheme is read before it is overwritten, so the rebind below runs only when
        // a different colors object arrives.
        val oldColorScheme = node.colorScheme
        node.colorScheme = colors

        node.darkTheme = darkTheme
        // The fourth state field is always the inverse of darkTheme, and the fifth is true only
        // when the transition type equals 4.
        colors.cache.inputs.value = ColorSchemeState(
            typography,
            shapes,
            darkTheme,
            !darkTheme,
            transition.type == 4
        )

        if (oldColorScheme != colors) {
            node.innerNode.bind(colors.handle)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorSchemeElement) {
            return false
        }
        return darkTheme == other.darkTheme &&
            colors == other.colors &&
            typography == other.typography &&
            shapes == other.shapes &&
            transition == other.transition
    }

    override fun hashCode(): Int {
        var result = darkTheme.hashCode() * 31
        result = (colors.hashCode() + result) * 31
        result = (typography.hashCode() + result) * 31
        result = HashHelper.mix(shapes, result, 961)
        return transition.hashCode() + result
    }
}
