/*
 * Draws one month page as a column holding a weekday header and the day grid. The data comes from
 * HomeUiState, the day-click callback, the highlight flag and the int read from weekStartSource.
 * invoke takes two ints plus the composer and change flags, and records whether each int changed.
 * It skips the body when nothing requires a redraw, and otherwise forwards the change bits to
 * monthGridPage.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.ui.viewmodels.HomeUiState;

public final class MonthGridContent
    implements ColorSpec
{

    public final boolean highlightToday;
    public final Callback onDayClick;
    public final PagerStateHolder weekStartSource;
    public final HomeUiState uiState;

    public MonthGridContent(HomeUiState uiState, Callback onDayClick, boolean highlightToday, PagerStateHolder weekStartSource)
    {
        this.uiState = uiState;
        this.onDayClick = onDayClick;
        this.highlightToday = highlightToday;
        this.weekStartSource = weekStartSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3)
    {
        int first = (Integer) obj;
        int second = (Integer) obj1;
        Composer composer = (Composer) obj2;
        int changedFlags = (Integer) obj3;
        int flags;
        // If the caller left the bits for first unset (mask 6), the composer is asked and stores 4
        // for changed or 2 for same. second does the same with mask 0x30, using 32 or 16.
        if ((changedFlags & 6) == 0)
        {
            flags = (((ComposerImpl) composer).changed(first) ? 4 : 2) | changedFlags;
        } else
        {
            flags = changedFlags;
        }
        if ((changedFlags & 0x30) == 0)
        {
            flags |= ((ComposerImpl) composer).changed(second) ? 32 : 16;
        }
        // Skipped when the arguments are unchanged and recomposition is not forced.
        boolean shouldRender = (flags & 0x93) != 146;
        int forceBit = flags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // With first and second both same plus caller bit 0x80, flags hold 0x92 and the body is
        // skipped. If first changed, flags hold 0x94, which masks to 0x90, and the body runs.
        if (composerImpl.shouldExecute(forceBit, shouldRender))
        {
            Combinable modifier = ModifierFactory.fillMaxWidth(CenterAlignment2.instance, 1.0F);
            MeasurePolicy2 measurePolicy = ColumnLayout.columnMeasurePolicy(ArrangementSpecs.top, ColorDefaultsKt.startAlignment, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef localMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composerImpl, modifier);
            ComposeNodeCompanion.instance.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting)
            {
                composerImpl.createNode(ComposeNodeConstructors.nodeFactory);
            } else
            {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setMeasurePolicy, measurePolicy);
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setCompositionLocalMap, localMap);
            Integer integer = hashCode;
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setCompositeKeyHash, integer);
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setModifier, materialized);
            HomeUiState state = this.uiState;
            HomeScreenComponents.weekdayHeader(state.getFirstDayOfWeek(), state.getShowWeekNumbers(), composerImpl, 0);
            long selectedDate = state.getSelectedDate();
            var eventDots = state.getEventDots();
            int firstDayOfWeek = state.getFirstDayOfWeek();
            // weekStartSource is read through IntStateHolder, so its current int is fetched on
            // every pass that reaches the grid.
            int currentValue = ((IntStateHolder) weekStartSource).getIntValue();
            boolean showWeekNumbers = state.getShowWeekNumbers();
            // Masking with 0x7e keeps the bits computed above for first and second and leaves out
            // bit 1, the force bit already given to shouldExecute.
            HomeScreenComponents.monthGridPage(first, second, selectedDate, eventDots, onDayClick, firstDayOfWeek, currentValue, showWeekNumbers, highlightToday, composerImpl,
                    flags & 0x7e);
            composerImpl.end(true);
        } else
        {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
