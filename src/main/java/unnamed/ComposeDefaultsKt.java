/*
 * Supplies box-style layout policies, child placement and a content-less layout node for
 * composables. Two nine-entry maps, one for each flag value, are built when the class loads. Each
 * map links the corner, edge-center and center alignments to a BoxLayoutPolicy. styleFor reads
 * these maps and builds a new policy for any other alignment. placeWithModifier places one child
 * at the alignment stored in its parent data, or at the given alignment when there is none.
 * DrawContent emits one layout node that has the fixed empty measure policy. It also registers a
 * restart block that captures the same arguments.
 */
package unnamed;

import unnamed.boxdata.SelfReturningTransform;

public abstract class ComposeDefaultsKt {

    /**
     * Built at class load by createStyles, which reads ColorDefaultsKt's alignment constants. The
     * flag is handed to every policy in each map.
     */
    public static final AnimationDurationScale enabledStyles = createStyles(true);
    public static final AnimationDurationScale disabledStyles = createStyles(false);
    public static final FixedMeasurePolicy defaultStyle = FixedMeasurePolicy.EMPTY;

    /**
     * Picks the map by the flag and looks up the alignment. On a miss, for example an alignment
     * that is not one of the nine shared ones, it returns a new BoxLayoutPolicy that is not
     * cached. So repeated calls with that alignment get separate instances.
     */
    public static final LayoutPolicy styleFor(ContentAlignment alignment, boolean z) {
        LayoutPolicy layoutPolicy = (LayoutPolicy) (z ? enabledStyles : disabledStyles).get(alignment);
        return layoutPolicy == null ? new BoxLayoutPolicy(alignment, z) : layoutPolicy;
    }

    public static final void placeWithModifier(PlaceScope placeScope, LayoutPlaceable placeable, MeasurableNode measurable, LayoutDirectionValue layoutDirection, int i, int i2, ContentAlignment contentAlignment) {
        SelfReturningTransform selfReturningTransform;
        Object y = measurable.getParentData();
        ContentAlignment childAlignment = null;
        // Null parent data, or parent data of another type, leaves the child without an alignment
        // of its own.
        if (y instanceof SelfReturningTransform) {
            selfReturningTransform = (SelfReturningTransform) y;
        } else {
            selfReturningTransform = null;
        }
        if (selfReturningTransform != null) {
            childAlignment = selfReturningTransform.alignment;
        }
        // An alignment set on the child wins over the one passed in.
        if (childAlignment != null) {
            contentAlignment = childAlignment;
        }
        long j = placeable.width;
        long j2 = placeable.height;
        // Packs the width into the high 32 bits and the height into the low 32. For example, width
        // 10 and height 20 give (10L << 32) | 20. The mask keeps a negative height from filling
        // the high half.
        long j3 = (j << 32) | (j2 & 4294967295L);
        // Packs the available space the same way, with i in the high half and i2 in the low half.
        // align then gets child size and space as two packed pairs plus the layout direction.
        long j4 = (i2 & 4294967295L) | ((long) i << 32);
        PlaceScope.place(placeScope, placeable, contentAlignment.align(j3, j4, layoutDirection));
    }

