package unnamed

/**
 * Element that creates a [ModifierNodeImpl] from two callbacks and a spec. On update it resets
 * the node's other settings to their unspecified defaults and rebuilds the node's instance
 * when anything it depends on changed.
 */
class ModifierElementWrapper(
    val startSpec: Callback,
    val endSpec: Callback,
    val transitionSpec: ShapeSpec,
) : ModifierNodeElement<ModifierNodeImpl>() {
    override fun create() = ModifierNodeImpl(startSpec, endSpec, transitionSpec)

    /**
     * Old values are captured before they're overwritten, so the check below can compare against
     * them.
     */
    override fun update(node: ModifierNodeImpl) {
        val previousSize = node.size
        val previousRadius = node.radius
        val previousEnabled = node.enabled
        val previousElevation = node.elevation
        val previousClip = node.clip
        val previousSpec = node.transitionSpec
        val previousView = node.view
        val previousDensity = node.density
        node.startSpec = startSpec
        node.scale = Float.NaN
        node.enabled = true
        // Unspecified size: both packed halves are NaN.
        node.size = 9205357640488583168L
        node.radius = Float.NaN
        node.elevation = Float.NaN
        node.clip = true
        node.endSpec = endSpec
        node.transitionSpec = transitionSpec
        val view = node.requireView()
        val density = node.requireLayoutNode().density
        // With no instance there's nothing to rebuild, but refresh still runs.
        if (node.instance != null) {
            // If any old setting differs from the default just written, or the spec, view or
            // density changed, the instance is rebuilt.
            if (previousSize != 9205357640488583168L ||
                !dpEquals(Float.NaN, previousRadius) ||
                !dpEquals(Float.NaN, previousElevation) ||
                !previousEnabled ||
                !previousClip ||
                transitionSpec != previousSpec ||
                view != previousView ||
                density != previousDensity
            ) {
                node.recreate()
            }
        }
        node.refresh()
    }

    /**
     * Equality is by identity, so every new element counts as changed and update runs on the node.
     */
    override fun equals(other: Any?): Boolean = this === other

    /**
     * The hash follows the node's settings in the same order they are written in update.
     */
    override fun hashCode(): Int {
        // The second slot is an absent optional part, which hashes as 0.
        var result = startSpec.hashCode() * 31
        result = 31 * result + Float.NaN.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + 9205357640488583168L.hashCode()
        result = 31 * result + Float.NaN.hashCode()
        result = 31 * result + Float.NaN.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + endSpec.hashCode()
        result = 31 * result + transitionSpec.hashCode()
        return result
    }
}
