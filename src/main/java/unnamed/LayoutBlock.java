package unnamed;

import kotlin.Unit;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.Placeable.PlacementScope;

/**
 * Lambda for layout and focus callbacks, whose fixed fields are reused by a kind byte for five
 * jobs. Kind 0 places items in a column at given y positions, kind 1 measures the window space
 * left beside a node, and kind 2 syncs drawer anchors before placing its children. Kind 3 stacks
 * rows centered in the constraints, and any other kind runs a focus search. Each constructor maps
 * its arguments onto primary, secondary, tertiary, extra and offset, and invoke casts them back
 * for the chosen kind.
 */
public final class LayoutBlock implements OneArgLambda {
    public final byte kind;
    public final Object primary;
    public final int offset;
    public final Object secondary;
    public final Object tertiary;
    public final Object extra;

    public LayoutBlock(MeasuredItem[] items, ColumnPolicy policy, int space, MeasureContext context, int[] positions) {
        this.kind = (byte) 0;
        this.primary = items;
        this.secondary = policy;
        this.offset = space;
        this.tertiary = context;
        this.extra = positions;
    }

    /**
     * Generic constructor whose kind comes from the caller; the other constructors fix kinds 0, 3
     * and 4.
     */
    public LayoutBlock(Object first, int offset, Object second, MutableState third, MutableState fourth, byte kind) {
        this.kind = kind;
        this.primary = first;
        this.offset = offset;
        this.secondary = second;
        this.tertiary = third;
        this.extra = fourth;
    }

    public LayoutBlock(FocusNode target, FocusNode root, Rect2 bounds, int direction, FocusSearchHandler handler) {
        this.kind = (byte) 4;
        this.primary = target;
        this.secondary = root;
        this.tertiary = bounds;
        this.offset = direction;
        this.extra = handler;
    }

