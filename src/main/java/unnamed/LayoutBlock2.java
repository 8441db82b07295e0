/*
 * Packs five unrelated callbacks into one class: each constructor fixes a kind code and stores its
 * arguments in first, second, third and value, and invoke switches on kind to run the matching
 * body. Kinds 0, 3 and 4 place measured children in a placement scope. Kind 1 records state reads
 * during a derived state calculation, and kind 2 sets semantics for one indexed entry. The casts
 * in invoke rely on each constructor setting the kind that matches its argument types.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.layout.Placeable.PlacementScope;

public final class LayoutBlock2 implements Callback {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int value;

    /**
     * Kind 3 places a text line; value goes to the scroller together with the child's width.
     */
    public LayoutBlock2(LineSpec first, MeasureScope third, Measurable second, int value) {
        this.kind = 3;
        this.first = first;
        this.third = third;
        this.second = second;
        this.value = value;
    }

    /**
     * Kind 0 places rows of items: value is the width the rows are aligned against, and second
     * gives each row's y.
     */
    public LayoutBlock2(ArrayList first, MeasureScope third, int value, ArrayList second) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.value = value;
        this.second = second;
    }

    /**
     * Kind 2: value is the entry index used for the tag list and both predicates.
     */
    public LayoutBlock2(List first, int value, Callback second, Callback third) {
        this.kind = 2;
        this.first = first;
        this.value = value;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 4 places a row's children: third holds their x positions, and value is the space they
     * are aligned within.
     */
    public LayoutBlock2(Measurable[] first, RowMeasurePolicy second, int value, int[] third) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.value = value;
        this.third = third;
    }

    /**
     * Kind 1: value is subtracted from the thread's nesting level when a read is recorded.
     */
    public LayoutBlock2(DerivedSnapshotState first, SnapshotThreadState second, IntValueMap third, int value) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        HeaderBuilder ltr = HeaderBuilder.Ltr;
        int index = 0;
        LineLayout layout = null;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        int value = this.value;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    ArrayList rows = (ArrayList) first;
                    MeasureScope scope = (MeasureScope) third;
                    ArrayList rowOffsets = (ArrayList) second;
                    PlacementScope placement = (PlacementScope) obj;
                    int rowCount = rows.size();
                    for (int row = 0; row < rowCount; row++) {
                        List items = (List) rows.get(row);
                        int itemCount = items.size();
                        int[] widths = new int[itemCount];
                        for (int item = 0; item < itemCount; item++) {
                            // Each item's width includes an 8 dp gap after it, except the last
                            // item in the row.
                            widths[item] = ((Measurable) items.get(item)).width + (item < items.size() - 1 ? scope.roundToPx(8.0F) : 0);
                        }
                        int[] positions = new int[itemCount];
                        // When the direction equals Ltr, the row ends at value. For example, with
                        // value 300, item widths 100 and 50 and the gap rounding to 8 px, the
                        // padded widths are 108 and 50 and the total is 158. x then starts at 142,
                        // so the items land at 142 and 250.
                        if (scope.getLayoutDirection() == ltr) {
                            int total = 0;
                            for (int item = 0; item < itemCount; item++) {
                                total += widths[item];
                            }
                            int x = value - total;
                            for (int item = 0; item < itemCount; item++) {
                                positions[item] = x;
                                x += widths[item];
                            }
                        } else {
                            // Otherwise layout starts from the last item at x 0, and each item is
                            // placed after its gap. With the same widths, the last item sits at 0
                            // and the first at 50 + 108 - 100 = 58.
                            int x = 0;
                            for (int item = itemCount - 1; -1 < item; item--) {
                                positions[item] = x + widths[item] - ((Measurable) items.get(item)).width;
                                x += widths[item];
                            }
                        }
                        int placeCount = items.size();
                        for (int item = 0; item < placeCount; item++) {
                            // Every item in a row shares that row's y from second.
                            PlacementScope.placeAt(placement, (Measurable) items.get(item), positions[item], ((Number) rowOffsets.get(row)).intValue());
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    DerivedSnapshotState state = (DerivedSnapshotState) first;
                    SnapshotThreadState levelRef = (SnapshotThreadState) second;
                    IntValueMap readLevels = (IntValueMap) third;
                    // Reading the derived state itself is reported as an error instead of being
                    // recorded.
                    if (obj != state) {
                        if (obj instanceof ObservedState) {
                            // Keeps the lowest level recorded for each object. For example,
                            // nestedLevel 3 and value 1 give 2; a stored 1 stays, while an unseen
                            // object compares against Integer.MAX_VALUE and gets 2.
                            int level = levelRef.nestedLevel - value;
                            int slot = readLevels.indexOf(obj);
                            readLevels.set(Math.min(level, slot >= 0 ? readLevels.values[slot] : Integer.MAX_VALUE), obj);
                        }
                        result = unit;
                    } else {
                        CoroutineErrors.error("A derived state calculation cannot read itself");
                    }
                    return result;
                }
            case 2:
                {
                    List tags = (List) first;
                    Callback isToggleable = (Callback) second;
                    Callback isChecked = (Callback) third;
                    SemanticsPropertyReceiver timeSelection = (SemanticsPropertyReceiver) obj;
                    // The index picks the tag; toggleable state is set only when the first
                    // predicate says the entry is toggleable, and the second predicate supplies
                    // the checked value.
                    SemanticsSetters.setTestTag((String) tags.get(value), timeSelection);
                    if ((Boolean) isToggleable.invoke(value)) {
                        SemanticsSetters.setToggleableState((Boolean) isChecked.invoke(value), timeSelection);
                    }
                    return unit;
                }
            case 3:
                {
                    LineSpec lineSpec = (LineSpec) first;
                    LayoutDirectionScope scope = (MeasureScope) third;
                    Measurable measurable = (Measurable) second;
                    PlacementScope placement = (PlacementScope) obj;
                    int cursorOffset = lineSpec.cursorOffset;
                    LineLayoutPlacer placer = lineSpec.scroller;
                    VisualText text = lineSpec.text;
                    TextLayoutHolder holder = (TextLayoutHolder) lineSpec.layoutProvider.invoke();
                    // The layout may be absent, in which case computeLineRect receives null.
                    if (holder != null) {
                        layout = holder.layout;
                        result = layout;
                    }
                    BlockRange blockRange = RectConversionKt.computeLineRect(placement, cursorOffset, text, layout, scope.getLayoutDirection() == HeaderBuilder.Rtl, measurable.width);
                    // place takes the line rect, value and the child's width, and the scroller's
                    // offset is read right after, so this call must come before the placement.
                    placer.place(Orientation.Horizontal, blockRange, value, measurable.width);
                    // The child is shifted left by the rounded offset: an offset of 12.6 gives x =
                    // -13.
                    PlacementScope.placeWithOffset(placement, measurable, Math.round(-placer.offset.getFloatValue()), 0);
                    return unit;
                }
            default:
                {
                    Measurable[] measurables = (Measurable[]) first;
                    RowMeasurePolicy policy = (RowMeasurePolicy) second;
                    int[] positions = (int[]) third;
                    PlacementScope placement = (PlacementScope) obj;
                    int length = measurables.length;
                    int position = 0;
                    // index and position advance together, so measurables[i] always takes
                    // positions[i] as its x.
                    while (index < length) {
                        Measurable measurable = measurables[index];
                        int nextPosition = position + 1;
                        Object parentData = measurable.getParentData();
                        RowColumnParentData rowColumnParentData;
                        if (parentData instanceof RowColumnParentData) {
                            rowColumnParentData = (RowColumnParentData) parentData;
                        } else {
                            rowColumnParentData = null;
                        }
                        CrossAlignment crossAlignment;
                        if (rowColumnParentData != null) {
                            crossAlignment = rowColumnParentData.crossAlignment;
                        } else {
                            crossAlignment = null;
                        }
                        int align;
                        // A child's own cross alignment from RowColumnParentData wins; otherwise
                        // the policy's vertical alignment is used, with value as the space to
                        // align within.
                        if (crossAlignment != null) {
                            align = crossAlignment.align(value, measurable.height, ltr);
                        } else {
                            AlignmentSpec verticalAlignment = policy.verticalAlignment;
                            int height = measurable.height;
                            align = ((Alignment) verticalAlignment).align(height, value);
                        }
                        PlacementScope.placeAt(placement, measurable, positions[position], align);
                        index++;
                        position = nextPosition;
                    }
                    return unit;
                }
        }
    }
}
