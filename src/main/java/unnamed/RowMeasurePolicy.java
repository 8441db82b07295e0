/*
 * Measures a horizontal row: children run along the width, spaced and positioned by
 * horizontalArrangement and aligned by verticalAlignment. measure_3p2s80s unpacks the constraints
 * and hands this policy, the rounded spacing and an empty child array to LayoutResult.measure. The
 * four intrinsic methods estimate sizes without measuring, splitting children into fixed ones with
 * weight 0 and weighted ones with weight above 0 that share the width left over after the fixed
 * children and the spacing. Negative weights are ignored by all four.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements IntrinsicMeasurePolicy, AxisMeasurePolicy
{
    /**
     * Supplies both the gap between children, rounded to pixels wherever it is used, and the
     * positions filled in by a.
     */
    public final SpacingArrangement horizontalArrangement;
    /**
     * Compared in equals; hashCode casts it to l20 to read a, so that cast must succeed for
     * hashing to work.
     */
    public final VerticalAligner verticalAlignment;

    public RowMeasurePolicy(final SpacingArrangement horizontalArrangement, final VerticalAligner verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final void a(final int mainAxisSize, final int[] childSizes, final int[] positions, final MeasureContext scope) {
        this.horizontalArrangement.arrange(scope, mainAxisSize, childSizes, scope.getLayoutDirection(), positions);
    }

    @Override
    public final long b(final int mainMin, final int mainMax, final int crossMax, final boolean prioritize) {
        long constraints;
        if (!prioritize) {
            constraints = ConstraintsFactory.create(mainMin, mainMax, 0, crossMax);
        }
        else {
            constraints = PrioritizedConstraints.fit(mainMin, mainMax, 0, crossMax);
        }
        return constraints;
    }

    @Override
    public final LayoutOutcome c(final MeasuredChild[] children, final MeasureContext scope, final int[] mainPositions, int mainSize, final int crossSize, final int[] crossPositions, final int crossStart, final int startIndex, final int endIndex) {
        return scope.layout(mainSize, crossSize, EmptyMapHolder.EMPTY, new RowPlacementBlock(children, this, crossSize, mainPositions));
    }

    @Override
    public final int d(final MeasuredChild child) {
        return child.width;
    }

    @Override
    public final int e(final MeasuredChild child) {
        return child.height;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof RowMeasurePolicy) {
            final RowMeasurePolicy rowMeasurePolicy = (RowMeasurePolicy)o;
            // hashCode must change together with this: arrangement through equals, alignment
            // through BlendModeMapper.areEqual.
            if (this.horizontalArrangement.equals(rowMeasurePolicy.horizontalArrangement) && BlendModeMapper.areEqual(this.verticalAlignment, rowMeasurePolicy.verticalAlignment)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(((l20)this.verticalAlignment).a) + this.horizontalArrangement.hashCode() * 31;
    }

    @Override
    public final int maxIntrinsicHeight(final IntrinsicContext context, final List list, final int width) {
        final int spacing = context.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        // Spacing is reserved first and capped at width; e.g. 3 children with spacing 8 reserve
        // 16.
        int occupied = Math.min((list.size() - 1) * spacing, width);
        final int size = list.size();
        int maxHeight = 0;
        float totalWeight = 0.0f;
        int i = 0;
        while (i < size) {
            final PlaceableScope child = (PlaceableScope)list.get(i);
            final float weight = BitMaskUtil.weightOf(BitMaskUtil.parentData(child));
            if (weight == 0.0f) {
                int remaining;
                // An unbounded width stays unbounded instead of having occupied subtracted from
                // Integer.MAX_VALUE.
                if (width == Integer.MAX_VALUE) {
                    remaining = Integer.MAX_VALUE;
                }
                else {
                    remaining = width - occupied;
                }
                final int childWidth = Math.min(child.maxWidth(Integer.MAX_VALUE), remaining);
                occupied += childWidth;
                maxHeight = Math.max(maxHeight, child.maxHeight(childWidth));
            }
            else {
                // A negative weight is neither measured nor added to totalWeight.
                if (weight <= 0.0f) {
                    ++i;
                    continue;
                }
                totalWeight += weight;
            }
            ++i;
        }
        int weightUnit;
        if (totalWeight == 0.0f) {
            weightUnit = 0;
        }
        else if (width == Integer.MAX_VALUE) {
            weightUnit = Integer.MAX_VALUE;
        }
        else {
            // Example: width 300, occupied 100 and weights 1 and 3 give a unit of round(200 / 4) =
            // 50, so the two children are measured at 50 and 150 wide.
            weightUnit = Math.round(Math.max(width - occupied, 0) / totalWeight);
        }
        for (int j = 0; j < list.size(); ++j) {
            final PlaceableScope weightedChild = (PlaceableScope)list.get(j);
            final float childWeight = BitMaskUtil.weightOf(BitMaskUtil.parentData(weightedChild));
            if (childWeight > 0.0f) {
                int childWidth;
                // An unbounded unit is passed through as unbounded rather than scaled by the
                // weight.
                if (weightUnit == Integer.MAX_VALUE) {
                    childWidth = Integer.MAX_VALUE;
                }
                else {
                    childWidth = Math.round(weightUnit * childWeight);
                }
                maxHeight = Math.max(maxHeight, weightedChild.maxHeight(childWidth));
            }
        }
        return maxHeight;
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicContext context, final List list, final int height) {
        final int spacing = context.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        final int size = list.size();
        int fixedWidth = 0;
        float totalWeight = 0.0f;
        int maxWeightUnit = 0;
        for (int i = 0; i < size; ++i) {
            final PlaceableScope child = (PlaceableScope)list.get(i);
            final float weight = BitMaskUtil.weightOf(BitMaskUtil.parentData(child));
            final int childWidth = child.maxWidth(height);
            if (weight == 0.0f) {
                fixedWidth += childWidth;
            }
            else if (weight > 0.0f) {
                totalWeight += weight;
                // Example: widths 40 at weight 1 and 90 at weight 3 give ratios 40 and 30, so the
                // unit is 40 and the weighted share is round(40 × 4) = 160.
                maxWeightUnit = Math.max(maxWeightUnit, Math.round(childWidth / weight));
            }
        }
        // Spacing counts gaps only; e.g. 4 children with spacing 10 add 30.
        return Math.round(maxWeightUnit * totalWeight) + fixedWidth + spacing * (list.size() - 1);
    }

    @Override
    public final LayoutOutcome measure_3p2s80s(final MeasureContext scope, final List list, final long constraints) {
        return LayoutResult.measure(this, ConstraintsBits.minWidth(constraints), ConstraintsBits.minHeight(constraints), ConstraintsBits.maxWidth(constraints), ConstraintsBits.maxHeight(constraints), scope.roundToPx(this.horizontalArrangement.getSpacing()), scope, list, new MeasuredChild[list.size()], 0, list.size(), null, 0);
    }

    @Override
    public final int minIntrinsicHeight(final IntrinsicContext context, final List list, final int width) {
        final int spacing = context.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int occupied = Math.min((list.size() - 1) * spacing, width);
        final int size = list.size();
        int maxHeight = 0;
        float totalWeight = 0.0f;
        int i = 0;
        while (i < size) {
            final PlaceableScope child = (PlaceableScope)list.get(i);
            final float weight = BitMaskUtil.weightOf(BitMaskUtil.parentData(child));
            if (weight == 0.0f) {
                int remaining;
                if (width == Integer.MAX_VALUE) {
                    remaining = Integer.MAX_VALUE;
                }
                else {
                    remaining = width - occupied;
                }
                // Fixed children are still sized by their max intrinsic width here, exactly as in
                // maxIntrinsicHeight.
                final int childWidth = Math.min(child.maxWidth(Integer.MAX_VALUE), remaining);
                occupied += childWidth;
                maxHeight = Math.max(maxHeight, child.minHeight(childWidth));
            }
            else {
                if (weight <= 0.0f) {
                    ++i;
                    continue;
                }
                totalWeight += weight;
            }
            ++i;
        }
        int weightUnit;
        if (totalWeight == 0.0f) {
            weightUnit = 0;
        }
        else if (width == Integer.MAX_VALUE) {
            weightUnit = Integer.MAX_VALUE;
        }
        else {
            weightUnit = Math.round(Math.max(width - occupied, 0) / totalWeight);
        }
        for (int j = 0; j < list.size(); ++j) {
            final PlaceableScope weightedChild = (PlaceableScope)list.get(j);
            final float childWeight = BitMaskUtil.weightOf(BitMaskUtil.parentData(weightedChild));
            if (childWeight > 0.0f) {
                int childWidth;
                if (weightUnit == Integer.MAX_VALUE) {
                    childWidth = Integer.MAX_VALUE;
                }
                else {
                    childWidth = Math.round(weightUnit * childWeight);
                }
                maxHeight = Math.max(maxHeight, weightedChild.minHeight(childWidth));
            }
        }
        return maxHeight;
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicContext context, final List list, final int height) {
        final int spacing = context.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        final int size = list.size();
        int fixedWidth = 0;
        float totalWeight = 0.0f;
        int maxWeightUnit = 0;
        for (int i = 0; i < size; ++i) {
            final PlaceableScope child = (PlaceableScope)list.get(i);
            final float weight = BitMaskUtil.weightOf(BitMaskUtil.parentData(child));
            final int childWidth = child.minWidth(height);
            if (weight == 0.0f) {
                fixedWidth += childWidth;
            }
            else if (weight > 0.0f) {
                totalWeight += weight;
                maxWeightUnit = Math.max(maxWeightUnit, Math.round(childWidth / weight));
            }
        }
        return Math.round(maxWeightUnit * totalWeight) + fixedWidth + spacing * (list.size() - 1);
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ')';
    }
}
