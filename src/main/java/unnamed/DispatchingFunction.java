/*
 * Groups many unrelated two-argument operations into one class, chosen by the kind byte fixed at
 * construction. They include merging accumulators, failing a pending data-store update, restarting
 * composables, saver functions that turn pager or list state into lists, setters on option
 * objects, counting and splitting context elements, and intrinsic size queries. Any kind not
 * handled by an explicit case, including values above 28, falls through to the palette-mode saver.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.CancellationException;

import org.zenvira.kashcal.ui.components.hub.InitialsEditorState;
import org.zenvira.kashcal.ui.components.pickers.DateTimePickerKt;
import org.zenvira.kashcal.ui.components.pickers.PaletteModeState;

/**
 * A two-argument lambda that dispatches to different implementations based on a 'kind' discriminator.
 */
public final class DispatchingFunction implements TwoArgLambda {

    public final byte kind;

    /**
     * The int argument is not stored; both constructors keep only the kind.
     */
    public DispatchingFunction(int ignored, byte kind) {
        this.kind = kind;
    }

    public DispatchingFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Object first = arg1;
        Object second = arg2;
        switch (kind) {
            case 0: return ((Accumulator) first).merge((MergeItem) second);
            // Kinds 0 and 1 run the same merge.
            case 1: return ((Accumulator) first).merge((MergeItem) second);
            case 2: {
                UpdateMessage store = (UpdateMessage) first;
                Throwable throwable = (Throwable) second;
                // A null cause is replaced with a CancellationException, so the acknowledgement is
                // always completed with a throwable and never left pending by this path.
                Throwable effectiveThrowable = (throwable == null)
                    ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                    : throwable;
                store.ack.complete(new ExceptionalCompletion(effectiveThrowable, false));
                return UnitValue.INSTANCE;
            }
            case 3: return DateTimePickerKt.restartPicker((ComposerHandle) first, (Integer) second);
            case 4: {
                SaveScope saver = (SaveScope) first;
                MonthPagerState state = (MonthPagerState) second;
                // Saves three values: the current page, the page offset clamped to [-0.5, 0.5],
                // and the page count. For example, an offset of 0.8 is saved as 0.5.
                return ListUtils.listOf(new Object[] {
                    state.scrollPosition.currentPage.getIntValue(),
                    FloatRanges.coerceIn(state.scrollPosition.pageOffset.getFloatValue(), -0.5f, 0.5f),
                    state.getPageCount()
                });
            }
            case 5: {
                SaveScope saver = (SaveScope) first;
                // Saves only the current anchored value; the save scope is not used.
                return (AnchoredValue) ((AnchoredStateHolder) second).anchoredState.currentValue.getValue();
            }
            case 6: {
                // The boolean from areEqual is boxed and returned as an Object.
                Object result = BlendModeMapper.areEqual(first, second);
                return result;
            }
            case 7: {
                ComposerHandle composer = (ComposerHandle) first;
                ((Integer) second).getClass();
                GestureState.primaryContent(composer, RecomposeFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 8: {
                ComposerHandle composer = (ComposerHandle) first;
                ((Integer) second).getClass();
                GestureState.secondaryContent(composer, RecomposeFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 9: {
                ComposerHandle composer = (ComposerHandle) first;
                ((Integer) second).getClass();
                SectionContent.render(composer, RecomposeFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 10: {
                ((RenderOptions) first).placement = (PlacementSpec) second;
                return UnitValue.INSTANCE;
            }
            case 11: {
                ((RenderOptions) first).context = (ExecutionContext) second;
                return UnitValue.INSTANCE;
            }
            case 12: {
                RenderOptions pager = (RenderOptions) first;
                ScaleSpec page = (ScaleSpec) second;
                // Only null-checks the options; the scale argument is dropped and nothing is set.
                pager.getClass();
                return UnitValue.INSTANCE;
            }
            case 13: {
                RenderOptions pager = (RenderOptions) first;
                TintSpec range = (TintSpec) second;
                // A null range clears the tint instead of failing.
                TintValue newRange = range != null ? range.value : null;
                pager.tint = newRange;
                return UnitValue.INSTANCE;
            }
            case 14: {
                RenderOptions pager = (RenderOptions) first;
                Float velocity = (Float) second;
                pager.alpha = velocity;
                return UnitValue.INSTANCE;
            }
            case 15: return InitialsEditorState.save((SaveScope) first, (InitialsEditorState) second);
            case 16: {
                ComposerHandle composer = (ComposerHandle) first;
                ((Integer) second).getClass();
                ListSection.render(composer, RecomposeFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 17: {
                ((LayoutOptions) first).context = (ExecutionContext) second;
                return UnitValue.INSTANCE;
            }
            case 18: {
                LayoutOptions pager = (LayoutOptions) first;
                ModeSpec range = (ModeSpec) second;
                // Unlike kind 13, a null range here throws on range.mode.
                pager.mode = range.mode;
                return UnitValue.INSTANCE;
            }
            case 19: {
                TimingOptions pager = (TimingOptions) first;
                Long velocity = (Long) second;
                pager.durationMillis = velocity;
                return UnitValue.INSTANCE;
            }
            case 20: {
                ((TimingOptions) first).easing = (EasingSpec) second;
                return UnitValue.INSTANCE;
            }
            case 21: {
                SaveScope saver = (SaveScope) first;
                AgendaListState state = (AgendaListState) second;
                // Saves the index and the offset as a two-element list.
                return ListUtils.listOf(new Integer[] {
                    ((IntValueState) state.scrollPosition.index).getIntValue(),
                    ((IntValueState) state.scrollPosition.offset).getIntValue()
                });
            }
            case 22: {
                SaveScope saver = (SaveScope) first;
                StateRegistry holder = (StateRegistry) second;
                Map map = holder.performSave();
                // An empty saved map becomes null, so nothing is stored for it.
                return map.isEmpty() ? null : map;
            }
            case 23: {
                int count = (Integer) first;
                // Acts as a fold step that adds one per CountedElement. For example, a count of 2
                // with a counted element gives 3, and any other element leaves it at 2.
                return ((ContextElement) second instanceof CountedElement) ? count + 1 : count;
            }
            case 24: {
                ContextSplit vector = (ContextSplit) first;
                ContextElement subtractedDimension = (ContextElement) second;
                // Scheduler, interceptor and dispatcher elements are added to the dispatch part;
                // every other element goes to the remaining part.
                if (subtractedDimension instanceof SchedulerElement ||
                    subtractedDimension instanceof InterceptorElement ||
                    subtractedDimension instanceof DispatcherElement) {
                    return new ContextSplit(vector.dispatchContext.plus(subtractedDimension), vector.remainingContext);
                } else {
                    return new ContextSplit(vector.dispatchContext, vector.remainingContext.plus(subtractedDimension));
                }
            }
            // Kinds 25 to 28 forward the integer to the matching intrinsic query on the placeable
            // scope.
            case 25: return ((PlaceableScope) first).minIntrinsicWidth((Integer) second);
            case 26: return ((PlaceableScope) first).minIntrinsicHeight((Integer) second);
            case 27: return ((PlaceableScope) first).maxIntrinsicWidth((Integer) second);
            case 28: return ((PlaceableScope) first).maxIntrinsicHeight((Integer) second);
            default: return PaletteModeState.save((SaveScope) first, (PaletteModeState) second);
        }
    }
}
