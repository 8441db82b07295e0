/*
 * Builds a modifier node and sets its edge treatment to DEFAULT on both creation and update, so
 * every instance yields the same node state.
 */
package unnamed

/**
 * Modifier element whose node always uses [EdgeTreatment.DEFAULT].
 */
class SurfaceColorElement : ModifierNodeElement<SurfaceColorNode>() {
    override fun create() = SurfaceColorNode().also { it.edgeTreatment = EdgeTreatment.DEFAULT }

    override fun update(node: SurfaceColorNode) {
        node.edgeTreatment = EdgeTreatment.DEFAULT
    }

    /**
     * Any two instances compare equal, which matches the constant hash code below.
     */
    override fun equals(other: Any?) =
        other is SurfaceColorElement && EdgeTreatment.DEFAULT == EdgeTreatment.DEFAULT

    override fun hashCode() = 0.0f.hashCode()
}
