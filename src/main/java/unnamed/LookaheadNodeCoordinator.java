/*
 * Tracks a layout node's lookahead placement. It stores a packed position and the current measure
 * result, and takes density, font scale, layout direction and parent data from the layout node.
 * Lookahead parent and child come from the wrappedBy and wrapped nodes. placeAt stores the
 * position through setPosition, then, unless placing shallowly, calls placeSelf, which makes the
 * measure result place its children. setMeasureResult updates the measured size and keeps a copy
 * of the alignment lines, notifying the lookahead pass when they change.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadNodeCoordinator extends ElementNode implements PlaceableScope {
    public final LayoutNode layoutNode;
    /**
     * Packed integer offset starting at 0; it is only replaced through setPosition when the new
     * offset differs.
     */
    public long position = 0L;
    public ViewportSource measureResult;
    public final LookaheadScope lookaheadScope;
    /**
     * Stays null until a measure result brings differing alignment lines, then holds a copy of the
     * last lines seen.
     */
    public LinkedHashMap alignmentLines;
    public final LayerPool layerPool;

    public LookaheadNodeCoordinator(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        this.lookaheadScope = new LookaheadScope(this);
        LayerPool defaultPool = LayerPools.DEFAULT;
        this.layerPool = new LayerPool();
    }

    @Override
    public final boolean isLookingAhead() {
        return true;
    }

    @Override
    public final float getFontScale() {
        return this.layoutNode.getFontScale();
    }

    @Override
    public final float getDensity() {
        return this.layoutNode.getDensity();
    }

    @Override
    public final ViewportSource getMeasureResult() {
        ViewportSource viewportSource = this.measureResult;
        if (viewportSource == null) {
            // Reading before any non-null setMeasureResult throws IllegalStateException instead of
            // returning null.
            throw ArrayUtils.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }
        return viewportSource;
    }

    @Override
    public final ElementNode getLookaheadParent() {
        // Returns null at the outermost node, where wrappedBy is null.
        LayoutNode layoutNode = this.layoutNode.wrappedBy;
        if (layoutNode != null) {
            return layoutNode.getLookahead();
        }
        return null;
    }

    @Override
    public final Direction getLayoutDirection() {
        return this.layoutNode.uiNode.layoutDirection;
    }

    @Override
    public final ElementNode getChild() {
        LayoutNode layoutNode = this.layoutNode.wrapped;
        if (layoutNode != null) {
            return layoutNode.getLookahead();
        }
        return null;
    }

    @Override
    public final NodeCoordinates getCoordinates() {
        return this.lookaheadScope;
    }

    @Override
    public final boolean hasMeasureResult() {
        return this.measureResult != null;
    }

    @Override
    public final UiNode getUiNode() {
        return this.layoutNode.uiNode;
    }

    @Override
    public final Object getParentData() {
        return this.layoutNode.getParentData();
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final void replace() {
        // Places again at the stored position with 0 as the float argument and no callback.
        placeAt(this.position, 0.0f, null);
    }

    public void placeSelf() {
        getMeasureResult().placeChildren();
    }

    public final void setPosition(long j) {
        // Only a real change of offset notifies the lookahead pass owner (when present) and
        // invalidates alignment lines; capturePlacement below still runs on every call unless
        // placingForAlignment is set.
        if (!IntOffsets.isEqual(this.position, j)) {
            this.position = j;
            LayoutNode layoutNode = this.layoutNode;
            LayoutNodeOwner layoutNodeOwner = layoutNode.uiNode.nodeState.lookaheadPass;
            if (layoutNodeOwner != null) {
                layoutNodeOwner.onChildPlaced();
            }
            ElementNode.invalidateAlignmentLines(layoutNode);
        }
        if (!this.placingForAlignment) {
            capturePlacement(getMeasureResult());
        }
    }

    /**
     * Walks up through wrappedBy, adding each coordinator's position until it reaches the given
     * one, whose own position is excluded; with z true, coordinators placed under a motion frame
     * add nothing. The given coordinator must be an ancestor, otherwise the walk hits a null
     * parent and the getClass checks throw.
     */
    public final long sumPositionUntil(LookaheadNodeCoordinator lookaheadNodeCoordinator, boolean z) {
        LookaheadNodeCoordinator lookaheadNodeCoordinator2 = this;
        long j = 0;
        while (!lookaheadNodeCoordinator2.equals(lookaheadNodeCoordinator)) {
            if (!lookaheadNodeCoordinator2.placedUnderMotionFrame || !z) {
                j = IntOffsets.add(j, lookaheadNodeCoordinator2.position);
            }
            LayoutNode layoutNode = lookaheadNodeCoordinator2.layoutNode.wrappedBy;
            layoutNode.getClass();
            lookaheadNodeCoordinator2 = layoutNode.getLookahead();
            lookaheadNodeCoordinator2.getClass();
        }
        return j;
    }

    public final void setMeasureResult(ViewportSource viewportSource) {
        long j;
        if (viewportSource != null) {
            int width = viewportSource.getWidth();
            // Width goes to the high 32 bits and height to the low 32 bits: width 100 and height
            // 50 give (100 << 32) | 50; a null result gives 0.
            j = viewportSource.getHeight() & 4294967295L | (long) width << 32;
        } else {
            j = 0;
        }
        setMeasuredSize(j);
        if (!Equality.areEqual(this.measureResult, viewportSource) && viewportSource != null) {
            Map map = this.alignmentLines;
            // Alignment work runs only for a new non-null result when at least one side has lines
            // and the two maps differ.
            if (((map != null && !map.isEmpty()) || !viewportSource.getAlignmentLines().isEmpty())
                    && !Equality.areEqual(viewportSource.getAlignmentLines(), this.alignmentLines)) {
                LayoutNodeOwner layoutNodeOwner = this.layoutNode.uiNode.nodeState.lookaheadPass;
                // A null lookahead pass here throws a NullPointerException.
                layoutNodeOwner.getClass();
                layoutNodeOwner.alignmentLineState.onAlignmentsChanged();
                LinkedHashMap linkedHashMap = this.alignmentLines;
                LinkedHashMap linkedHashMap2 = linkedHashMap;
                if (linkedHashMap == null) {
                    LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                    this.alignmentLines = linkedHashMap3;
                    linkedHashMap2 = linkedHashMap3;
                }
                // The map is cleared and refilled so it mirrors the new lines exactly, with no
                // leftovers from the previous result.
                linkedHashMap2.clear();
                linkedHashMap2.putAll(viewportSource.getAlignmentLines());
            }
        }
        // Assigned last so the comparisons above still see the previous result.
        this.measureResult = viewportSource;
    }

    @Override
    public final void placeAt(long j, float f, Callback callback) {
        setPosition(j);
        // In shallow placing only the position is stored and children are not placed.
        if (this.shallowPlacing) {
            return;
        }
        placeSelf();
    }
}
