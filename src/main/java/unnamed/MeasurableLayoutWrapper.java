/*
 * Layout coordinator that handles a node owner's own measurement, drawing, alignment lines and hit
 * testing. It owns a MeasureNode that links back to it and an optional SizeNode, created when the
 * owner has a parent modifier or later by ensureSizeNode. Intrinsic size queries go to the owner's
 * intrinsics policy. Measuring first marks each child's renderer NotUsed, then applies the owner's
 * measure policy. Hit testing walks z-sorted children from last to first.
 */
package unnamed;

public final class MeasurableLayoutWrapper extends LayoutCoordinator {
    /**
     * Shared stroke paint with width 1.0 in the bounds stroke color, built once in the static
     * block for all instances.
     */
    public static final GraphicsPaint defaultStyle;
    public final MeasureNode measureNode;
    public SizeNode sizeNode;

    static {
        GraphicsPaint paint = EventUtils.createPaint();
        int colorModel = ColorSpaceFlags.colorModel;
        paint.setColor(ColorSpaceFlags.boundsStroke);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        defaultStyle = paint;
    }

    public MeasurableLayoutWrapper(NodeOwner layoutNode) {
        super(layoutNode);
        MeasureNode node = new MeasureNode();
        // The measure node starts at depth 0 and points back to this wrapper.
        node.depth = 0;
        this.measureNode = node;
        this.measureNode.wrapper = this;
        // A size node is created eagerly only when the owner has a parent modifier; otherwise it
        // stays null until ensureSizeNode.
        this.sizeNode = layoutNode.parentModifier != null ? new SizeNode(this) : null;
    }

    /**
     * Returns the size node, which may be null; the measure node is what getNodeCoordinator
     * returns.
     */
    @Override
    public final NodeWrapper getMeasureNode() {
        return this.sizeNode;
    }

    @Override
    public final ModifierNode getNodeCoordinator() {
        return this.measureNode;
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        // Each intrinsic query resolves the policy from the owner, then passes the holder owner's
        // coordinator node, its constraints and the given dimension. The four variants differ only
        // in which policy method they call.
        MeasurePolicyHolder holder = owner.intrinsicsPolicy();
        IntrinsicMeasurePolicy measurePolicy = holder.getMeasurePolicy();
        NodeOwner layoutNode = (NodeOwner) holder.owner;
        return measurePolicy.minIntrinsicHeight((LayoutCoordinator) layoutNode.coordinator.layoutNode, layoutNode.constraints(), width);
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        MeasurePolicyHolder holder = owner.intrinsicsPolicy();
        IntrinsicMeasurePolicy measurePolicy = holder.getMeasurePolicy();
        NodeOwner layoutNode = (NodeOwner) holder.owner;
        return measurePolicy.minIntrinsicWidth((LayoutCoordinator) layoutNode.coordinator.layoutNode, layoutNode.constraints(), height);
    }

    @Override
    public final MeasuredPlaceable measure(long constraints) {
        // Constraints are stored before measuring. Each child's renderer is then reset to NotUsed,
        // so children the policy does not measure on this pass stay NotUsed.
        setConstraints(constraints);
        NodeOwner layoutNode = this.owner;
        ListHolder children = layoutNode.children();
        Object[] items = children.items;
        int size = children.size;

        // The loop is bounded by size, not items.length.
        for (int i = 0; i < size; ++i) {
            ((NodeOwner) items[i]).layoutDelegate.renderer.state = MeasureState.NotUsed;
        }

        // The policy's result is applied to this coordinator, finishMeasure completes the pass,
        // and the wrapper itself is returned as the placeable.
        applyMeasure(layoutNode.policy.measure_3p2s80s(this, layoutNode.constraints(), constraints));
        finishMeasure();
        return this;
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        MeasurePolicyHolder holder = owner.intrinsicsPolicy();
        IntrinsicMeasurePolicy measurePolicy = holder.getMeasurePolicy();
        NodeOwner layoutNode = (NodeOwner) holder.owner;
        return measurePolicy.maxIntrinsicHeight((LayoutCoordinator) layoutNode.coordinator.layoutNode, layoutNode.constraints(), width);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        MeasurePolicyHolder holder = owner.intrinsicsPolicy();
        IntrinsicMeasurePolicy measurePolicy = holder.getMeasurePolicy();
        NodeOwner layoutNode = (NodeOwner) holder.owner;
        return measurePolicy.maxIntrinsicWidth((LayoutCoordinator) layoutNode.coordinator.layoutNode, layoutNode.constraints(), height);
    }