    public LayoutBlock(PackedConstraints constraints, ListMeasurer measurer, List measured, ArrayList rows, int gap) {
        this.kind = (byte) 3;
        this.primary = constraints;
        this.secondary = measurer;
        this.tertiary = measured;
        this.extra = rows;
        this.offset = gap;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Boolean result = null;
        Unit unit = Unit.INSTANCE;
        int i = 0;
        Object extra = this.extra;
        int offset = this.offset;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0: {
                MeasuredItem[] items = (MeasuredItem[]) primary;
                ColumnPolicy policy = (ColumnPolicy) secondary;
                MeasureContext context = (MeasureContext) tertiary;
                int[] positions = (int[]) extra;
                PlacementScope scope = (PlacementScope) obj;
                int length = items.length;
                int index = 0;
                while (i < length) {
                    MeasuredItem item = items[i];
                    // index and i advance together, so positions[index] is the y offset of
                    // items[i].
                    int next = index + 1;
                    item.getClass();
                    Object parentData = item.parentData();
                    // An item's own AlignedParentData alignment takes precedence; otherwise the
                    // policy's horizontal alignment positions it within offset.
                    AlignedParentData aligned = parentData instanceof AlignedParentData ? (AlignedParentData) parentData : null;
                    LayoutDirection layoutDirection = context.getLayoutDirection();
                    HorizontalAlignment alignment = aligned != null ? aligned.alignment : null;
                    PlacementScope.place(scope, item,
                            alignment != null
                                    ? alignment.align(offset, item.width, layoutDirection)
                                    : policy.horizontalAlignment.align(item.width, offset, layoutDirection),
                            positions[index]);
                    i++;
                    index = next;
                }
                return unit;
            }
            case 1: {
                WindowViewHolder holder = (WindowViewHolder) primary;
                MutableState coordinatesState = (MutableState) secondary;
                MutableIntValue widthState = (MutableIntValue) tertiary;
                MutableIntValue heightState = (MutableIntValue) extra;
                Coordinates coordinates = (Coordinates) obj;
                coordinatesState.setValue(coordinates);
                // The packed size keeps the width in its upper 32 bits.
                int width = (int) (coordinates.size() >> 32);
                ((IntValueImpl) widthState).setIntValue(width);
                View view = holder.view;
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                int top = rect.top;
                int bottom = rect.bottom;
                Coordinates value = (Coordinates) coordinatesState.getValue();
                Rect2 bounds;
                if (value != null && value.isAttached()) {
                    bounds = RectFactory.fromOffsetAndSize(value.localToWindow(0L), ContentDrawer.toSize(value.size()));
                } else {
                    bounds = Rect2.ZERO;
                }
                // offset acts as a margin at both ends of the visible frame; e.g. frame 0–1000
                // with offset 48 gives upper 48 and lower 952.
                int upper = top + offset;
                int lower = bottom - offset;
                float boundsTop = bounds.top;
                float boundsBottom;
                int available;
                // If the node's bounds overlap the frame vertically, the larger gap above or below
                // them is used; e.g. bounds 300–400 give max(300−48, 952−400) = 552; otherwise the
                // whole span between the margins is used.
                if (!(boundsTop > bottom) && !((boundsBottom = bounds.bottom) < top)) {
                    available = EventUtils.roundToInt(Math.max(boundsTop - upper, lower - boundsBottom));
                } else {
                    available = lower - upper;
                }
                // Negative space is clamped to 0 before it is stored as the height.
                int max = Math.max(available, 0);
                ((IntValueImpl) heightState).setIntValue(max);
                return unit;
            }
            case 2: {
                ContentSink sink = (ContentSink) primary;
                ArrayList items = (ArrayList) secondary;
                MutableState initializedState = (MutableState) tertiary;
                MutableFloatValue offsetValue = (MutableFloatValue) extra;
                PlacementScope scope = (PlacementScope) obj;
                AnchoredState state = sink.state;
                DraggableAnchors anchors = state.getAnchors();
                DrawerPosition closed = DrawerPosition.Closed;
                float closedPosition = anchors.positionOf(closed);
                // The closed drawer sits at minus offset, so anchors are rebuilt on the first pass
                // or when the offset changed.
                float target = -(float) offset;
                LocalKey key = DrawerDefaults.defaultKey;
                if (!(Boolean) initializedState.getValue() || closedPosition != target) {
                    if (!(Boolean) initializedState.getValue()) {
                        initializedState.setValue(Boolean.TRUE);
                    }
                    FloatValueImpl floatValue = (FloatValueImpl) offsetValue;
                    floatValue.setFloatValue(target);
                    AnchorsBuilder builder = new AnchorsBuilder();
                    builder.add(closed, floatValue.getFloatValue());
                    builder.add(DrawerPosition.Open, 0.0F);
                    float[] positions = builder.positions;
                    ArrayList keys = builder.keys;
                    int size = keys.size();
                    // The builder's position array may be longer than its key list, so only the
                    // first size entries are copied.
                    RangeChecks.checkRange(size, positions.length);
                    float[] copy = Arrays.copyOfRange(positions, 0, size);
                    copy.getClass();
                    DraggableAnchors newAnchors = new DraggableAnchors(keys, copy);
                    FloatValueImpl currentOffset = state.offset;
                    ComputedValue currentTarget = state.target;
                    Object newTarget;
                    // Keeps the drawer at the anchor nearest its current offset; a NaN offset, or
                    // no nearest anchor, keeps the current target.
                    if (!Float.isNaN(currentOffset.getFloatValue())) {
                        newTarget = newAnchors.closestAnchor(state.offset.getFloatValue());
                        if (newTarget == null) {
                            newTarget = currentTarget.getValue();
                        }
                    } else {
                        newTarget = currentTarget.getValue();
                    }
                    // New anchors are applied only when they differ; if snapping to the target
                    // fails, the target is stored as pending.
                    if (!BlendModeMapper.areEqual(state.getAnchors(), newAnchors)) {
                        state.anchorsHolder.setValue(newAnchors);
                        if (!state.trySnapTo(newTarget)) {
                            state.pendingTarget.setValue(newTarget);
                        }
                    }
                }
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    PlacementScope.placeRelative(scope, (MeasuredItem) items.get(index), 0, 0);
                }
                return unit;
            }
            case 3: {
                PackedConstraints constraints = (PackedConstraints) primary;
                ListMeasurer measurer = (ListMeasurer) secondary;
                List measured = (List) tertiary;
                ArrayList rows = (ArrayList) extra;
                PlacementScope scope = (PlacementScope) obj;
                scope.getClass();
                long packed = constraints.value;
                // Center the whole block vertically
                int y = (PackedConstraints.maxHeight(packed) - ((Number) measurer.invoke(measured)).intValue()) / 2;
                int size = rows.size();
                int index = 0;
                while (index < size) {
                    Object element = rows.get(index);
                    index++;
                    List row = (List) element;
                    // Every item in a row shares the row's y and is centered horizontally in
                    // maxWidth.
                    for (MeasuredItem item : (List<MeasuredItem>) row) {
                        scope.placeAt(item, (PackedConstraints.maxWidth(packed) - item.width) / 2, y, 0.0F);
                    }
                    Iterator iterator = row.iterator();
                    int rowHeight = 0;
                    while (iterator.hasNext()) {
                        rowHeight += ((MeasuredItem) iterator.next()).height;
                    }
                    // The row advances by the sum of its item heights plus the gap; e.g. y 100,
                    // heights 20 and 20, gap 8 gives the next y 148.
                    y += rowHeight + offset;
                }
                return unit;
            }
            default: {
                FocusNode target = (FocusNode) primary;
                FocusNode root = (FocusNode) secondary;
                Rect2 bounds = (Rect2) tertiary;
                FocusSearchHandler handler = (FocusSearchHandler) extra;
                FocusQuery query = (FocusQuery) obj;
                // When target is not the owner's active focus target, the result is true and no
                // search runs.
                if (target != ((FocusOwnerImpl) ((AndroidComposeView) UiUtils.requireOwner(root)).getFocusOwner()).activeFocusTarget()) {
                    result = Boolean.TRUE;
                } else {
                    boolean found = BitMaskUtil.searchFocus(offset, handler, root, bounds);
                    Boolean foundValue = found;
                    // A failed search gives false only when the query has no more content;
                    // otherwise the result stays null.
                    if (found || !query.hasMoreContent()) {
                        result = foundValue;
                    }
                }
                return result;
            }
        }
    }
}
