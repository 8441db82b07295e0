/*
 * Stacks items by height inside padding, showing as many as fit in the inner height, up to
 * maxLines, and passing the count of the rest to overflow and background content. invoke first
 * probe-measures items to learn how many fit, then may add a compact entry from overflowFactory if
 * it still fits. It measures overflow and background content with the hidden count, then
 * re-measures the visible items, narrowing any whose bottom would pass availableHeight by
 * reservedWidth. Each measured group is recorded with its running vertical offset and given to a
 * FlowPlacementBlock that measureScope.layout uses.
 */
package unnamed;
import kotlin.Pair;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlowMeasurePolicy implements Function2 {
    /**
     * Start and end are resolved for the layout direction; all four sides are subtracted from the
     * constraints before any measuring.
     */
    public final ColorItem contentPadding;
    /**
     * Caps how many items are probed and shown, and is the base that hiddenCount is computed from.
     */
    public final int maxLines;
    /**
     * Called with the visible count and may return the Function2 used as the compact entry; null
     * disables the compact entry.
     */
    public final Function1 overflowFactory;
    /**
     * Composed with the hidden count, and only when that count is positive; null skips overflow.
     */
    public final ContentSlot overflowItems;
    public final float mainAxisSpacing;
    public final float crossAxisSpacing;
    /**
     * Composed with hiddenCount and measured at exactly the outer maximum size, so padding does
     * not shrink it.
     */
    public final ContentSlot backgroundContent;
    /**
     * Wrapped per item index for both the probe and the final item compositions.
     */
    public final ComposableEntry itemWrapper;

    public FlowMeasurePolicy(ColorItem colorItem, int maxLines, Function1 overflowFactory, ContentSlot content, float mainAxisSpacing, float crossAxisSpacing, ContentSlot contentSlot, ComposableEntry entry) {
        this.contentPadding = colorItem;
        this.maxLines = maxLines;
        this.overflowFactory = overflowFactory;
        this.overflowItems = content;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.backgroundContent = contentSlot;
        this.itemWrapper = entry;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        SlotMeasureScope measureScope = (SlotMeasureScope) object;
        PackedConstraints constraints = (PackedConstraints) object2;

        LayoutDir layoutDirection = measureScope.getLayoutDirection();
        ColorItem paddingValues = this.contentPadding;
        int paddingLeft = measureScope.roundToPx(ColorConverter.startOf(paddingValues, layoutDirection));
        int paddingTop = measureScope.roundToPx(paddingValues.top());
        long packedConstraints = constraints.value;

        int paddingRight = measureScope.roundToPx(ColorConverter.endOf(paddingValues, measureScope.getLayoutDirection()));
        // Padding larger than the constraint clamps to 0: a max width of 100 with 60 on each side
        // gives 0, not -20.
        int maxWidth = Math.max(PackedConstraints.maxWidth(packedConstraints) - paddingLeft - paddingRight, 0);
        int paddingBottom = measureScope.roundToPx(paddingValues.bottom());
        int maxHeight = Math.max(PackedConstraints.maxHeight(packedConstraints) - paddingTop - paddingBottom, 0);

        // Built from the inner maxWidth and used for probes, overflow and any item that needs no
        // narrowing.
        long unboundedConstraints = ConstraintsFactory.createWithDefaults(0, maxWidth, 0, 0, 13);

        // Probe item heights until the available height is used up or all items are measured.
        ArrayList itemSizes = new ArrayList<>();
        int totalHeight = 0;
        // Stops after maxLines items, or right after the item that first pushes totalHeight past
        // maxHeight, which is still recorded. Example: maxHeight 100, heights 40, 40, 40 and
        // maxLines 5 probe three items (total 120). Items whose composition yields nothing add 0,
        // so then only maxLines ends the loop.
        while (itemSizes.size() < maxLines && totalHeight <= maxHeight) {
            int probeIndex = itemSizes.size();
            // Probe keys differ from the final "item" keys, so every item is composed once for
            // probing and again for placement.
            String key = BuilderKt.indexedKey(probeIndex, "probe");
            ComposeContentLambda lambda = new ComposeContentLambda(itemWrapper, probeIndex, (byte) 1);
            ComposableEntry entry = new ComposableEntry(-1305312828, true, lambda);
            Iterator iterator = measureScope.subcompose(entry, key).iterator();

            int height = 0;
            while (iterator.hasNext()) {
                PlaceableScope measurable = (PlaceableScope) iterator.next();
                // An item's height is the sum over all measurables its composition produced.
                height += measurable.measure(unboundedConstraints).height;
            }

            itemSizes.add(Integer.valueOf(height));
            totalHeight += height;
        }

        // Count how many probed items fit completely.
        int probedCount = itemSizes.size();
        int runningHeight = 0;
        int visibleCount = 0;
        // With the 40, 40, 40 example the running sum is 40, 80, 120, so visibleCount ends at 2
        // and the overshooting probe is discarded.
        for (int i = 0; i < probedCount; i++) {
            runningHeight += ((Number) itemSizes.get(i)).intValue();
            if (runningHeight > maxHeight) {
                break;
            }
            visibleCount++;
        }

        // Sums only the visible prefix; in the example fittingTotalHeight is 80.
        Iterator fitIterator = ListUtils.take(visibleCount, itemSizes).iterator();
        int fittingTotalHeight = 0;
        while (fitIterator.hasNext()) {
            fittingTotalHeight += ((Number) fitIterator.next()).intValue();
        }

        Function2 compactEntry;
        // A compact entry is only requested when some items are hidden; the factory receives the
        // visible count, 2 in the example.
        if (visibleCount < maxLines && overflowFactory != null) {
            compactEntry = (Function2) overflowFactory.invoke((Integer) visibleCount);
        } else {
            compactEntry = null;
        }

        Pair compact;
        if (compactEntry != null) {
            ComposableEntry entry = new ComposableEntry(-715472249, true, new WrappedContentLambda(compactEntry, (byte) 3));
            Iterable measurables2 = measureScope.subcompose(entry, "compactProbe");

            int compactHeight = 0;
            for (Iterator it = measurables2.iterator(); it.hasNext(); ) {
                PlaceableScope m = (PlaceableScope) it.next();
                compactHeight += m.measure(unboundedConstraints).height;
            }

            // The compact entry survives only if it fits under the visible items: with 80 used and
            // maxHeight 100, a height of 20 fits and 21 does not.
            if (fittingTotalHeight + compactHeight <= maxHeight) {
                compact = new Pair(compactEntry, compactHeight);
            } else {
                compact = null;
            }
        } else {
            compact = null;
        }

        // Items neither shown nor represented by the compact entry; maxLines 5, 2 visible and a
        // kept compact entry give 2. A count of 0 skips overflow composition.
        int hiddenCount = maxLines - visibleCount - (compact != null ? 1 : 0);

        List overflowPlaceables;
        if (overflowItems != null && hiddenCount > 0) {
            CountedContentLambda slot = new CountedContentLambda(overflowItems, hiddenCount, (byte) 1);
            ComposableEntry entry = new ComposableEntry(-592309885, true, slot);
            Iterable measurables3 = measureScope.subcompose(entry, "overflow");

            overflowPlaceables = new ArrayList(CollectionUtils.sizeOrDefault(measurables3, 10));
            for (Object m : measurables3) {
                PlaceableScope measurable = (PlaceableScope) m;
                overflowPlaceables.add(measurable.measure(unboundedConstraints));
            }
        } else {
            overflowPlaceables = ConverterRegistry.EMPTY;
        }

        // Widest overflow placeable, or null when there is none, which maxOverflowWidth then reads
        // as 0.
        Integer overflowMaxWidth = null;
        Iterator widthIterator = overflowPlaceables.iterator();
        if (widthIterator.hasNext()) {
            Integer max = ((MeasuredItem) widthIterator.next()).width;
            while (widthIterator.hasNext()) {
                Integer width = ((MeasuredItem) widthIterator.next()).width;
                if (max.compareTo(width) < 0) {
                    max = width;
                }
            }
            overflowMaxWidth = max;
        }

        int maxOverflowWidth = overflowMaxWidth != null ? overflowMaxWidth.intValue() : 0;

        int overflowTotalHeight = 0;
        for (Iterator it = overflowPlaceables.iterator(); it.hasNext(); ) {
            overflowTotalHeight += ((MeasuredItem) it.next()).height;
        }

        Pair spacing;
        // With overflow present, its total height is taken off the item area and its widest width
        // plus itemSpacing is reserved. Otherwise mainAxisSpacing is taken off the height and
        // crossAxisSpacing becomes the reserved width.
        if (!overflowPlaceables.isEmpty()) {
            int availableHeight = maxHeight - overflowTotalHeight;
            int overflowSpacingPx = measureScope.roundToPx(PlannerComposables.itemSpacing) + maxOverflowWidth;
            spacing = new Pair(availableHeight, overflowSpacingPx);
        } else {
            int availableHeight = maxHeight - measureScope.roundToPx(mainAxisSpacing);
            int normalSpacingPx = measureScope.roundToPx(crossAxisSpacing);
            spacing = new Pair(availableHeight, normalSpacingPx);
        }

        int availableHeight = ((Number) spacing.getFirst()).intValue();
        int reservedWidth = ((Number) spacing.getSecond()).intValue();

        // Width left for narrowed items, clamped at 0: maxWidth 50 with reservedWidth 70 gives 0.
        int itemAvailableWidth = maxWidth - reservedWidth;
        long itemConstraints = ConstraintsFactory.createWithDefaults(0, itemAvailableWidth < 0 ? 0 : itemAvailableWidth, 0, 0, 13);

        ArrayList rowGroups = new ArrayList<>();
        int currentOffset = 0;

        int index = 0;
        // Each pass composes and measures one visible item; once index reaches visibleCount, the
        // compact entry, background and layout are produced and the method returns.
        while (true) {
            if (index >= visibleCount) {
                if (compact != null) {
                    Function2 compactEntry2 = (Function2) compact.getFirst();
                    int compactHeight2 = ((Number) compact.getSecond()).intValue();

                    // Same narrowing rule as for items, applied at the offset reached after the
                    // last visible item.
                    boolean compactNeedsNewRow = reservedWidth > 0 && compactHeight2 + currentOffset > availableHeight;
                    ComposableEntry entry3 = new ComposableEntry(-983260628, true, new WrappedContentLambda(compactEntry2, (byte) 2));
                    Iterable measurables6 = measureScope.subcompose(entry3, "compact");

                    ArrayList m6 = new ArrayList<>(CollectionUtils.sizeOrDefault(measurables6, 10));
                    for (Iterator it = measurables6.iterator(); it.hasNext(); ) {
                        PlaceableScope m = (PlaceableScope) it.next();
                        m6.add(m.measure(compactNeedsNewRow ? itemConstraints : unboundedConstraints));
                    }
                    rowGroups.add(new Pair(currentOffset, m6));
                }

                List backgroundPlaceables;
                if (backgroundContent != null) {
                    // The background gets the same hidden count as the overflow content.
                    CountedContentLambda slot = new CountedContentLambda(backgroundContent, hiddenCount, (byte) 0);
                    ComposableEntry entry = new ComposableEntry(-235077088, true, slot);
                    Iterable measurables7 = measureScope.subcompose(entry, "background");

                    ArrayList result2 = new ArrayList<>(CollectionUtils.sizeOrDefault(measurables7, 10));
                    for (Iterator it = measurables7.iterator(); it.hasNext(); ) {
                        PlaceableScope m = (PlaceableScope) it.next();
                        // Uses the outer, unpadded constraints as exact bounds; a negative bound
                        // is reported through ConstraintChecks.fail before measuring.
                        int width = PackedConstraints.maxWidth(packedConstraints);
                        int height = PackedConstraints.maxHeight(packedConstraints);
                        boolean validConstraints = (width >= 0) & (height >= 0);
                        if (!validConstraints) {
                            ConstraintChecks.fail("width and height must be >= 0");
                        }
                        result2.add(m.measure(ConstraintsFactory.create(width, width, height, height)));
                    }
                    backgroundPlaceables = result2;
                } else {
                    backgroundPlaceables = null;
                }

                List backgroundList = backgroundPlaceables == null ? ConverterRegistry.EMPTY : backgroundPlaceables;

                int totalWidth = PackedConstraints.maxWidth(packedConstraints);
                int layoutHeight = PackedConstraints.maxHeight(packedConstraints);
                // Offsets in rowGroups start at 0; the paddings, inner maxHeight and maxWidth and
                // the overflow placeables and height go alongside for placement.
                FlowPlacementBlock placer = new FlowPlacementBlock(backgroundList, rowGroups, paddingTop, paddingLeft, maxHeight, overflowTotalHeight, overflowPlaceables, maxWidth);

                // The layout always takes the full outer maximum size, whatever height the items
                // used.
                return measureScope.layout(totalWidth, layoutHeight, EmptyAlignmentMap.INSTANCE, placer);
            }

            // Narrowing needs a positive reservedWidth and a probed height that would end past
            // availableHeight. Example: availableHeight 70, offset 40 and probed height 40 give 80
            // > 70, so itemConstraints are used.
            boolean wrapItem = reservedWidth > 0 && ((Number) itemSizes.get(index)).intValue() + currentOffset > availableHeight;
            String key = BuilderKt.indexedKey(index, "item");
            ComposeContentLambda itemLambda = new ComposeContentLambda(itemWrapper, index, (byte) 0);
            ComposableEntry entry2 = new ComposableEntry(969001187, true, itemLambda);
            Iterable measurables5 = measureScope.subcompose(entry2, key);

            ArrayList m5 = new ArrayList<>(CollectionUtils.sizeOrDefault(measurables5, 10));
            for (Iterator it = measurables5.iterator(); it.hasNext(); ) {
                PlaceableScope m = (PlaceableScope) it.next();
                m5.add(m.measure(wrapItem ? itemConstraints : unboundedConstraints));
            }

            rowGroups.add(new Pair(currentOffset, m5));

            // The offset advances by the height just measured, which can differ from the probe
            // when the item was narrowed.
            int itemHeight = 0;
            for (int i = 0; i < m5.size(); i++) {
                MeasuredItem placeable = (MeasuredItem) m5.get(i);
                itemHeight += placeable.height;
            }

            currentOffset += itemHeight;
            index++;
        }
    }
}