    @Override
    public final void draw(long offset, float zIndex, Callback layerBlock) {
        // After drawing, a redraw is requested on the owner's renderer unless needsRedraw is
        // already set.
        drawInner(offset, zIndex, layerBlock, null);
        if (needsRedraw) {
            return;
        }
        owner.layoutDelegate.renderer.requestRedraw();
    }

    @Override
    public final int getAlignmentLine(AlignmentKey line) {
        // When a size node exists, it alone answers alignment queries.
        SizeNode wrapper = this.sizeNode;
        if (wrapper != null) {
            return wrapper.getAlignmentLine(line);
        }
        Renderer renderer = owner.layoutDelegate.renderer;
        MeasurePassState measurePassState = renderer.measureState;
        // If no pass is pending, the measure state is flagged. Outside the Measuring stage it gets
        // needsReplace. Otherwise it gets needsRemeasure, and a dirty state also sets the layout
        // and placement requests.
        if (!renderer.pending) {
            if (renderer.stage.state != StageState.Measuring) {
                measurePassState.needsReplace = true;
            } else {
                measurePassState.needsRemeasure = true;
                if (measurePassState.dirty) {
                    renderer.layoutRequested = true;
                    renderer.placementRequested = true;
                }
            }
        }

        // isNew is forced true only for the duration of remeasure and then restored, so the node's
        // own value is left as it was.
        Node layoutNode = renderer.findPlaceable();
        boolean z = layoutNode.isNew;
        layoutNode.isNew = true;
        renderer.remeasure();
        layoutNode.isNew = z;
        // A line absent from the computed map yields Integer.MIN_VALUE, for example a line the
        // policy never reported.
        Integer offset = (Integer) measurePassState.alignmentLines.get(line);
        if (offset != null) {
            return offset;
        }
        return Integer.MIN_VALUE;
    }

    @Override
    public final void hitTestDescendants(HitTestPolicy hitTestPolicy, long pointerPosition, HitTestSink hitTestResultList, int depth, boolean isTouchEvent) {
        NodeOwner layoutNode = this.owner;
        // Children are tested only when the policy matches this owner and the pointer is either
        // inside the bounds or in the near-edge case below.
        boolean isHit = hitTestPolicy.matches(layoutNode);
        boolean testChildren = false;
        if (isHit) {
            if (!isPointerInBounds(pointerPosition)) {
                float distanceFromEdge = distanceToPosition(pointerPosition, contentSize());
                // Touch events near the edge still reach children, but only as non-touch hits
                if (depth == 1 && (Float.floatToRawIntBits(distanceFromEdge) & Integer.MAX_VALUE) < 2139095040) {
                    isTouchEvent = false;
                    testChildren = true;
                }
            } else {
                testChildren = true;
            }
        }

        if (testChildren) {
            // The result count from before child testing is saved, and it is put back after the
            // loop.
            int preHitSize = hitTestResultList.count;

            ListHolder children = layoutNode.zSortedChildren();
            Object[] items = children.items;

            // Children are visited from the end of the z-sorted list to its start, and detached
            // children are skipped.
            for (int i = children.size - 1; i >= 0; --i) {
                NodeOwner child = (NodeOwner) items[i];
                if (child.isAttached()) {
                    hitTestPolicy.hitNear(child, pointerPosition, hitTestResultList, depth, isTouchEvent);
                    long nearHit = hitTestResultList.distance();
                    // The loop stops at the first child whose nearest hit has a negative, finite,
                    // non-NaN distance, unless the policy allows siblings to be hit as well.
                    if (HashHelper.distanceOf(nearHit) < 0.0F && HashHelper.isFinite(nearHit) && !HashHelper.isNaN(nearHit) && !hitTestPolicy.canHitSiblings(hitTestResultList, child)) {
                        break;
                    }
                }
            }

            hitTestResultList.count = preHitSize;
            return;
        }
    }

    /**
     * Creates the size node on demand; once it exists, further calls change nothing.
     */
    @Override
    public final void ensureSizeNode() {
        if (this.sizeNode == null) {
            this.sizeNode = new SizeNode(this);
        }
    }
}
