/*
 * Runs one of three layout steps for a PlacementHost, chosen by a variant byte. Variant 0 asks the
 * layout node to enqueue placement in the host's place order. Variant 1 runs a child placement
 * pass: it resets every child's index and measure flags, temporarily gives each child the root's
 * needsRelayout flag, calls the measure result's placeChildren, restores the flags, reacts to
 * children whose place index changed, and finally commits the pending measure state. Any other
 * variant places the host's node at its stored position and z-index, with a graphics layer, a
 * layer block or neither.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;

public final class LayoutPlacementAction implements NullaryFunction {
    /**
     * 0 and 1 have their own cases; every other value falls through to the default placing branch.
     */
    public final byte variant;

    /**
     * Supplies the layout delegate, place order, position, z-index, layer and layer block read by
     * invoke.
     */
    public final PlacementHost owner;

    public LayoutPlacementAction(PlacementHost owner, byte variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PlacementHost lookaheadPassDelegate = owner;
        switch (this.variant) {
            case 0:
                // Placement is queued rather than done now, using the order recorded on the host.
                lookaheadPassDelegate.layoutDelegate.layoutNode().enqueuePlacement(lookaheadPassDelegate.placeOrder);
                return unit;
            case 1: {
                // Created only when some child needs relayout; staying null means the restore loop
                // sets every child's flag to false.
                GrowableArray mutableVector = null;
                LayoutDelegate layoutDelegate = lookaheadPassDelegate.layoutDelegate;
                // The counter restarts at zero before this pass places anything.
                layoutDelegate.passCount = 0;
                ComposeNodeConstructors layoutNode = layoutDelegate.node;
                ApplyObserverList mutableVector2 = layoutNode.childList();
                Object[] array = mutableVector2.items;
                int n2 = 0;
                int index = mutableVector2.size;
                while (n2 < index) {
                    ComposeNodeConstructors layoutNode2 = (ComposeNodeConstructors) array[n2];
                    PlacementHost placementHost = layoutNode2.layoutDelegate.placementHost;
                    // Moving currentIndex to prevIndex and parking the new value at
                    // Integer.MAX_VALUE lets the check further down spot children that
                    // placeChildren never placed.
                    placementHost.prevIndex = placementHost.currentIndex;
                    placementHost.currentIndex = Integer.MAX_VALUE;
                    placementHost.needsPlacement = false;
                    // Children that were placed from a layout block are reset to NotUsed; other
                    // placement states are left as they were.
                    if (placementHost.placementState == PlacementState.InLayoutBlock) {
                        placementHost.placementState = PlacementState.NotUsed;
                    }
                    n2++;
                }
                ApplyObserverList mutableVector3 = layoutNode.childList();
                Object[] array2 = mutableVector3.items;
                int n3 = 0;
                int index2 = mutableVector3.size;
                while (n3 < index2) {
                    ((ComposeNodeConstructors) array2[n3]).layoutDelegate.placementHost.measureState.pending = false;
                    n3++;
                }
                // Remember which children needed relayout, then let them inherit the root's flag while placing.
                ChildNodeList children = (ChildNodeList) layoutNode.childNodes();
                int n4 = 0;
                int index3 = ((ApplyObserverList) children.backing).size;
                while (n4 < index3) {
                    ComposeNodeConstructors layoutNode3 = (ComposeNodeConstructors) children.get(n4);
                    if (((NodeCoordinator) layoutNode3.nodeChain.layoutNode).needsRelayout) {
                        if (mutableVector == null) {
                            mutableVector = new GrowableArray();
                        }
                        mutableVector.add(layoutNode3);
                    }
                    ((NodeCoordinator) layoutNode3.nodeChain.layoutNode).needsRelayout = lookaheadPassDelegate.rootNode().needsRelayout;
                    n4++;
                }
                // Must run after the resets above and before the checks below, since those compare
                // indices and flags that this placement updates.
                lookaheadPassDelegate.rootNode().getMeasureResult().placeChildren();
                ChildNodeList foldedChildren = (ChildNodeList) layoutNode.childNodes();
                int n5 = 0;
                int index4 = ((ApplyObserverList) foldedChildren.backing).size;
                while (n5 < index4) {
                    ComposeNodeConstructors layoutNode6 = (ComposeNodeConstructors) foldedChildren.get(n5);
                    boolean hasValue;
                    if (mutableVector != null) {
                        hasValue = mutableVector.contains(layoutNode6);
                    } else {
                        hasValue = false;
                    }
                    ((NodeCoordinator) layoutNode6.nodeChain.layoutNode).needsRelayout = hasValue;
                    n5++;
                }
                ApplyObserverList mutableVector4 = layoutNode.childList();
                Object[] array3 = mutableVector4.items;
                int n6 = 0;
                int index5 = mutableVector4.size;
                while (n6 < index5) {
                    ComposeNodeConstructors layoutNode7 = (ComposeNodeConstructors) array3[n6];
                    LayoutDelegate layoutDelegate3 = layoutNode7.layoutDelegate;
                    // A child whose index differs from the one saved before placing makes the
                    // parent report changed children and invalidate its layers.
                    if (layoutDelegate3.placementHost.prevIndex != layoutNode7.placeIndex()) {
                        layoutNode.onChildrenChanged();
                        layoutNode.invalidateLayers();
                        // Integer.MAX_VALUE means the child was not placed this pass, so its
                        // placement is reset after optionally asking the owner for layout.
                        if (layoutNode7.placeIndex() == Integer.MAX_VALUE) {
                            if (layoutDelegate3.markedForLayout || SizeModifiers.hasPlaceableModifier(layoutNode7)) {
                                LayoutNodeOwner nodeOwner = layoutDelegate3.owner;
                                // Throws NullPointerException here if the delegate has no owner.
                                nodeOwner.getClass();
                                nodeOwner.setNeedsLayout(false);
                            }
                            layoutDelegate3.placementHost.resetPlacement();
                        }
                    }
                    n6++;
                }
                ApplyObserverList mutableVector5 = layoutNode.childList();
                Object[] array4 = mutableVector5.items;
                int n7 = 0;
                int index6 = mutableVector5.size;
                while (n7 < index6) {
                    PlacementMeasureState placementMeasureState = ((ComposeNodeConstructors) array4[n7]).layoutDelegate.placementHost.measureState;
                    // Copies the state reached during this pass into committed for every child,
                    // after all index checks are done.
                    placementMeasureState.committed = placementMeasureState.pending;
                    n7++;
                }
                return unit;
            }
            default: {
                LayoutDelegate layoutDelegate4 = lookaheadPassDelegate.layoutDelegate;
                LookaheadDelegate lookahead = layoutDelegate4.layoutNode().lookaheadDelegate;
                PlacementScope placementScope;
                // The lookahead delegate's scope is preferred; without one, the scope comes from
                // the owner view found through LayoutNodeUtils.ownerOf.
                if (lookahead != null) {
                    placementScope = lookahead.placementScope;
                } else {
                    placementScope = ((OwnerView) LayoutNodeUtils.ownerOf(layoutDelegate4.node)).getPlacementScope();
                }

                Callback layerBlock = lookaheadPassDelegate.layerBlock;
                ShareOptions graphicsLayer = lookaheadPassDelegate.layer;
                // A graphics layer wins over a layer block when both are set; only with neither is
                // the node placed with a null block.
                if (graphicsLayer != null) {
                    NodeCoordinator coordinator = layoutDelegate4.layoutNode();
                    long position = lookaheadPassDelegate.position;
                    float zIndex = lookaheadPassDelegate.zIndex;
                    // Each branch reports the placeable to the scope before placing it, so the
                    // scope sees the node in all three cases.
                    placementScope.handleMotionFrameOfReferencePlacement(coordinator);
                    // The stored position is shifted by the coordinator's apparentToRealOffset
                    // before placing.
                    coordinator.placeWithLayer(IntOffsets.plus(position, coordinator.apparentToRealOffset), zIndex, graphicsLayer);
                } else if (layerBlock == null) {
                    Placeable placeable = layoutDelegate4.layoutNode();
                    long position = lookaheadPassDelegate.position;
                    float zIndex = lookaheadPassDelegate.zIndex;
                    placementScope.handleMotionFrameOfReferencePlacement(placeable);
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentToRealOffset), zIndex, null);
                } else {
                    Placeable placeable = layoutDelegate4.layoutNode();
                    long position = lookaheadPassDelegate.position;
                    float zIndex = lookaheadPassDelegate.zIndex;
                    placementScope.handleMotionFrameOfReferencePlacement(placeable);
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentToRealOffset), zIndex, layerBlock);
                }
                return unit;
            }
        }
    }

}
