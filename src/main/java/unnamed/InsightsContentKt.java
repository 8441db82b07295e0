/*
 * Renders an insights screen with Compose: InsightsContent collects the view model's UI state and
 * stacks, top to bottom, a period selector, then either an empty state or a summary followed by
 * per-calendar totals and bars, a daily chart and insight cards. The chart functions read DayHours
 * and CalendarHours lists from PeriodStats; showDailyChart finds the busiest day, then picks
 * showWeeklyBreakdown for THIS_MONTH and showDailyBreakdown otherwise. Both breakdowns draw each
 * day's bar through showDaySegments and daySegmentModifier. The composables open a restart group,
 * skip their body when the composer reports every input unchanged, and on exit register a block
 * that re-invokes them with the same arguments. Remembered callbacks and statically cached icon
 * vectors keep recompositions from rebuilding objects.
 */
package unnamed;
import kotlin.text.StringsKt;
import kotlin.Pair;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.CallableReference;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.domain.insights.AnalysisPeriod;
import org.zenvira.kashcal.domain.insights.CalendarHours;
import org.zenvira.kashcal.domain.insights.DayHours;
import org.zenvira.kashcal.domain.insights.Insight;
import org.zenvira.kashcal.domain.insights.InsightIcon;
import org.zenvira.kashcal.domain.insights.InsightsRepository;
import org.zenvira.kashcal.domain.insights.PeriodStats;
import org.zenvira.kashcal.ui.screens.insights.InsightsViewModel;

/**
 * Abstract holder of static composables and helpers with no instance state; the icon vectors it
 * builds are cached in static fields of other classes, so they outlive any single call.
 */