    /**
     * Fills a nine-slot map with one BoxLayoutPolicy for each shared alignment, each built with
     * the same flag. styleFor falls back for any alignment not set here.
     */
    public static final AnimationDurationScale createStyles(boolean z) {
        AnimationDurationScale animationDurationScale = new AnimationDurationScale(9);
        BiasContentAlignment topStart = ColorDefaultsKt.TOP_START;
        animationDurationScale.set(topStart, new BoxLayoutPolicy(topStart, z));
        BiasContentAlignment topCenter = ColorDefaultsKt.TOP_CENTER;
        animationDurationScale.set(topCenter, new BoxLayoutPolicy(topCenter, z));
        BiasContentAlignment topEnd = ColorDefaultsKt.TOP_END;
        animationDurationScale.set(topEnd, new BoxLayoutPolicy(topEnd, z));
        BiasContentAlignment centerStart = ColorDefaultsKt.CENTER_START;
        animationDurationScale.set(centerStart, new BoxLayoutPolicy(centerStart, z));
        BiasContentAlignment center = ColorDefaultsKt.CENTER;
        animationDurationScale.set(center, new BoxLayoutPolicy(center, z));
        BiasContentAlignment centerEnd = ColorDefaultsKt.CENTER_END;
        animationDurationScale.set(centerEnd, new BoxLayoutPolicy(centerEnd, z));
        BiasContentAlignment bottomStart = ColorDefaultsKt.BOTTOM_START;
        animationDurationScale.set(bottomStart, new BoxLayoutPolicy(bottomStart, z));
        BiasContentAlignment bottomCenter = ColorDefaultsKt.BOTTOM_CENTER;
        animationDurationScale.set(bottomCenter, new BoxLayoutPolicy(bottomCenter, z));
        BiasContentAlignment bottomEnd = ColorDefaultsKt.BOTTOM_END;
        animationDurationScale.set(bottomEnd, new BoxLayoutPolicy(bottomEnd, z));
        return animationDurationScale;
    }

    public static final void DrawContent(Combinable combinable, Composer composer, int i) {
        int i2;
        boolean z;
        ComposerImpl composerImpl;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(-211209833);
        // When the caller passed no change bits for the modifier (the low two bits are clear), the
        // composer is asked. The code then merges 4 into the flags if the modifier changed, or 2
        // if it did not.
        if ((i & 6) == 0) {
            if (composerImpl2.changed(combinable)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        // The flag given to shouldExecute is false only when the low two bits equal exactly 2, the
        // unchanged case; any other pattern sets it to true. When shouldExecute returns false, the
        // whole group is skipped.
        if ((i2 & 3) != 2) {
            z = true;
        } else {
            z = false;
        }
        if (!composerImpl2.shouldExecute(i2 & 1, z)) {
            composerImpl2.skipToGroupEnd();
            composerImpl = composerImpl2;
        } else {
            // Reads the current compound key hash and folds it to an int; it is stored on the node
            // below.
            int hashCode = Long.hashCode(composerImpl2.compoundKeyHash);
            Combinable materialized = ModifierMaterializer.materialize(composerImpl2, combinable);
            CompositionContextRef l = composerImpl2.getCurrentCompositionLocalMap();
            composerImpl2.startReusableNode();
            // A node is created only while the composer is inserting; on later passes the existing
            // node at this spot is reused.
            if (composerImpl2.inserting) {
                composerImpl2.createNode(ComposeNodeConstructors.NODE_FACTORY);
            } else {
                composerImpl2.useNode();
            }
            // Properties are written in a fixed order: measure policy, then locals, then a
            // reconcile step, then modifier and key hash.
            ComposeNodeSetter.set(composerImpl2, ColorDefaultsKt.SET_MEASURE_POLICY, defaultStyle);
            ComposeNodeSetter.set(composerImpl2, ColorDefaultsKt.SET_LOCAL_MAP, l);
            ComposeNodeSetter.reconcile(composerImpl2);
            ComposeNodeSetter.set(composerImpl2, ColorDefaultsKt.SET_MODIFIER, materialized);
            ComposeNodeSetter.set(composerImpl2, ColorDefaultsKt.SET_KEY_HASH, Integer.valueOf(hashCode));
            composerImpl2.end(true);
            composerImpl = composerImpl2;
        }
        // endRestartGroup may return null, in which case no restart block is set. Otherwise the
        // block captures the same modifier and flags for a later recomposition.
        RecomposeScope t = composerImpl.endRestartGroup();
        if (t != null) {
            t.block = new ModifierIntLambda(combinable, i, (byte) 0);
        }
    }
}
