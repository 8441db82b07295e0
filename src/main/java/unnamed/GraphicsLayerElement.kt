/*
 * Holds one set of nineteen layer settings and copies them onto a GraphicsLayerNode. create builds
 * a new node, fills every field and gives it a layer block. update overwrites the same fields on
 * an existing node and, if that node is attached, hands its existing layer block to the wrapped
 * coordinator again. equals and hashCode cover exactly the nineteen settings, so two elements
 * built from the same settings count as equal.
 */
package unnamed

/**
 * ModifierNodeElement that creates graphics layer nodes.
 *
 * Layer properties:
 * - scaleX, scaleY: Scale transformations
 * - alpha: Transparency
 * - translationX, translationY: Position offset
 * - shadowElevation: Shadow size
 * - rotationX, rotationY, rotationZ: 3D rotation
 * - cameraDistance: 3D perspective
 * - transformOrigin: Pivot point for transformations
 * - shape: Clipping shape
 * - clip: Whether to clip content to shape
 * - ambientShadowColor, spotShadowColor: Shadow colors
 */
internal class GraphicsLayerElement(
    val scaleX: Float,
    val scaleY: Float,
    val alpha: Float,
    val translationX: Float,
    val translationY: Float,
    val shadowElevation: Float,
    val rotationX: Float,
    val rotationY: Float,
    val rotationZ: Float,
    val cameraDistance: Float,
    val transformOrigin: Long,
    val shape: ModelContext,
    val clip: Boolean,
    val ambientShadowColor: Long,
    val spotShadowColor: Long,
    val compositingStrategy: Int,
    val blendMode: Int,
    val colorFilter: unnamed.Companion?,
    val outsets: Outsets
) : ModifierNodeElement<GraphicsLayerNode>() {

    /**
     * All nineteen fields are set before the layer block is built, so the block is created for a
     * node that already holds its settings.
     */
    override fun create(): GraphicsLayerNode {
        val node = GraphicsLayerNode()
        node.scaleX = scaleX
        node.scaleY = scaleY
        node.alpha = alpha
        node.translationX = translationX
        node.translationY = translationY
        node.shadowElevation = shadowElevation
        node.rotationX = rotationX
        node.rotationY = rotationY
        node.rotationZ = rotationZ
        node.cameraDistance = cameraDistance
        node.transformOrigin = transformOrigin
        node.shape = shape
        node.clip = clip
        node.ambientShadowColor = ambientShadowColor
        node.spotShadowColor = spotShadowColor
        node.compositingStrategy = compositingStrategy
        node.blendMode = blendMode
        node.colorFilter = colorFilter
        node.outsets = outsets
        // The block is built only here, with the node passed in; update never replaces it and
        // re-sends this same instance.
        node.layerBlock = NodeLambda(node, 19)
        return node
    }

    /**
     * Copies the same fields in the same order as create but leaves layerBlock alone, so a node
     * keeps the block it got when it was created.
     */
    override fun update(node: GraphicsLayerNode) {
        node.scaleX = scaleX
        node.scaleY = scaleY
        node.alpha = alpha
        node.translationX = translationX
        node.translationY = translationY
        node.shadowElevation = shadowElevation
        node.rotationX = rotationX
        node.rotationY = rotationY
        node.rotationZ = rotationZ
        node.cameraDistance = cameraDistance
        node.transformOrigin = transformOrigin
        node.shape = shape
        node.clip = clip
        node.ambientShadowColor = ambientShadowColor
        node.spotShadowColor = spotShadowColor
        node.compositingStrategy = compositingStrategy
        node.blendMode = blendMode
        node.colorFilter = colorFilter
        node.outsets = outsets
        // Read before the attach check because the block itself never changes; only the node's
        // fields behind it were just overwritten.
        val layerBlock = node.layerBlock
        // Push the layer block to the coordinator once the node is attached
        if (node.node.isAttached) {
            // If the coordinator has no wrapped coordinator, the safe call skips the push and
            // update ends after copying the fields.
            node.requireCoordinator(2).wrapped?.updateLayerBlock(layerBlock, true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphicsLayerElement) return false
        // Float fields use compareTo instead of ==, so NaN equals NaN and 0.0f differs from -0.0f.
        // That agrees with Float.hashCode, which also gives 0.0f and -0.0f different hashes. For
        // example, two elements with alpha NaN are equal, and each produces the same hash for that
        // field.
        return scaleX.compareTo(other.scaleX) == 0 &&
            scaleY.compareTo(other.scaleY) == 0 &&
            alpha.compareTo(other.alpha) == 0 &&
            translationX.compareTo(other.translationX) == 0 &&
            translationY.compareTo(other.translationY) == 0 &&
            shadowElevation.compareTo(other.shadowElevation) == 0 &&
            rotationX.compareTo(other.rotationX) == 0 &&
            rotationY.compareTo(other.rotationY) == 0 &&
            rotationZ.compareTo(other.rotationZ) == 0 &&
            cameraDistance.compareTo(other.cameraDistance) == 0 &&
            transformOrigin == other.transformOrigin &&
            shape == other.shape &&
            clip == other.clip &&
            ambientShadowColor == other.ambientShadowColor &&
            spotShadowColor == other.spotShadowColor &&
            compositingStrategy == other.compositingStrategy &&
            blendMode == other.blendMode &&
            colorFilter == other.colorFilter &&
            outsets == other.outsets
    }

    /**
     * Folds the fields with multiplier 31 in the order equals checks them, so equal elements
     * always get the same hash. Int overflow just wraps, which is harmless here.
     */
    override fun hashCode(): Int {
        var result = scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + translationX.hashCode()
        result = 31 * result + translationY.hashCode()
        result = 31 * result + shadowElevation.hashCode()
        result = 31 * result + rotationX.hashCode()
        result = 31 * result + rotationY.hashCode()
        result = 31 * result + rotationZ.hashCode()
        result = 31 * result + cameraDistance.hashCode()
        result = 31 * result + transformOrigin.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + clip.hashCode()
        // renderEffect is always null and contributes 0
        result = 31 * result
        result = 31 * result + ambientShadowColor.hashCode()
        result = 31 * result + spotShadowColor.hashCode()
        // The Int values compositingStrategy and blendMode are added as they are, because an Int
        // is its own hash.
        result = 31 * result + compositingStrategy
        result = 31 * result + blendMode
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        result = 31 * result + outsets.hashCode()
        return result
    }

    /**
     * The packed Long and Int fields go through describe and format helpers rather than being
     * printed as raw numbers. renderEffect is written as the fixed text null to match the empty
     * slot in hashCode.
     */
    override fun toString(): String {
        return "GraphicsLayerElement(" +
            "scaleX=$scaleX, " +
            "scaleY=$scaleY, " +
            "alpha=$alpha, " +
            "translationX=$translationX, " +
            "translationY=$translationY, " +
            "shadowElevation=$shadowElevation, " +
            "rotationX=$rotationX, " +
            "rotationY=$rotationY, " +
            "rotationZ=$rotationZ, " +
            "cameraDistance=$cameraDistance, " +
            "transformOrigin=${TransformOrigin.describe(transformOrigin)}, " +
            "shape=$shape, " +
            "clip=$clip, " +
            "renderEffect=null, " +
            "ambientShadowColor=${ColorSpaceFlags.describeColor(ambientShadowColor)}, " +
            "spotShadowColor=${ColorSpaceFlags.describeColor(spotShadowColor)}, " +
            "compositingStrategy=${HashingHelper.formatValue(compositingStrategy, "CompositingStrategy(value=", ")")}, " +
            "blendMode=${CoroutineLauncher.describeBlendMode(blendMode)}, " +
            "colorFilter=$colorFilter, " +
            "outsets=$outsets)"
    }
}