public abstract class InsightsContentKt {
    /**
     * Draws one 24-unit-high, full-width rounded bar for the calendar breakdown, drawn on a Canvas
     * by a remembered callback that receives the list and the summed minutes. It draws nothing
     * when the minutes sum to zero. changedFlags carries the caller's stability bits for the list
     * and is passed on unchanged to the recompose block.
     */
    public static final void showCalendarTotals(List list, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every path out of this method must reach endRestartGroup, including the early return
        // below, or the composer's group stack would be left unbalanced.
        composerImpl.startRestartGroup(68369071);
        // The list parameter occupies bits 1 and 2: 4 means the list instance differs from the
        // last composition and 2 means it is the same. Example: same list and changedFlags 0 gives
        // dirty 2.
        int dirty = (composerImpl.changedInstance(list) ? 4 : 2) | changedFlags;
        // With dirty 2, (dirty & 3) equals 2, so the body runs only if bit 0 forces it or the
        // composer cannot skip; any other value means the list changed or was forced, and the body
        // runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Sums minutes across all calendars as a long, so many large values do not overflow an
            // int. An empty list yields 0 and takes the no-draw branch below.
            Iterator iterator = list.iterator();
            long totalMinutes = 0L;
            while (iterator.hasNext()) {
                totalMinutes += ((CalendarHours) iterator.next()).getMinutes();
            }
            // Converted to float because the draw callback and its change check take a float
            // total; it also serves as the zero test below.
            float minutes = totalMinutes;
            if (minutes != 0.0f) {
                // Created only on the first composition (slot still EMPTY) and reused afterwards,
                // because the label callback depends on no input.
                Object labelCallback = composerImpl.rememberedValue();
                Object empty = ComposerEmpty.EMPTY;
                if (labelCallback == empty) {
                    labelCallback = new SegmentLabelCallback((byte) 22);
                    composerImpl.updateRememberedValue(labelCallback);
                }
                // Builds the bar's description by joining each calendar through the label callback
                // with ", " between entries; the other arguments are left to
                // ListUtils.joinToString.
                String description = ListUtils.joinToString(list, ", ", null, null, (Function1) labelCallback, 30);
                // Full width, fixed height 24, clipped to a shape with 12-unit rounded corners so
                // the drawn segments inherit the rounded ends.
                Modifier modifier = SizeModifiers.clip(ModifierFactory.height(ModifierFactory.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 24.0F), CornerRadiusFactory.roundedShape(12.0F));
                // The description callback captures the string, so it must be rebuilt whenever the
                // joined text changes; otherwise the stale text would stay attached to the bar.
                boolean descriptionChanged = composerImpl.changed(description);
                Object descriptionCallback = composerImpl.rememberedValue();
                if (descriptionChanged || descriptionCallback == empty) {
                    descriptionCallback = new StringCaptureCallback(description, (byte) 16);
                    composerImpl.updateRememberedValue(descriptionCallback);
                }
                // Attaches the description callback through ClickableModifiers.clickable with
                // false as its second argument.
                Modifier modifier1 = ClickableModifiers.clickable(modifier, false, (Function1) descriptionCallback);
                // The draw callback captures both the list and the float total, so either a new
                // list instance or a different total forces a new callback; the non-short-circuit
                // | evaluates both checks so the composer records each.
                boolean inputsChanged = composerImpl.changedInstance(list) | composerImpl.changed(minutes);
                Object drawCallback = composerImpl.rememberedValue();
                if (inputsChanged || drawCallback == empty) {
                    drawCallback = new BreakdownBarCallback(list, minutes, (byte) 1);
                    composerImpl.updateRememberedValue(drawCallback);
                }
                // The Canvas runs drawCallback to paint the bar within modifier1's clipped bounds.
                GestureState.Canvas(modifier1, (Function1) drawCallback, composerImpl, 0);
            } else {
                // Zero-total path: ends the restart group here, since no content was emitted, and
                // registers a recompose block (byte 2) so a later total can draw the bar.
                RecomposeScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope = new TotalsRecomposeBlock(list, changedFlags, (byte) 2);
                    return;
                }
                return;
            }
        } else {
            // Inputs unchanged and not forced: the previous bar is kept as is.
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Recompose block carrying the same list and flags; TotalsRecomposeBlock is shared
            // with showCalendarBars and told apart by the byte.
            scope.updateScope = new TotalsRecomposeBlock(list, changedFlags, (byte) 0);
        }
    }

    /**
     * Renders the per-calendar bar list by handing BarChartContent a full-width modifier, two
     * BarTrack values built with 16 and 4, and a composable lambda wrapping CalendarBarsContent
     * over the list. It skips like showCalendarTotals, with the list in bits 1 and 2 of dirty.
     */
    public static final void showCalendarBars(List list, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1803071412);
        int dirty = (composerImpl.changedInstance(list) ? 4 : 2) | changedFlags;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The lambda is keyed by a fixed group key, so recomposition updates the same lambda
            // slot instead of allocating a new one.
            BarChartContent.invoke(ModifierFactory.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), new BarTrack(16.0F, true, new CoroutineUtils((byte) 2)), new BarTrack(4.0F, true, new CoroutineUtils((byte) 2)), null, 0, 0, ComposableLambda.composableLambda(-1970392615, new CalendarBarsContent(list, (byte) 1), composerImpl), composerImpl, 1573302, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Byte 1 distinguishes this use of the shared TotalsRecomposeBlock from the two uses
            // in showCalendarTotals.
            scope.updateScope = new TotalsRecomposeBlock(list, changedFlags, (byte) 1);
        }
    }

    /**
     * Picks and draws the day chart for a period: first finds the largest day total, bails out
     * when the list is empty or every day is zero, then names the busiest day in a localized
     * description and delegates to the weekly or daily breakdown. The largest total is passed down
     * as the scale that every bar is divided by.
     */
    public static final void showDailyChart(List list, AnalysisPeriod analysisPeriod, Composer composer, int changedFlags) {
        // getClass() on a null argument throws NullPointerException, so both parameters must be
        // non-null before any composer work starts.
        list.getClass();
        analysisPeriod.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1867982841);
        // The list uses bits 1 and 2 and the period uses bits 4 and 5; the period is compared by
        // ordinal, so only a switch to a different enum constant counts as a change.
        int dirty = (composerImpl.changedInstance(list) ? 4 : 2) | changedFlags | (composerImpl.changed(analysisPeriod.ordinal()) ? 32 : 16);
        RecomposeScope scope;
        // 19 keeps bits 0, 1 and 4; the result equals 18 only when both parameters reported
        // unchanged (2 and 16) and nothing forces execution.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // First pass: the maximum minutes over all days as a boxed Long, left null when the
            // list has no elements.
            Iterator iterator = list.iterator();
            Object busiestDay = null;
            Long maxMinutes;
            if (!iterator.hasNext()) {
                maxMinutes = null;
            } else {
                maxMinutes = ((DayHours) iterator.next()).getMinutes();
                while (iterator.hasNext()) {
                    Long minutes = ((DayHours) iterator.next()).getMinutes();
                    // Strict less-than, so a later equal value does not replace the current
                    // maximum; only a larger one does.
                    if (((Comparable) maxMinutes).compareTo((Object) minutes) < 0) {
                        maxMinutes = minutes;
                    }
                }
            }
            // Empty list: ends the group without drawing and registers recompose block 0 so the
            // chart appears once days arrive.
            if (maxMinutes == null) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope = new DailyChartRecomposeBlock(list, analysisPeriod, changedFlags, (byte) 0);
                    return;
                }
                return;
            }
            long longValue = maxMinutes;
            // All days have zero minutes, so every bar would be empty and dividing by the maximum
            // would be meaningless; nothing is drawn and block 1 is registered.
            if (longValue == 0L) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope = new DailyChartRecomposeBlock(list, analysisPeriod, changedFlags, (byte) 1);
                    return;
                }
                return;
            }
            // Second pass picks the busiest DayHours itself; with strict < the earliest day wins a
            // tie. Example: minutes 30, 90, 90 select the second day.
            Iterator iterator1 = list.iterator();
            if (iterator1.hasNext()) {
                busiestDay = iterator1.next();
                if (iterator1.hasNext()) {
                    long busiestMinutes = ((DayHours) busiestDay).getMinutes();
                    do {
                        Object next = iterator1.next();
                        long minutes = ((DayHours) next).getMinutes();
                        if (busiestMinutes < minutes) {
                            busiestDay = next;
                            busiestMinutes = minutes;
                        }
                    } while (iterator1.hasNext());
                }
            }
            DayHours day = (DayHours) busiestDay;
            // Formats insights_cd_daily_chart with the busiest day's short weekday name; the
            // empty-string fallback only applies if busiestDay stayed null, which the earlier
            // checks already rule out.
            String s = StringResources.getString(R.string.insights_cd_daily_chart, new Object[]{day != null ? formatDayOfWeek(day.getDayCode()) : ""}, composerImpl);
            // THIS_MONTH gets the week grid; every other period gets one horizontal bar per day.
            // The two replace groups have distinct keys so switching periods swaps the whole
            // subtree instead of reusing slots.
            if (analysisPeriod == AnalysisPeriod.THIS_MONTH) {
                composerImpl.startReplaceGroup(-814005217);
                // dirty & 14 keeps only bits 1 to 3, i.e. the list's change state, which lines up
                // with the child's first parameter; the other arguments are compared by the child
                // itself.
                showWeeklyBreakdown(list, longValue, s, composerImpl, dirty & 14);
                composerImpl.endBlock(false);
            } else {
                composerImpl.startReplaceGroup(-813894144);
                showDailyBreakdown(list, longValue, s, composerImpl, dirty & 14);
                composerImpl.endBlock(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Normal exit: registers recompose block 2 with the original arguments and flags.
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope = new DailyChartRecomposeBlock(list, analysisPeriod, changedFlags, (byte) 2);
    }

    /**
     * Fills its parent with one colored box per calendar that has positive minutes, each sized by
     * weight in proportion to its minutes: stacked in a column when vertical is true, laid out in
     * a row otherwise. With no calendar above zero it paints a single box in the given color
     * instead. Callers wrap it in a box already clipped and sized to the bar.
     */
    public static final void showDaySegments(DayHours dayHours, boolean vertical, long color, Composer composer, int changedFlags) {
        // Node-setter keys cached in locals because each layout node below applies the same four
        // in the same order.
        CompositionLocalKey setModifier = ModifierFactoryKeys.setModifier;
        CompositionLocalKey setCompositeKeyHash = ModifierFactoryKeys.setCompositeKeyHash;
        CompositionLocalKey setLocalMap = ModifierFactoryKeys.setLocalMap;
        CompositionLocalKey setMeasurePolicy = ModifierFactoryKeys.setMeasurePolicy;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(766362983);
        // dayHours uses bits 1 and 2 and color uses bits 7 and 8; vertical is not compared here,
        // so its state reaches dirty only through changedFlags.
        int dirty = changedFlags | (composerImpl.changed(dayHours) ? 4 : 2) | (composerImpl.changed(color) ? 256 : 128);
        // 147 keeps bits 0, 1, 4 and 7; the body is skipped only when the masked value is 146,
        // meaning all three of those parameter slots reported unchanged and nothing forces
        // execution.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // Keeps only calendars with minutes above zero, because zero-weight children would be
            // rejected by the weight check below. Example: minutes 0, 45, 15 keep the last two.
            Iterable calendars = dayHours.getCalendars();
            ArrayList list = new ArrayList();
            Iterator iterator = calendars.iterator();
            while (iterator.hasNext()) {
                Object o = iterator.next();
                if (((CalendarHours) o).getMinutes() > 0) {
                    list.add(o);
                }
            }
            // Fallback: a full-size box in the given color, tagged insights_day_fallback_ followed
            // by the day code so tests can find it, then an early exit that still ends the restart
            // group.
            if (list.isEmpty()) {
                composerImpl.startReplaceGroup(-1326332826);
                Modifier modifier = TestTags.testTag(BackgroundModifiers.background(ModifierFactory.fillMaxSize, color, Geometry.rectangleShape), "insights_day_fallback_" + dayHours.getDayCode());
                BoxLayout.box(modifier, composerImpl, 0);
                composerImpl.endBlock(false);
                RecomposeScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope = new DaySegmentsRecomposeBlock(dayHours, vertical, color, changedFlags, (byte) 0);
                    return;
                }
                return;
            }
            // Opens and at once closes a group in the non-fallback branch so this branch holds its
            // own keyed slot.
            composerImpl.startReplaceGroup(-1341165861);
            composerImpl.endBlock(false);
            ComposeNodeFactory nodeFactory = NodeConstructors.create;
            // The two orientations use separate replace groups, so toggling vertical replaces the
            // layout rather than reusing a column as a row.
            if (vertical) {
                composerImpl.startReplaceGroup(-1326098063);
                FillModifier fillMaxSize = ModifierFactory.fillMaxSize;
                ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(ArrangementSpecs.TOP, ModifierFactoryKeys.start, composerImpl, 0);
                // Node setup order: read the composite key hash and the current composition
                // locals, materialize the modifier, then either create a node when inserting or
                // reuse the existing one, and set measure policy, locals, key hash and modifier on
                // it.
                int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized = BarChartContent.materialize(composerImpl, fillMaxSize);
                ComposeNodeCompanion.INSTANCE.getClass();
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeSetter.set(composerImpl, setMeasurePolicy, columnPolicy);
                ComposeNodeSetter.set(composerImpl, setLocalMap, localMap);
                Intrinsics.setCompositeKeyHash(hashCode, composerImpl, setCompositeKeyHash, composerImpl);
                ComposeNodeSetter.set(composerImpl, setModifier, materialized);
                composerImpl.startReplaceGroup(380774113);
                // Stacked from the last calendar to the first
                Iterator reversed = new ReversedIterable(list).iterator();
                while (true) {
                    // The reversed iterable's delegate is used directly as a ListIterator walked
                    // with previous(). Example: calendars A, B, C emit boxes C, B, A from top to
                    // bottom, so the first calendar ends up at the bottom of the stack.
                    ListIterator listIterator = (ListIterator) ((ReversedIterator) reversed).delegate;
                    if (!listIterator.hasPrevious()) {
                        break;
                    }
                    CalendarHours calendarHours = (CalendarHours) listIterator.previous();
                    // The weight is the raw minute count; weights are relative, so minutes 45 and
                    // 15 split the height 3 to 1.
                    float weight = calendarHours.getMinutes();
                    if (!(weight > 0.0)) {
                        Assertions.fail("invalid weight; must be greater than zero");
                    }
                    // Large values are capped at Float.MAX_VALUE before the weight element is
                    // built; true asks the weight to fill its share.
                    FloatFlagElement weightElement = new FloatFlagElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                    // Each segment is weighted vertically, stretched to full width, and given the
                    // calendar's color and test tag through daySegmentModifier.
                    Modifier modifier1 = daySegmentModifier(ModifierFactory.fillMaxWidth(weightElement, 1.0F), dayHours.getDayCode(), calendarHours);
                    BoxLayout.box(modifier1, composerImpl, 0);
                }
                // Closes the inner replace group and the column node opened above.
                HashingHelper.endColumn(composerImpl, false, true, false);
            } else {
                composerImpl.startReplaceGroup(-1325733472);
                FillModifier fillMaxSize = ModifierFactory.fillMaxSize;
                RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(ArrangementSpecs.START, ModifierFactoryKeys.top, composerImpl, 0);
                int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized = BarChartContent.materialize(composerImpl, fillMaxSize);
                ComposeNodeCompanion.INSTANCE.getClass();
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeSetter.set(composerImpl, setMeasurePolicy, rowPolicy);
                ComposeNodeSetter.set(composerImpl, setLocalMap, localMap);
                Intrinsics.setCompositeKeyHash(hashCode, composerImpl, setCompositeKeyHash, composerImpl);
                ComposeNodeSetter.set(composerImpl, setModifier, materialized);
                composerImpl.startReplaceGroup(-822272277);
                // Row order follows the list, so the first calendar is leftmost; an index loop is
                // used rather than reversal because no reordering is needed.
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object o = list.get(index);
                    index++;
                    CalendarHours calendarHours = (CalendarHours) o;
                    float weight = calendarHours.getMinutes();
                    if (!(weight > 0.0)) {
                        Assertions.fail("invalid weight; must be greater than zero");
                    }
                    FloatFlagElement floatFlagElement = new FloatFlagElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                    // The weight element is combined with ModifierFactory.weight before
                    // daySegmentModifier adds color and tag.
                    Modifier modifier1 = floatFlagElement.then(ModifierFactory.weight);
                    BoxLayout.box(daySegmentModifier(modifier1, dayHours.getDayCode(), calendarHours), composerImpl, 0);
                }
                HashingHelper.endColumn(composerImpl, false, true, false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Normal exit registers block 1; the fallback path registered block 0 with the same
            // arguments.
            scope.updateScope = new DaySegmentsRecomposeBlock(dayHours, vertical, color, changedFlags, (byte) 1);
        }
    }

    /**
     * Shows a centered placeholder: a full-width box with vertical padding 48 holding a column
     * with a bold "0h" in displaySmall and the insights_empty_state message in bodyLarge, both in
     * onSurfaceVariant.
     */
    public static final void showEmptyState(Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1784861891);
        // There are no parameters to compare, so the body runs whenever changedFlags is non-zero
        // or the composer cannot skip.
        if (composerImpl.shouldExecute(changedFlags & 1, changedFlags != 0)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Full width with 48 units of padding, applied vertically as InsightsContent's other
            // padding call uses the trailing 1.
            Modifier boxModifier = SpacerModifiers.padding(ModifierFactory.fillMaxWidth(companion, 1.0F), 0.0F, 48.0F, 1);
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(ModifierFactoryKeys.center, false);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = BarChartContent.materialize(composerImpl, boxModifier);
            ComposeNodeCompanion.INSTANCE.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            ComposeNodeFactory nodeFactory = NodeConstructors.create;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            CompositionLocalKey setMeasurePolicy = ModifierFactoryKeys.setMeasurePolicy;
            // Outer box node: a centered box measure policy, then locals, key hash and modifier;
            // reconcile runs between the key hash and modifier setters.
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, boxPolicy);
            CompositionLocalKey setLocalMap = ModifierFactoryKeys.setLocalMap;
            ComposeNodeSetter.set(composerImpl, setLocalMap, localMap);
            Integer num = hashCode;
            CompositionLocalKey setCompositeKeyHash = ModifierFactoryKeys.setCompositeKeyHash;
            ComposeNodeSetter.set(composerImpl, setCompositeKeyHash, num);
            ComposeNodeSetter.reconcile(composerImpl);
            CompositionLocalKey setModifier = ModifierFactoryKeys.setModifier;
            ComposeNodeSetter.set(composerImpl, setModifier, materialized);
            HorizontalAlignment centerHorizontally = ModifierFactoryKeys.centerHorizontally;
            // Inner column centers its children horizontally and adds no extra modifier beyond the
            // plain companion.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(ArrangementSpecs.TOP, centerHorizontally, composerImpl, 48);
            int hashCode1 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = BarChartContent.materialize(composerImpl, companion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeNodeSetter.set(composerImpl, setLocalMap, localMap2);
            Intrinsics.setCompositeKeyHash(hashCode1, composerImpl, setCompositeKeyHash, composerImpl);
            ComposeNodeSetter.set(composerImpl, setModifier, materialized2);
            ProvidableLocal typographyLocal = LocalTypography.current;
            TextStyleSpec totalStyle = ((Typography) composerImpl.consume(typographyLocal)).displaySmall;
            FontWeightStyle bold = FontWeightStyle.bold;
            ProvidableLocal colorLocal = LocalContentColors.current;
            // The zero label is a literal rather than formatted from minutes, since this state
            // only appears when nothing was counted.
            TextComposable.text("0h", null, ((ColorSchemeExtended) composerImpl.consume(colorLocal)).onSurfaceVariant, null, 0L, null, bold, 0L, null, null, 0L, 0, false, 0, 0, totalStyle, composerImpl, 1572870, 0, 131002);
            // The message text is obtained from the insights_empty_state resource through
            // ArrayUtils.spacedString, which also receives the companion modifier and 8.
            String message = ArrayUtils.spacedString(companion, 8.0F, composerImpl, R.string.insights_empty_state, composerImpl);
            TextStyleSpec messageStyle = ((Typography) composerImpl.consume(typographyLocal)).bodyLarge;
            TextComposable.text(message, null, ((ColorSchemeExtended) composerImpl.consume(colorLocal)).onSurfaceVariant, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, messageStyle, composerImpl, 0, 0, 131066);
            // Two closes in reverse of opening: first the column node, then the box node.
            composerImpl.endBlock(true);
            composerImpl.endBlock(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // UpdateCallback takes null arguments because this composable has none; byte 16
            // selects this function among UpdateCallback's uses.
            scope.updateScope = new UpdateCallback(null, null, changedFlags, (byte) 16);
        }
    }

    /**
     * Prints the period total, an optional all-day event count and an optional change string in a
     * centered column. The change text is colored primary when it begins with "+" and error
     * otherwise; a null change emits nothing.
     */
    public static final void showPeriodSummary(PeriodStats periodStats, String change, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-683127016);
        // periodStats uses bits 1 and 2 and change bits 4 and 5; both are compared with changed(),
        // i.e. by equality rather than instance.
        int dirty = changedFlags | (composerImpl.changed(periodStats) ? 4 : 2) | (composerImpl.changed(change) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Modifier fillWidth = ModifierFactory.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
            HorizontalAlignment centerHorizontally = ModifierFactoryKeys.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(ArrangementSpecs.TOP, centerHorizontally, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = BarChartContent.materialize(composerImpl, fillWidth);
            ComposeNodeCompanion.INSTANCE.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeConstructors.create);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, ModifierFactoryKeys.setMeasurePolicy, columnPolicy);
            ComposeNodeSetter.set(composerImpl, ModifierFactoryKeys.setLocalMap, localMap);
            Integer num = hashCode;
            ComposeNodeSetter.set(composerImpl, ModifierFactoryKeys.setCompositeKeyHash, num);
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, ModifierFactoryKeys.setModifier, materialized);
            // InsightsRepository.Companion.formatMinutesShort turns the total minutes into the
            // headline string, shown bold in displaySmall.
            String formatMinutesShort = InsightsRepository.Companion.formatMinutesShort(periodStats.getTotalMinutes());
            ProvidableLocal typographyLocal = LocalTypography.current;
            TextStyleSpec totalStyle = ((Typography) composerImpl.consume(typographyLocal)).displaySmall;
            TextComposable.text(formatMinutesShort, null, 0L, null, 0L, null, FontWeightStyle.bold, 0L, null, null, 0L, 0, false, 0, 0, totalStyle, composerImpl, 1572864, 0, 131006);
            // Zero all-day events skips the plural line; the else branch opens an empty group with
            // its own key so the two branches occupy distinct slots.
            if (periodStats.getAllDayCount() > 0) {
                composerImpl.startReplaceGroup(2036737158);
                // The count is passed both to pick the plural form and as the format argument, so
                // a count of 1 and a count of 3 select different plural strings.
                String allDayText = StringResources.getPlural(R.plurals.insights_all_day_count, periodStats.getAllDayCount(), new Object[]{periodStats.getAllDayCount()}, composerImpl);
                TextStyleSpec allDayStyle = ((Typography) composerImpl.consume(typographyLocal)).bodyMedium;
                TextComposable.text(allDayText, null, ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.current)).onSurfaceVariant, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, allDayStyle, composerImpl, 0, 0, 131066);
            } else {
                composerImpl.startReplaceGroup(2029998068);
            }
            composerImpl.endBlock(false);
            // A null change means there is nothing to compare against; the else branch keeps group
            // structure with an empty group.
            if (change != null) {
                composerImpl.startReplaceGroup(2037133896);
                long changeColor;
                // Only a leading "+" counts as positive: "+12%" is primary, while "-3%" or any
                // other text, including an unsigned value, gets the error color.
                if (StringsKt.startsWith(change, "+", false)) {
                    composerImpl.startReplaceGroup(1589737589);
                    changeColor = ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.current)).primary;
                    composerImpl.endBlock(false);
                } else {
                    composerImpl.startReplaceGroup(1589739731);
                    changeColor = ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.current)).error;
                    composerImpl.endBlock(false);
                }
                TextStyleSpec changeStyle = ((Typography) composerImpl.consume(typographyLocal)).bodyMedium;
                // dirty >> 3 & 14 moves change's bits 4 and 5 into the text call's first-parameter
                // slot. Example: change reported changed sets 32, shifted right by 3 gives 4, and
                // & 14 keeps 4.
                TextComposable.text(change, null, changeColor, null, 0L, null, FontWeightStyle.medium, 0L, null, null, 0L, 0, false, 0, 0, changeStyle, composerImpl, dirty >> 3 & 14 | 1572864, 0, 131002);
                composerImpl.endBlock(false);
            } else {
                composerImpl.startReplaceGroup(2029998068);
                composerImpl.endBlock(false);
            }
            // Closes the column node opened at the start of the body.
            composerImpl.endBlock(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Byte 26 selects this function; the block reruns it with the same stats and change.
            scope.updateScope = new UpdateCallback(periodStats, change, changedFlags, (byte) 26);
        }
    }

    /**
     * Draws one insight as a padded row on a translucent rounded surfaceVariant background: a
     * 20-unit primary-tinted icon chosen from the insight's InsightIcon, followed by its text in
     * bodyMedium.
     */
    public static final void showInsightCard(Insight insight, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(127910129);
        int dirty = (composerImpl.changed(insight) ? 4 : 2) | changedFlags;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillWidth = ModifierFactory.fillMaxWidth(companion, 1.0f);
            ProvidableLocal colorLocal = LocalContentColors.current;
            // Background is surfaceVariant at alpha 0.4 clipped to 12-unit rounded corners, then
            // 12 units of padding inside it; padding comes after background so the color fills the
            // padded area.
            Modifier cardModifier = SpacerModifiers.padding(BackgroundModifiers.background(fillWidth, ColorSpecs.withAlpha(0.4F, ((ColorSchemeExtended) composerImpl.consume(colorLocal)).surfaceVariant), CornerRadiusFactory.roundedShape(12.0F)), 12.0F);
            Alignment top = ModifierFactoryKeys.top;
            // Row spacing comes from a BarTrack built with 10; children align to the top so a
            // multi-line text keeps the icon level with its first line.
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(new BarTrack(10.0f, true, new CoroutineUtils((byte) 2)), top, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = BarChartContent.materialize(composerImpl, cardModifier);
            ComposeNodeCompanion.INSTANCE.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeConstructors.create);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, ModifierFactoryKeys.setMeasurePolicy, rowPolicy);
            ComposeNodeSetter.set(composerImpl, ModifierFactoryKeys.setLocalMap, localMap);
            Integer num = hashCode;
            ComposeNodeSetter.set(composerImpl, ModifierFactoryKeys.setCompositeKeyHash, num);
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, ModifierFactoryKeys.setModifier, materialized);
            InsightIcon icon = insight.getIcon();
            ImageVector iconVector;
            // Each case yields an ImageVector; the inline cases share one pattern in which a
            // non-null static field is returned as is and otherwise the vector is built and stored
            // there.
            switch (icon) {
                case CHART_BAR: {
                    iconVector = IconHolder.barChartIcon;
                    if (iconVector != null) {
                        break;
                    }
                    // Built only when IconHolder.barChartIcon is still null; a 24 by 24 viewport
                    // with three closed rectangular subpaths, each a move, horizontal line,
                    // vertical line, horizontal line back and close.
                    VectorBuilder vectorBuilder = new VectorBuilder("Filled.BarChart", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFill = Color.defaultFill;
                    long black = ColorSpecs.BLACK;
                    PathAttrs attrs = new PathAttrs(black);
                    ArrayList nodes = new ArrayList(32);
                    nodes.add(new PathSegmentMove(4.0f, 9.0f));
                    nodes.add(new PathSegmentLine(4.0f));
                    nodes.add(new PathSegmentVertical(11.0f));
                    nodes.add(new PathSegmentLine(-4.0f));
                    Arity3Function close = Arity3Function.INSTANCE;
                    nodes.add(close);
                    VectorBuilder.addPath(vectorBuilder, nodes, 0, attrs);
                    PathAttrs attrs1 = new PathAttrs(black);
                    ArrayList nodes1 = new ArrayList(32);
                    nodes1.add(new PathSegmentMove(16.0f, 13.0f));
                    nodes1.add(new PathSegmentLine(4.0f));
                    nodes1.add(new PathSegmentVertical(7.0f));
                    nodes1.add(new PathSegmentLine(-4.0f));
                    nodes1.add(close);
                    VectorBuilder.addPath(vectorBuilder, nodes1, 0, attrs1);
                    PathAttrs attrs2 = new PathAttrs(black);
                    ArrayList nodes2 = new ArrayList(32);
                    nodes2.add(new PathSegmentMove(10.0f, 4.0f));
                    nodes2.add(new PathSegmentLine(4.0f));
                    nodes2.add(new PathSegmentVertical(16.0f));
                    nodes2.add(new PathSegmentLine(-4.0f));
                    nodes2.add(close);
                    VectorBuilder.addPath(vectorBuilder, nodes2, 0, attrs2);
                    iconVector = vectorBuilder.build();
                    // Storing the vector makes later cards and recompositions reuse it instead of
                    // rebuilding the paths.
                    IconHolder.barChartIcon = iconVector;
                    break;
                }
                case CHART_LOW: {
                    iconVector = SpacerKt.trendingDownIcon;
                    if (iconVector != null) {
                        break;
                    }
                    // The true argument here, unlike the bar chart case, is set for the vector
                    // named AutoMirrored, as it is for the matching up-trend case below.
                    VectorBuilder vectorBuilder = new VectorBuilder("AutoMirrored.Filled.TrendingDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                    int defaultFill = Color.defaultFill;
                    PathAttrs attrs = new PathAttrs(ColorSpecs.BLACK);
                    PathBuilder builder = new PathBuilder((byte) 2);
                    builder.moveTo(16.0f, 18.0f);
                    builder.relativeLineTo(2.29f, -2.29f);
                    builder.relativeLineTo(-4.88f, -4.88f);
                    builder.relativeLineTo(-4.0f, 4.0f);
                    builder.lineTo(2.0f, 7.41f);
                    builder.lineTo(3.41f, 6.0f);
                    builder.relativeLineTo(6.0f, 6.0f);
                    builder.relativeLineTo(4.0f, -4.0f);
                    builder.relativeLineTo(6.3f, 6.29f);
                    builder.lineTo(22.0f, 12.0f);
                    builder.verticalLineTo(6.0f);
                    builder.close();
                    VectorBuilder.addPath(vectorBuilder, builder.nodes, 0, attrs);
                    iconVector = vectorBuilder.build();
                    // Cached in SpacerKt.trendingDownIcon so the path is built once per process.
                    SpacerKt.trendingDownIcon = iconVector;
                    break;
                }
                case FREE_TIME: {
                    iconVector = IconCache.freeBreakfastIcon;
                    if (iconVector != null) {
                        break;
                    }
                    VectorBuilder vectorBuilder = new VectorBuilder("Filled.FreeBreakfast", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFill = Color.defaultFill;
                    PathAttrs attrs = new PathAttrs(ColorSpecs.BLACK);
                    PathBuilder builder = new PathBuilder((byte) 2);
                    builder.moveTo(20.0f, 3.0f);
                    builder.lineTo(4.0f, 3.0f);
                    builder.verticalLineTo(10.0f);
                    builder.curveTo(0.0f, 2.21f, 1.79f, 4.0f, 4.0f, 4.0f);
                    builder.horizontalLineTo(6.0f);
                    builder.curveTo(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                    builder.verticalLineTo(-3.0f);
                    builder.horizontalLineTo(2.0f);
                    builder.curveTo(1.11f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    builder.lineTo(22.0f, 5.0f);
                    builder.curveTo(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f);
                    builder.close();
                    builder.moveTo(20.0f, 8.0f);
                    builder.horizontalLineTo(-2.0f);
                    builder.lineTo(18.0f, 5.0f);
                    builder.horizontalLineTo(2.0f);
                    builder.verticalLineTo(3.0f);
                    builder.close();
                    // HashingHelper.pathRun adds a path run to the same builder with these four
                    // values before the final line and close.
                    HashingHelper.pathRun(builder, 4.0f, 19.0f, 16.0f, 2.0f);
                    builder.lineTo(4.0f, 21.0f);
                    builder.close();
                    VectorBuilder.addPath(vectorBuilder, builder.nodes, 0, attrs);
                    iconVector = vectorBuilder.build();
                    // Cached in IconCache.freeBreakfastIcon for reuse by later cards.
                    IconCache.freeBreakfastIcon = iconVector;
                    break;
                }
                case WEEKEND: {
                    iconVector = ComposeNodeSetter.sunnyIcon;
                    if (iconVector != null) {
                        break;
                    }
                    VectorBuilder vectorBuilder = new VectorBuilder("Filled.WbSunny", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFill = Color.defaultFill;
                    PathAttrs attrs = new PathAttrs(ColorSpecs.BLACK);
                    PathBuilder builder = new PathBuilder((byte) 2);
                    builder.moveTo(6.76f, 4.84f);
                    builder.relativeLineTo(-1.8f, -1.79f);
                    builder.relativeLineTo(-1.41f, 1.41f);
                    builder.relativeLineTo(1.79f, 1.79f);
                    builder.relativeLineTo(1.42f, -1.41f);
                    builder.close();
                    builder.moveTo(4.0f, 10.5f);
                    builder.lineTo(1.0f, 10.5f);
                    builder.verticalLineTo(2.0f);
                    builder.horizontalLineTo(3.0f);
                    builder.verticalLineTo(-2.0f);
                    builder.close();
                    builder.moveTo(13.0f, 0.55f);
                    builder.horizontalLineTo(-2.0f);
                    builder.lineTo(11.0f, 3.5f);
                    builder.horizontalLineTo(2.0f);
                    builder.lineTo(13.0f, 0.55f);
                    builder.close();
                    builder.moveTo(20.45f, 4.46f);
                    builder.relativeLineTo(-1.41f, -1.41f);
                    builder.relativeLineTo(-1.79f, 1.79f);
                    builder.relativeLineTo(1.41f, 1.41f);
                    builder.relativeLineTo(1.79f, -1.79f);
                    builder.close();
                    builder.moveTo(17.24f, 18.16f);
                    builder.relativeLineTo(1.79f, 1.8f);
                    builder.relativeLineTo(1.41f, -1.41f);
                    builder.relativeLineTo(-1.8f, -1.79f);
                    builder.relativeLineTo(-1.4f, 1.4f);
                    builder.close();
                    builder.moveTo(20.0f, 10.5f);
                    builder.verticalLineTo(2.0f);
                    builder.horizontalLineTo(3.0f);
                    builder.verticalLineTo(-2.0f);
                    builder.horizontalLineTo(-3.0f);
                    builder.close();
                    builder.moveTo(12.0f, 5.5f);
                    builder.curveTo(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f);
                    builder.reflectedCurveTo(2.69f, 6.0f, 6.0f, 6.0f);
                    builder.reflectedCurveTo(6.0f, -2.69f, 6.0f, -6.0f);
                    builder.reflectedCurveTo(-2.69f, -6.0f, -6.0f, -6.0f);
                    builder.close();
                    builder.moveTo(11.0f, 22.45f);
                    builder.horizontalLineTo(2.0f);
                    builder.lineTo(13.0f, 19.5f);
                    builder.horizontalLineTo(-2.0f);
                    builder.verticalLineTo(2.95f);
                    builder.close();
                    builder.moveTo(3.55f, 18.54f);
                    builder.relativeLineTo(1.41f, 1.41f);
                    builder.relativeLineTo(1.79f, -1.8f);
                    builder.relativeLineTo(-1.41f, -1.41f);
                    builder.relativeLineTo(-1.79f, 1.8f);
                    builder.close();
                    VectorBuilder.addPath(vectorBuilder, builder.nodes, 0, attrs);
                    iconVector = vectorBuilder.build();
                    // Cached in ComposeNodeSetter.sunnyIcon.
                    ComposeNodeSetter.sunnyIcon = iconVector;
                    break;
                }
                // These cases delegate to helper functions rather than building inline.
                case LINK:
                    iconVector = ActionIcons.linkIcon();
                    break;
                case DOMINANT: {
                    iconVector = PieChartIcons.pieChartIcon;
                    if (iconVector != null) {
                        break;
                    }
                    VectorBuilder vectorBuilder = new VectorBuilder("Filled.PieChart", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFill = Color.defaultFill;
                    PathAttrs attrs = new PathAttrs(ColorSpecs.BLACK);
                    PathBuilder builder = new PathBuilder((byte) 2);
                    builder.moveTo(11.0f, 2.0f);
                    builder.verticalLineTo(20.0f);
                    builder.curveTo(-5.07f, -0.5f, -9.0f, -4.79f, -9.0f, -10.0f);
                    builder.reflectedCurveTo(3.93f, -9.5f, 9.0f, -10.0f);
                    builder.close();
                    builder.moveTo(13.03f, 2.0f);
                    builder.verticalLineTo(8.99f);
                    builder.lineTo(22.0f, 10.99f);
                    builder.curveTo(-0.47f, -4.74f, -4.24f, -8.52f, -8.97f, -8.99f);
                    builder.close();
                    builder.moveTo(13.03f, 13.01f);
                    builder.lineTo(13.03f, 22.0f);
                    builder.curveTo(4.74f, -0.47f, 8.5f, -4.25f, 8.97f, -8.99f);
                    builder.horizontalLineTo(-8.97f);
                    builder.close();
                    VectorBuilder.addPath(vectorBuilder, builder.nodes, 0, attrs);
                    iconVector = vectorBuilder.build();
                    // Cached in PieChartIcons.pieChartIcon.
                    PieChartIcons.pieChartIcon = iconVector;
                    break;
                }
                case SCHEDULE_BOUNDS:
                    iconVector = ScheduleIcons.scheduleIcon();
                    break;
                case FREE_DAY:
                    iconVector = ActionIcons.freeDayIcon();
                    break;
                case TOMORROW:
                    iconVector = IconCache.tomorrowIcon();
                    break;
                case HEAVY: {
                    iconVector = ImageVectors.trendingUpIcon;
                    if (iconVector != null) {
                        break;
                    }
                    VectorBuilder vectorBuilder = new VectorBuilder("AutoMirrored.Filled.TrendingUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                    int defaultFill = Color.defaultFill;
                    PathAttrs attrs = new PathAttrs(ColorSpecs.BLACK);
                    PathBuilder builder = new PathBuilder((byte) 2);
                    builder.moveTo(16.0f, 6.0f);
                    builder.relativeLineTo(2.29f, 2.29f);
                    builder.relativeLineTo(-4.88f, 4.88f);
                    builder.relativeLineTo(-4.0f, -4.0f);
                    builder.lineTo(2.0f, 16.59f);
                    builder.lineTo(3.41f, 18.0f);
                    builder.relativeLineTo(6.0f, -6.0f);
                    builder.relativeLineTo(4.0f, 4.0f);
                    builder.relativeLineTo(6.3f, -6.29f);
                    builder.lineTo(22.0f, 12.0f);
                    builder.relativeVerticalLineTo(6.0f);
                    builder.close();
                    VectorBuilder.addPath(vectorBuilder, builder.nodes, 0, attrs);
                    iconVector = vectorBuilder.build();
                    // Cached in ImageVectors.trendingUpIcon.
                    ImageVectors.trendingUpIcon = iconVector;
                    break;
                }
                case NEXT_FREE:
                    iconVector = PieChartIcons.nextFreeIcon();
                    break;
                // An InsightIcon constant not listed above reaches WhenBranches.noMatch and the
                // method returns right after.
                default:
                    WhenBranches.noMatch();
                    return;
            }
            long iconColor = ((ColorSchemeExtended) composerImpl.consume(colorLocal)).primary;
            // Icon size 20, tinted primary; the null second argument leaves the content
            // description empty, so only the text carries meaning.
            IconComposable.icon(iconVector, null, ModifierFactory.size(companion, 20.0f), iconColor, composerImpl, 432, 0);
            TextComposable.text(insight.getText(), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composerImpl.consume(LocalTypography.current)).bodyMedium, composerImpl, 0, 0, 131070);
            composerImpl.endBlock(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Byte 23 selects this function; the second argument is null since there is only one
            // input.
            scope.updateScope = new UpdateCallback(insight, null, changedFlags, (byte) 23);
        }
    }

    /**
     * Builds the whole screen: reads the view model's UI state once per composition into a State,
     * and lays out a full-size column of selector, summary or empty state, charts and insight
     * cards. Each section is gated on its part of the state being non-empty, and each gated
     * section sits in its own replace group.
     */
    public static final void InsightsContent(Modifier modifier, InsightsViewModel insightsViewModel, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1220993358);
        // The 6 marks the modifier slot in bits 1 and 2 without comparing it; the view model
        // instance occupies bits 4 and 5.
        int dirty = changedFlags | 6 | (composerImpl.changedInstance(insightsViewModel) ? 32 : 16);
        Modifier modifier2;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // Defaults block: unless bit 0 of changedFlags is set and the composer's defaults are
            // still valid, modifier2 is the plain companion; in that case the caller's modifier is
            // kept.
            composerImpl.startDefaults();
            Modifier companion = ModifierCompanion.INSTANCE;
            if ((changedFlags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                modifier2 = modifier;
            } else {
                modifier2 = companion;
            }
            composerImpl.endDefaults();
            // collectAsState subscribes to the view model's state flow; reading uiState.getValue()
            // below makes this composable recompose when a new state is emitted.
            ComposeState uiState = ActionIcons.collectAsState(insightsViewModel.getUiState(), composerImpl);
            // Fills the size, adds padding from BackgroundModifiers with a size of 0, then 16
            // units of horizontal padding.
            Modifier modifier3 = SpacerModifiers.padding(BackgroundModifiers.padding(modifier2.then(ModifierFactory.fillMaxSize), BackgroundModifiers.size(0, composerImpl, 1)), 16.0f, 0.0f, 2);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(ArrangementSpecs.TOP, ModifierFactoryKeys.start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = BarChartContent.materialize(composerImpl, modifier3);
            ComposeNodeCompanion.INSTANCE.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeConstructors.create);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, ModifierFactoryKeys.setMeasurePolicy, columnPolicy);
            ComposeNodeSetter.set(composerImpl, ModifierFactoryKeys.setLocalMap, localMap);
            Integer num = hashCode;
            ComposeNodeSetter.set(composerImpl, ModifierFactoryKeys.setCompositeKeyHash, num);
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, ModifierFactoryKeys.setModifier, materialized);
            SpacerKt.Spacer(composerImpl, ModifierFactory.height(companion, 8.0f));
            AnalysisPeriod period = ((InsightsUiState) uiState.getValue()).period;
            // The bound reference targets a specific view model instance, so it must be rebuilt
            // when the instance changes; otherwise period taps would reach a stale view model.
            boolean changed = composerImpl.changedInstance(insightsViewModel);
            Object callback = composerImpl.rememberedValue();
            if (changed || callback == ComposerEmpty.EMPTY) {
                BoundMethodReference reference = new BoundMethodReference(1, insightsViewModel, InsightsViewModel.class, "onPeriodChange", "onPeriodChange(Lorg/zenvira/kashcal/domain/insights/AnalysisPeriod;)V", 0, (byte) 24);
                composerImpl.updateRememberedValue(reference);
                callback = reference;
            }
            showPeriodSelector(period, (Function1) (CallableReference) callback, composerImpl, 0);
            SpacerKt.Spacer(composerImpl, ModifierFactory.height(companion, 16.0f));
            // The empty state needs all three: zero minutes, zero all-day events and hasEvents
            // false; a period with only all-day events or only zero-length events still shows the
            // summary.
            if (((InsightsUiState) uiState.getValue()).stats.getTotalMinutes() == 0L && ((InsightsUiState) uiState.getValue()).stats.getAllDayCount() == 0 && !((InsightsUiState) uiState.getValue()).hasEvents) {
                composerImpl.startReplaceGroup(-741820646);
                showEmptyState(composerImpl, 0);
                composerImpl.endBlock(false);
            } else {
                composerImpl.startReplaceGroup(-741747827);
                showPeriodSummary(((InsightsUiState) uiState.getValue()).stats, ((InsightsUiState) uiState.getValue()).change, composerImpl, 0);
                // Totals and bars only make sense with at least one calendar; their else branch
                // and the two below share one group key for the empty case.
                if (!((InsightsUiState) uiState.getValue()).stats.getCalendarBreakdown().isEmpty()) {
                    composerImpl.startReplaceGroup(-741628322);
                    SpacerKt.Spacer(composerImpl, ModifierFactory.height(companion, 16.0f));
                    showCalendarTotals(((InsightsUiState) uiState.getValue()).stats.getCalendarBreakdown(), composerImpl, 0);
                    SpacerKt.Spacer(composerImpl, ModifierFactory.height(companion, 8.0f));
                    showCalendarBars(((InsightsUiState) uiState.getValue()).stats.getCalendarBreakdown(), composerImpl, 0);
                } else {
                    composerImpl.startReplaceGroup(-746037762);
                }
                composerImpl.endBlock(false);
                // The daily chart is skipped for an empty breakdown; showDailyChart would also
                // draw nothing for an empty or all-zero list.
                if (!((InsightsUiState) uiState.getValue()).stats.getDailyBreakdown().isEmpty()) {
                    composerImpl.startReplaceGroup(-741283850);
                    SpacerKt.Spacer(composerImpl, ModifierFactory.height(companion, 20.0f));
                    showDailyChart(((InsightsUiState) uiState.getValue()).stats.getDailyBreakdown(), ((InsightsUiState) uiState.getValue()).period, composerImpl, 0);
                } else {
                    composerImpl.startReplaceGroup(-746037762);
                }
                composerImpl.endBlock(false);
                if (!((InsightsUiState) uiState.getValue()).insights.isEmpty()) {
                    composerImpl.startReplaceGroup(-741004323);
                    SpacerKt.Spacer(composerImpl, ModifierFactory.height(companion, 20.0f));
                    // One card per insight in list order, each followed by a 6-unit gap.
                    Iterator iterator = ((InsightsUiState) uiState.getValue()).insights.iterator();
                    while (iterator.hasNext()) {
                        showInsightCard((Insight) iterator.next(), composerImpl, 0);
                        SpacerKt.Spacer(composerImpl, ModifierFactory.height(companion, 6.0f));
                    }
                } else {
                    composerImpl.startReplaceGroup(-746037762);
                }
                composerImpl.endBlock(false);
                // Closes the outer replace group opened for the non-empty branch.
                composerImpl.endBlock(false);
            }
            // Bottom gap of 24 after whichever branch was drawn, then the column node is closed.
            SpacerKt.Spacer(composerImpl, ModifierFactory.height(companion, 24.0f));
            composerImpl.endBlock(true);
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // modifier2 is captured rather than modifier so a restart reuses the value resolved by the
        // defaults block.
        scope.updateScope = new UpdateCallback(modifier2, insightsViewModel, changedFlags, (byte) 25);
    }

    /**
     * Draws a month as rows of up to seven day cells, each row under a week label, with cells
     * showing a bottom-aligned bar scaled against maxMinutes. Days outside the month get a thin
     * 2-unit stub, in-month days with minutes get colored calendar segments, and in-month days
     * without minutes get a faded 4-unit stub. Tapping is not handled here, but the column carries
     * the chart description through the remembered callback.
     */
    public static final void showWeeklyBreakdown(List list, long maxMinutes, String contentDescription, Composer composer, int changedFlags) {
        CompositionLocalKey setModifier = ModifierFactoryKeys.setModifier;
        CompositionLocalKey setCompositeKeyHash = ModifierFactoryKeys.setCompositeKeyHash;
        CompositionLocalKey setLocalMap = ModifierFactoryKeys.setLocalMap;
        CompositionLocalKey setMeasurePolicy = ModifierFactoryKeys.setMeasurePolicy;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1531956779);
        // list bits 1 and 2, maxMinutes bits 4 and 5, contentDescription bits 7 and 8.
        int dirty = changedFlags | (composerImpl.changedInstance(list) ? 4 : 2) | (composerImpl.changed(maxMinutes) ? 32 : 16) | (composerImpl.changed(contentDescription) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ProvidableLocal colorLocal = LocalContentColors.current;
            long primary = ((ColorSchemeExtended) composerImpl.consume(colorLocal)).primary;
            long surfaceVariant = ((ColorSchemeExtended) composerImpl.consume(colorLocal)).surfaceVariant;
            // ListUtils.chunked(list, 7) supplies one list of days per row, in the order of the
            // input list.
            ArrayList weeks = ListUtils.chunked(list, 7);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillWidth = ModifierFactory.fillMaxWidth(companion, 1.0F);
            // 896 keeps bits 7 to 9; it equals 256 only when changed(contentDescription) returned
            // true, so the remembered callback is rebuilt exactly when the description changed.
            boolean descriptionChanged = (dirty & 896) == 256;
            Object descriptionCallback = composerImpl.rememberedValue();
            if (descriptionChanged || descriptionCallback == ComposerEmpty.EMPTY) {
                descriptionCallback = new StringCaptureCallback(contentDescription, (byte) 15);
                composerImpl.updateRememberedValue(descriptionCallback);
            }
            Modifier columnModifier = ClickableModifiers.clickable(fillWidth, false, (Function1) descriptionCallback);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(ArrangementSpecs.TOP, ModifierFactoryKeys.start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = BarChartContent.materialize(composerImpl, columnModifier);
            ComposeNodeCompanion.INSTANCE.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            ComposeNodeFactory nodeFactory = NodeConstructors.create;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeNodeSetter.set(composerImpl, setLocalMap, localMap);
            Intrinsics.setCompositeKeyHash(hashCode, composerImpl, setCompositeKeyHash, composerImpl);
            ComposeNodeSetter.set(composerImpl, setModifier, materialized);
            composerImpl.startReplaceGroup(-1739909954);
            int size = weeks.size();
            int weekIndex = 0;
            int position = 0;
            while (position < size) {
                Object week = weeks.get(position);
                position++;
                // weekNumber is the 1-based label number; the negative check on weekIndex guards
                // against int overflow of the counter and throws through
                // ActionIcons.throwIndexOverflow.
                int weekNumber = weekIndex + 1;
                if (weekIndex < 0) {
                    ActionIcons.throwIndexOverflow();
                    throw null;
                }
                List days = (List) week;
                // The label is built from weekNumber and "W" by HashingHelper.weekLabel; the top
                // padding is 8 for every week after the first and 0 for the first, with 2 units
                // below.
                String label = HashingHelper.weekLabel(weekNumber, "W");
                TextStyleSpec labelStyle = ((Typography) composerImpl.consume(LocalTypography.current)).labelSmall;
                long labelColor = ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.current)).onSurfaceVariant;
                TextComposable.text(label, SpacerModifiers.padding(companion, 0.0F, weekIndex > 0 ? 8.0F : 0.0F, 0.0F, 2.0F, 5), labelColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0, 131064);
                Modifier rowModifier = ModifierFactory.fillMaxWidth(companion, 1.0F);
                // Cells in a row are spaced by a BarTrack built with 4 and aligned to the top of
                // the row.
                RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(new BarTrack(4.0F, true, new CoroutineUtils((byte) 2)), ModifierFactoryKeys.top, composerImpl, 6);
                int rowHashCode = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = BarChartContent.materialize(composerImpl, rowModifier);
                ComposeNodeCompanion.INSTANCE.getClass();
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeSetter.set(composerImpl, setMeasurePolicy, rowPolicy);
                ComposeNodeSetter.set(composerImpl, setLocalMap, rowLocalMap);
                Intrinsics.setCompositeKeyHash(rowHashCode, composerImpl, setCompositeKeyHash, composerImpl);
                // Applies the row modifier and returns an iterator over the week's days inside a
                // group with a fixed key, so the loop below emits one cell per day.
                Iterator dayIterator = ArrayUtils.setModifierAndIterate(composerImpl, rowMaterialized, setModifier, 593328325, days);
                while (dayIterator.hasNext()) {
                    DayHours dayHours = (DayHours) dayIterator.next();
                    // Bar height runs from 4 to 32 depending on the share of the busiest day
                    float barHeight = (maxMinutes > 0L ? (float) dayHours.getMinutes() / maxMinutes : 0.0F) * 28.0F + 4.0F;
                    // Each cell takes an equal weight of the row width and a fixed height of 32,
                    // matching the tallest possible bar.
                    Modifier cellModifier = ModifierFactory.height(new FloatFlagElement(1.0F, true), 32.0f);
                    // Bottom-center alignment makes bars grow upward from a common baseline.
                    MeasurePolicy cellPolicy = BoxLayout.boxMeasurePolicy(ModifierFactoryKeys.bottomCenter, false);
                    int cellHashCode = Long.hashCode(composerImpl.compositeKeyHash);
                    CompositionLocalMap cellLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier cellMaterialized = BarChartContent.materialize(composerImpl, cellModifier);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeSetter.set(composerImpl, setMeasurePolicy, cellPolicy);
                    ComposeNodeSetter.set(composerImpl, setLocalMap, cellLocalMap);
                    Intrinsics.setCompositeKeyHash(cellHashCode, composerImpl, setCompositeKeyHash, composerImpl);
                    ComposeNodeSetter.set(composerImpl, setModifier, cellMaterialized);
                    // Out-of-month days ignore barHeight and use 2, so they appear as flat
                    // markers; the 2-unit corner clip applies to both.
                    Modifier barModifier = SizeModifiers.clip(ModifierFactory.height(ModifierFactory.fillMaxWidth(companion, 1.0F), !dayHours.isInMonth() ? 2.0F : barHeight), CornerRadiusFactory.roundedShape(2.0F));
                    // Only in-month days with minutes get calendar segments; the bar box is sized
                    // and clipped, and showDaySegments fills it vertically.
                    if (dayHours.isInMonth() && dayHours.getMinutes() != 0L) {
                        composerImpl.startReplaceGroup(-1248295039);
                        MeasurePolicy barPolicy = BoxLayout.boxMeasurePolicy(ModifierFactoryKeys.topStart, false);
                        int barHashCode = Long.hashCode(composerImpl.compositeKeyHash);
                        CompositionLocalMap barLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier barMaterialized = BarChartContent.materialize(composerImpl, barModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeSetter.set(composerImpl, setMeasurePolicy, barPolicy);
                        ComposeNodeSetter.set(composerImpl, setLocalMap, barLocalMap);
                        Intrinsics.setCompositeKeyHash(barHashCode, composerImpl, setCompositeKeyHash, composerImpl);
                        ComposeNodeSetter.set(composerImpl, setModifier, barMaterialized);
                        // 48 is passed as changedFlags to showDaySegments, with the primary color
                        // as the fallback fill.
                        showDaySegments(dayHours, true, primary, composerImpl, 48);
                        composerImpl.endBlock(true);
                        composerImpl.endBlock(false);
                    } else {
                        composerImpl.startReplaceGroup(-1248589167);
                        long backgroundColor;
                        // Out-of-month days use full surfaceVariant; in-month empty days use it at
                        // half alpha.
                        if (!dayHours.isInMonth()) {
                            backgroundColor = surfaceVariant;
                        } else {
                            backgroundColor = ColorSpecs.withAlpha(0.5f, surfaceVariant);
                        }
                        BoxLayout.box(BackgroundModifiers.background(barModifier, backgroundColor, Geometry.rectangleShape), composerImpl, 0);
                        composerImpl.endBlock(false);
                    }
                    composerImpl.endBlock(true);
                }
                composerImpl.endBlock(false);
                composerImpl.endBlock(true);
                // Advances the week counter after the row is closed so the next label reads one
                // higher.
                weekIndex = weekNumber;
            }
            // Closes the replace group around the week loop, then the column node.
            composerImpl.endBlock(false);
            composerImpl.endBlock(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Same BreakdownRecomposeBlock as the daily breakdown, distinguished by byte 1.
            scope.updateScope = new BreakdownRecomposeBlock(list, maxMinutes, contentDescription, changedFlags, (byte) 1);
        }
    }

    /**
     * Shows the three period choices as a full-width segmented row; the content lambda receives
     * the choices, the current period and the callback that reports a new selection.
     */
    public static final void showPeriodSelector(AnalysisPeriod analysisPeriod, Function1 callback, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1855325291);
        // The period is compared by ordinal, so only a different constant counts; the callback is
        // compared by instance, which is why InsightsContent remembers it.
        int dirty = (composerImpl.changed(analysisPeriod.ordinal()) ? 4 : 2) | changedFlags | (composerImpl.changedInstance(callback) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // Order here sets left-to-right order: this week, last week, this month, each paired
            // with its localized label read during composition.
            List list = ActionIcons.listOf(new Pair[]{new Pair(AnalysisPeriod.THIS_WEEK, StringResources.getString(composerImpl, R.string.insights_period_this_week)), new Pair(AnalysisPeriod.LAST_WEEK, StringResources.getString(composerImpl, R.string.insights_period_last_week)), new Pair(AnalysisPeriod.THIS_MONTH, StringResources.getString(composerImpl, R.string.insights_period_this_month))});
            // The segment content lives in a keyed composable lambda so the row's slots stay
            // stable across recompositions.
            SegmentedButtonRow.segmentedRow(ModifierFactory.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0.0F, ComposableLambda.composableLambda(1498819456, new PeriodSelectorContent(list, analysisPeriod, callback, (byte) 8), composerImpl), composerImpl, 390);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new UpdateCallback(analysisPeriod, callback, changedFlags, (byte) 27);
        }
    }

    /**
     * Draws one row per day: a 36-wide short weekday label, a weighted 16-high track holding a bar
     * whose width is the day's fraction of maxMinutes, an 8-unit gap and a 40-wide duration label.
     * The bar is filled by showDaySegments laid out horizontally, so its calendar colors split the
     * bar's width.
     */
    public static final void showDailyBreakdown(List list, long maxMinutes, String contentDescription, Composer composer, int changedFlags) {
        CompositionLocalKey setModifier = ModifierFactoryKeys.setModifier;
        CompositionLocalKey setCompositeKeyHash = ModifierFactoryKeys.setCompositeKeyHash;
        CompositionLocalKey setLocalMap = ModifierFactoryKeys.setLocalMap;
        CompositionLocalKey setMeasurePolicy = ModifierFactoryKeys.setMeasurePolicy;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1383312667);
        // Same bit layout as showWeeklyBreakdown: list bits 1 and 2, maxMinutes bits 4 and 5,
        // contentDescription bits 7 and 8.
        int dirty = changedFlags | (composerImpl.changedInstance(list) ? 4 : 2) | (composerImpl.changed(maxMinutes) ? 32 : 16) | (composerImpl.changed(contentDescription) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            long primary = ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.current)).primary;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillWidth = ModifierFactory.fillMaxWidth(companion, 1.0F);
            boolean descriptionChanged = (dirty & 896) == 256;
            Object descriptionCallback = composerImpl.rememberedValue();
            if (descriptionChanged || descriptionCallback == ComposerEmpty.EMPTY) {
                descriptionCallback = new StringCaptureCallback(contentDescription, (byte) 14);
                composerImpl.updateRememberedValue(descriptionCallback);
            }
            Modifier columnModifier = ClickableModifiers.clickable(fillWidth, false, (Function1) descriptionCallback);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(ArrangementSpecs.TOP, ModifierFactoryKeys.start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = BarChartContent.materialize(composerImpl, columnModifier);
            ComposeNodeCompanion.INSTANCE.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            ComposeNodeFactory nodeFactory = NodeConstructors.create;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeNodeSetter.set(composerImpl, setLocalMap, localMap);
            Intrinsics.setCompositeKeyHash(hashCode, composerImpl, setCompositeKeyHash, composerImpl);
            Iterator iterator = ArrayUtils.setModifierAndIterate(composerImpl, materialized, setModifier, -1131606658, list);
            while (iterator.hasNext()) {
                DayHours dayHours = (DayHours) iterator.next();
                // Width fraction of the busiest day. Example: maxMinutes 240 and a day with 60
                // minutes give 0.25, so the bar spans a quarter of the track; the busiest day
                // spans the full track.
                float fraction = maxMinutes > 0L ? (float) dayHours.getMinutes() / maxMinutes : 0.0F;
                String dayLabel = formatDayOfWeek(dayHours.getDayCode());
                // Both labels are computed before the row is emitted; the duration uses the same
                // short formatter as the period total.
                String duration = InsightsRepository.Companion.formatMinutesShort(dayHours.getMinutes());
                Modifier rowModifier = SpacerModifiers.padding(ModifierFactory.fillMaxWidth(companion, 1.0F), 0.0F, 2.0F, 1);
                Alignment centerVertically = ModifierFactoryKeys.centerVertically;
                RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(ArrangementSpecs.START, centerVertically, composerImpl, 48);
                int rowHashCode = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = BarChartContent.materialize(composerImpl, rowModifier);
                ComposeNodeCompanion.INSTANCE.getClass();
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeSetter.set(composerImpl, setMeasurePolicy, rowPolicy);
                ComposeNodeSetter.set(composerImpl, setLocalMap, rowLocalMap);
                Intrinsics.setCompositeKeyHash(rowHashCode, composerImpl, setCompositeKeyHash, composerImpl);
                ComposeNodeSetter.set(composerImpl, setModifier, rowMaterialized);
                ProvidableLocal typographyLocal = LocalTypography.current;
                TextStyleSpec labelStyle = ((Typography) composerImpl.consume(typographyLocal)).labelSmall;
                // A fixed 36-unit width keeps the tracks of all rows starting at the same x
                // position regardless of weekday name length.
                Modifier labelModifier = ModifierFactory.width(companion, 36.0F);
                ProvidableLocal colorLocal = LocalContentColors.current;
                TextComposable.text(dayLabel, labelModifier, ((ColorSchemeExtended) composerImpl.consume(colorLocal)).onSurfaceVariant, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 48, 0, 131064);
                // The track takes all remaining row width by weight, leaving room only for the
                // fixed-width labels and the gap.
                Modifier trackModifier = ModifierFactory.height(new FloatFlagElement(1.0F, true), 16.0f);
                androidx.compose.ui.Alignment topStart = ModifierFactoryKeys.topStart;
                MeasurePolicy trackPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
                int trackHashCode = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap trackLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier trackMaterialized = BarChartContent.materialize(composerImpl, trackModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeSetter.set(composerImpl, setMeasurePolicy, trackPolicy);
                ComposeNodeSetter.set(composerImpl, setLocalMap, trackLocalMap);
                Intrinsics.setCompositeKeyHash(trackHashCode, composerImpl, setCompositeKeyHash, composerImpl);
                ComposeNodeSetter.set(composerImpl, setModifier, trackMaterialized);
                // A zero-minute day gets an empty group and an empty track, since fillMaxWidth
                // with 0 would give nothing visible.
                if (fraction > 0.0f) {
                    composerImpl.startReplaceGroup(1275467625);
                    // The bar's width is the fraction of the track, height 16 matches the track,
                    // and 4-unit rounded corners clip the segments inside.
                    Modifier barModifier = SizeModifiers.clip(ModifierFactory.height(ModifierFactory.fillMaxWidth(companion, fraction), 16.0f), CornerRadiusFactory.roundedShape(4.0f));
                    MeasurePolicy barPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
                    int barHashCode = Long.hashCode(composerImpl.compositeKeyHash);
                    CompositionLocalMap barLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier barMaterialized = BarChartContent.materialize(composerImpl, barModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeSetter.set(composerImpl, setMeasurePolicy, barPolicy);
                    ComposeNodeSetter.set(composerImpl, setLocalMap, barLocalMap);
                    Intrinsics.setCompositeKeyHash(barHashCode, composerImpl, setCompositeKeyHash, composerImpl);
                    ComposeNodeSetter.set(composerImpl, setModifier, barMaterialized);
                    // vertical false lays the calendar segments side by side within the bar.
                    showDaySegments(dayHours, false, primary, composerImpl, 48);
                    composerImpl.endBlock(true);
                } else {
                    composerImpl.startReplaceGroup(1264169737);
                }
                composerImpl.endBlock(false);
                composerImpl.endBlock(true);
                SpacerKt.Spacer(composerImpl, ModifierFactory.width(companion, 8.0f));
                TextStyleSpec durationStyle = ((Typography) composerImpl.consume(typographyLocal)).labelSmall;
                // The 40-unit width aligns durations into a column; PaddingSpec(6) is passed as a
                // further text option.
                TextComposable.text(duration, ModifierFactory.width(companion, 40.0f), ((ColorSchemeExtended) composerImpl.consume(colorLocal)).onSurfaceVariant, null, 0L, null, null, 0L, null, new PaddingSpec(6), 0L, 0, false, 0, 0, durationStyle, composerImpl, 48, 0, 130040);
                composerImpl.endBlock(true);
            }
            // Closes the group around the day loop, then the column node.
            composerImpl.endBlock(false);
            composerImpl.endBlock(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new BreakdownRecomposeBlock(list, maxMinutes, contentDescription, changedFlags, (byte) 0);
        }
    }

    // Day codes are encoded as yyyyMMdd
    public static final String formatDayOfWeek(int dayCode) {
        // Splits the integer code: division by 10000 gives the year, the middle two digits the
        // month and the last two the day; a code whose month or day part is out of range makes
        // LocalDate.of throw DateTimeException.
        LocalDate date = LocalDate.of(dayCode / 10000, dayCode % 10000 / 100, dayCode % 100);
        // getClass() is a non-null check on the date and has no other effect.
        date.getClass();
        DayOfWeek dayOfWeek = date.getDayOfWeek();
        TextStyle textStyle = TextStyle.SHORT;
        // Uses the device's default locale, so the short weekday name changes with the system
        // language.
        Locale locale = Locale.getDefault();
        String str = dayOfWeek.getDisplayName(textStyle, locale);
        // getDisplayName's result is checked as non-null before it is returned.
        str.getClass();
        return str;
    }

    /**
     * Gives a segment its calendar's color as a rectangular background and a test tag naming both
     * the day and the calendar.
     */
    public static final Modifier daySegmentModifier(Modifier modifier, int dayCode, CalendarHours calendarHours) {
        // The calendar's stored color value is turned into a Compose color by
        // ComposableLambda.color; rectangular shape is used because the parent bar is already
        // clipped.
        Modifier colored = BackgroundModifiers.background(modifier, ComposableLambda.color(calendarHours.getColor()), Geometry.rectangleShape);
        // Example: day code D and calendar id 3 give the tag insights_day_segment_D_3, unique per
        // segment within one day.
        return TestTags.testTag(colored, "insights_day_segment_" + dayCode + "_" + calendarHours.getCalendarId());
    }
}
