/*
 * Measures a row built from two groups of measurables: the first forms a leading column and the
 * second forms the content. The width reserves at least a fixed edge size for the leading column,
 * then 8 plus the widest content item. The height is the tallest content item. When there is no
 * leading column, an offset is computed. After the first pass, changes to that offset are animated
 * in the coroutine scope through a lazily created AnimatableValue. ViewportSourceLambda places the
 * children.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

public final class RowWidthMeasurePolicy implements MeasurePolicy {
    public final CoroutineScope anim$delegate;
    public final Density callFlagColumnOffsetX;
    public AnimatableValue animatable;
    public Integer previousOffset;

    public RowWidthMeasurePolicy(CoroutineScope coroutineScope, Density density) {
        this.anim$delegate = coroutineScope;
        this.callFlagColumnOffsetX = density;
    }

    @Override
    public final ViewportSource measure_3p2s80s(MeasureScope measureScope, List list, long j) {
        // The cast assumes an ArrayList holding at least two measurable lists, since indices 0 and
        // 1 are read without checks.
        ArrayList arrayList = (ArrayList) list;
        List list2 = (List) arrayList.get(0);
        List list3 = (List) arrayList.get(1);
        ArrayList arrayList2 = new ArrayList(list2.size());
        int size = list2.size();
        for (int i = 0; i < size; i++) {
            // Every measurable in both groups is measured with the same incoming constraints j.
            arrayList2.add(((PlaceableScope) list2.get(i)).measure(j));
        }
        Object next;
        // This picks the widest leading placeable. Only a strictly greater width replaces the
        // current pick, so ties keep the earliest. An empty group gives width 0.
        if (arrayList2.isEmpty()) {
            next = null;
        } else {
            next = arrayList2.get(0);
            int i2 = ((Placeable) next).width;
            int lastIndex = arrayList2.size() - 1;
            if (1 <= lastIndex) {
                int i3 = 1;
                while (true) {
                    Object obj = arrayList2.get(i3);
                    int i4 = ((Placeable) obj).width;
                    if (i2 < i4) {
                        next = obj;
                        i2 = i4;
                    }
                    if (i3 == lastIndex) {
                        break;
                    }
                    i3++;
                }
            }
        }
        Placeable placeable = (Placeable) next;
        int i5 = placeable != null ? placeable.width : 0;
        ArrayList arrayList3 = new ArrayList(list3.size());
        int size2 = list3.size();
        for (int i6 = 0; i6 < size2; i6++) {
            arrayList3.add(((PlaceableScope) list3.get(i6)).measure(j));
        }
        Object next2;
        if (arrayList3.isEmpty()) {
            next2 = null;
        } else {
            next2 = arrayList3.get(0);
            int i7 = ((Placeable) next2).width;
            int lastIndex2 = arrayList3.size() - 1;
            if (1 <= lastIndex2) {
                int i8 = 1;
                while (true) {
                    Object obj2 = arrayList3.get(i8);
                    int i9 = ((Placeable) obj2).width;
                    if (i7 < i9) {
                        next2 = obj2;
                        i7 = i9;
                    }
                    if (i8 == lastIndex2) {
                        break;
                    }
                    i8++;
                }
            }
        }
        Placeable placeable2 = (Placeable) next2;
        // The content width stays null when the second group is empty and then counts as 0 in the
        // total.
        Integer valueOf = placeable2 != null ? Integer.valueOf(placeable2.width) : null;
        Object next3;
        // The tallest content placeable sets the layout height; leading placeables don't affect
        // it.
        if (arrayList3.isEmpty()) {
            next3 = null;
        } else {
            next3 = arrayList3.get(0);
            int i10 = ((Placeable) next3).height;
            int lastIndex3 = arrayList3.size() - 1;
            if (1 <= lastIndex3) {
                int i11 = 1;
                while (true) {
                    Object obj3 = arrayList3.get(i11);
                    int i12 = ((Placeable) obj3).height;
                    if (i10 < i12) {
                        next3 = obj3;
                        i10 = i12;
                    }
                    if (i11 == lastIndex3) {
                        break;
                    }
                    i11++;
                }
            }
        }
        Placeable placeable3 = (Placeable) next3;
        int i13 = placeable3 != null ? placeable3.height : 0;
        // Example: if toPx gives 20 for the edge size and 8 for 8f, a leading width of 30 and a
        // content width of 100 give 30 + 8 + 100 = 138. With no leading column the width is 20 + 8
        // + 100 = 128.
        int max = Math.max(measureScope.toPx(ToolbarState.GradientEdgeSize), i5) + measureScope.toPx(8.0f) + (valueOf != null ? valueOf.intValue() : 0);
        // Without a leading column the content is shifted back by half of the reserved gap
        int i14 = i5 == 0 ? -(measureScope.toPx(ToolbarState.GradientEdgeSize) + measureScope.toPx(8.0f)) / 2 : 0;
        Integer num = this.previousOffset;
        CoroutineScope coroutineScope = this.anim$delegate;
        // The first pass only records the offset, so the initial position is used without
        // animation.
        if (num == null) {
            this.previousOffset = Integer.valueOf(i14);
        } else {
            AnimatableValue animatableValue = this.animatable;
            // The animatable starts from the first recorded offset and is created on the next
            // pass, then kept for later passes.
            if (animatableValue == null) {
                animatableValue = new AnimatableValue(num, Utf8.intConverter, null, 12);
                this.animatable = animatableValue;
            }
            // Every pass whose target differs from the animatable's current value launches another
            // AnimateOffsetAction in the scope.
            if (((Number) animatableValue.state.getValue()).intValue() != i14) {
                AnimateOffsetAction animateOffsetAction = new AnimateOffsetAction(animatableValue, i14, this, null);
                CoroutineLauncher.launch(coroutineScope, null, null, animateOffsetAction, 3);
            }
        }
        // No alignment lines are reported; placement receives both placeable lists, the offset and
        // the height.
        return measureScope.layout(max, i13, ArrayListHelper.emptyMap, new ViewportSourceLambda(arrayList2, measureScope, this, i14, arrayList3, i13));
    }
}
