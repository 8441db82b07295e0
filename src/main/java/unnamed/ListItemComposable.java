/*
 * Item-content lambda for a lazy list, called with an item scope, an index into items, the
 * composer and changed flags. kind selects one of three renderings. Kind 0 renders an
 * AbstractMetadata item as a selectable calendar row, and kind 1 does the same for a Calendar
 * entity. Any other kind renders a tag row followed by a divider-coloured box. Each branch first
 * works out dirty bits for the scope and the index and may skip. It then remembers its click
 * actions in composer slots, rebuilding an action only when one of its inputs changed or the slot
 * is still empty.
 */
package unnamed;

import java.util.List;

import org.zenvira.kashcal.data.db.entity.Calendar;
import org.zenvira.kashcal.ui.viewmodels.TagUiItem;

public final class ListItemComposable implements QuadFunction
{
    /**
     * The first constructor fixes kind at 2, which reaches the default tag branch. The second
     * constructor stores whatever byte the caller passes.
     */
    public final byte kind;
    public final List items;
    /**
     * For kinds 0 and 1, selection holds a selected id Long or null and action holds an
     * ActionFunction. For the tag branch, selection and action hold two StateHolders.
     */
    public final Object selection;
    public final Callback callback;
    public final Object action;

    public ListItemComposable(List list, StateHolder state, StateHolder state2, Callback callback)
    {
        this.kind = 2;
        this.items = list;
        this.selection = state;
        this.action = state2;
        this.callback = callback;
    }

    public ListItemComposable(List list, Long selectedId, Callback callback, ActionFunction actionFunction, byte type)
    {
        this.kind = type;
        this.items = list;
        this.selection = selectedId;
        this.callback = callback;
        this.action = actionFunction;
    }

    @Override
    public final Object invoke(Object obj, Object indexArg, Object composerArg, Object changedArg)
    {
        byte kind = this.kind;
        var value = UnitValue.INSTANCE;
        List list = this.items;
        Object selection = this.selection;
        Object action = this.action;
        Object empty = ComposerEmpty.EMPTY;
        Callback callback = this.callback;

        switch (kind)
        {
            case 0:
            {
                ItemScope scope = (ItemScope) obj;
                int index = ((Number) indexArg).intValue();
                ComposeContext context = (ComposeContext) composerArg;
                int changed = ((Number) changedArg).intValue();
                ActionFunction actionFunction = (ActionFunction) action;
                ComposeContextImpl composer = (ComposeContextImpl) context;

                // Bits 1-2 describe the scope argument. When the caller sent neither bit, the
                // composer is asked, and 4 (changed) or 2 (unchanged) is ORed in.
                if ((changed & 6) == 0)
                {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                int dirty = changed;

                // Bits 4-5 do the same for the index, using 32 for changed and 16 for unchanged.
                if ((changed & 0x30) == 0)
                {
                    dirty = changed | (composer.changed(index) ? 32 : 16);
                }

                // 0x93 keeps bits 0, 1, 4 and 7, and 146 is bits 1, 4 and 7. So skipping is
                // possible only when the scope and index are both unchanged and bit 7 is set. For
                // example, dirty 18 (2 plus 16, no bit 7) masks to 18, which is not 146, so the
                // second argument is true.
                if (!composer.shouldRun(dirty & 1, (dirty & 0x93) != 146))
                {
                    composer.skipToGroupEnd();
                }
                else
                {
                    // The index must lie inside items, and the element must be an AbstractMetadata
                    // for this kind, or the cast fails.
                    AbstractMetadata calendar = (AbstractMetadata) list.get(index);

                    composer.startGroup(-2140252778);
                    String calendarName = calendar.getName();
                    int color = calendar.getKind();

                    Long selectedCalendarId = (Long) selection;
                    long calendarId = calendar.getTimestamp();

                    // A null selection means nothing is selected. Otherwise the Long is unboxed
                    // and compared by value with the item's timestamp.
                    boolean isSelected = selectedCalendarId != null && selectedCalendarId == calendarId;

                    // The non-short-circuit | makes all three changed() calls run every time,
                    // whatever the earlier results, so the composer sees the same sequence of
                    // checks on every pass.
                    boolean invalid = composer.changed(callback)
                            | composer.changed(calendar)
                            | composer.changed(actionFunction);

                    // The remembered action is reused across recompositions. A new
                    // MetadataSelectAction is built and stored only if an input changed or the
                    // slot still holds the empty marker from first composition.
                    Object normalizedAction = composer.nextSlot();

                    if (invalid || normalizedAction == empty)
                    {
                        normalizedAction = new MetadataSelectAction(callback, calendar, actionFunction);
                        composer.updateRememberedValue(normalizedAction);
                    }

                    // The item's kind value is passed as the row colour, and null fills the fourth
                    // argument.
                    CalendarSettingsUi.SelectableCalendarRow(calendarName, isSelected, (ActionFunction) normalizedAction, null, composer, color, 0);
                    composer.endGroup(false);
                }

                return value;
            }
            case 1:
            {
                ItemScope scope = (ItemScope) obj;
                int index = ((Number) indexArg).intValue();
                ComposeContext context = (ComposeContext) composerArg;
                int changed = ((Number) changedArg).intValue();
                ActionFunction actionFunction = (ActionFunction) action;
                ComposeContextImpl composer = (ComposeContextImpl) context;

                if ((changed & 6) == 0)
                {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                int dirty = changed;

                if ((changed & 0x30) == 0)
                {
                    dirty = changed | (composer.changed(index) ? 32 : 16);
                }

                if (!composer.shouldRun(dirty & 1, (dirty & 0x93) != 146))
                {
                    composer.skipToGroupEnd();
                }
                else
                {
                    // Same flow as kind 0 for a Calendar entity: display name, colour and id feed
                    // the row, and the stored action is a RoomCallbackAction.
                    Calendar calendar = (Calendar) list.get(index);
                    composer.startGroup(889719044);
                    String calendarName = calendar.getDisplayName();
                    int color = calendar.getColor();

                    Long selectedCalendarId = (Long) selection;
                    long calendarId = calendar.getId();

                    boolean isSelected = selectedCalendarId != null && selectedCalendarId == calendarId;

                    boolean invalid = composer.changed(callback)
                            | composer.changed(calendar)
                            | composer.changed(actionFunction);

                    Object normalizedAction = composer.nextSlot();

                    if (invalid || normalizedAction == empty)
                    {
                        normalizedAction = new RoomCallbackAction(callback, calendar, actionFunction);
                        composer.updateRememberedValue(normalizedAction);
                    }

                    CalendarSettingsUi.SelectableCalendarRow(calendarName, isSelected, (ActionFunction) normalizedAction, null, composer, color, 0);
                    composer.endGroup(false);
                }

                return value;
            }
            default:
            {
                ItemScope scope = (ItemScope) obj;
                int index = ((Number) indexArg).intValue();
                ComposeContext context = (ComposeContext) composerArg;
                int changed = ((Number) changedArg).intValue();
                StateHolder state2 = (StateHolder) action;
                StateHolder state = (StateHolder) selection;
                ComposeContextImpl composer = (ComposeContextImpl) context;

                if ((changed & 6) == 0)
                {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                int dirty = changed;

                if ((changed & 0x30) == 0)
                {
                    dirty = changed | (composer.changed(index) ? 32 : 16);
                }

                if (!composer.shouldRun(dirty & 1, (dirty & 0x93) != 146))
                {
                    composer.skipToGroupEnd();
                }
                else
                {
                    TagUiItem tagUiItem = (TagUiItem) list.get(index);
                    composer.startGroup(-2077150159);
                    Combinable componentModifierKt = ItemScope.fillWidth(scope, 7);

                    MeasurePolicy2 measurePolicy = ColumnLayout.measurePolicy(ArrangementSpecs.top, ColorDefaultsKt.startAlignment, composer, 0);
                    // This node's key hash comes from Long.hashCode of composer.keyHash. Unlike
                    // the other nodes it is always written, and reconcile then runs before the
                    // modifier is set.
                    int compKey = Long.hashCode(composer.keyHash);
                    CompositionContextRef previous = composer.getCurrentCompositionLocalMap();
                    Combinable modifier = ModifierMaterializer.materialize(composer, componentModifierKt);
                    composer.startNode();

                    if (composer.inserting)
                    {
                        composer.createNode(ComposeNodeConstructors.nodeFactory);
                    }
                    else
                    {
                        composer.useNode();
                    }

                    ComposeNodeSetter.set(composer, ColorDefaultsKt.setPolicy, measurePolicy);
                    ComposeNodeSetter.set(composer, ColorDefaultsKt.setLocalMap, previous);
                    ComposeNodeSetter.set(composer, ColorDefaultsKt.setKeyHash, Integer.valueOf(compKey));

                    ComposeNodeSetter.reconcile(composer);

                    ComposeNodeSetter.set(composer, ColorDefaultsKt.setModifier, modifier);

                    // The two TagItemAction values are built from the same inputs with tags 0 and
                    // 1. Each uses its own slot, so their order must not change or the remembered
                    // values would be swapped.
                    boolean firstChanged = composer.changed(state) | composer.changed(tagUiItem)
                            | composer.changed(state2);
                    Object firstSlot = composer.nextSlot();

                    if (firstChanged || firstSlot == empty)
                    {
                        firstSlot = new TagItemAction(tagUiItem, state, state2, (byte) 0);

                        composer.updateRememberedValue(firstSlot);
                    }

                    ActionFunction firstAction = (ActionFunction) firstSlot;

                    boolean secondChanged = composer.changed(state) | composer.changed(tagUiItem)
                            | composer.changed(state2);
                    Object secondSlot = composer.nextSlot();

                    if (secondChanged || secondSlot == empty)
                    {
                        secondSlot = new TagItemAction(tagUiItem, state, state2, (byte) 1);

                        composer.updateRememberedValue(secondSlot);
                    }

                    ActionFunction secondAction = (ActionFunction) secondSlot;

                    // The delete action depends only on the callback and the tag item. It wraps
                    // the callback in an ItemCallbackAction with tag 5.
                    boolean deleteChanged = composer.changed(callback) | composer.changed(tagUiItem);
                    Object deleteSlot = composer.nextSlot();

                    if (deleteChanged || deleteSlot == empty)
                    {
                        Callback onDelete = callback;

                        deleteSlot = new ItemCallbackAction(onDelete, tagUiItem, (byte) 5);

                        composer.updateRememberedValue(deleteSlot);
                    }

                    ActionFunction deleteAction = (ActionFunction) deleteSlot;
                    TagManagementKt.TagItemRow(tagUiItem, firstAction, secondAction, deleteAction, composer, 0);
                    // After the row, a box is drawn with 32 as its first edge-padding value and
                    // the theme's dividerColor at 0.5 alpha.
                    EventUtils.pulsingBox(ColorConverter.withEdgePadding(CenterAlignment2.root, 32.0f, 0.0f, 0.0f, 0.0f, 14), 0.0f, ColorSpaceFlags.withAlpha(0.5f, ((ThemeColors) composer.current(ThemeLocals.colors)).dividerColor), composer, 6, 2);

                    // endGroup(true) closes the column node, then endGroup(false) closes the item
                    // group opened above.
                    composer.endGroup(true);
                    composer.endGroup(false);
                }

                return value;
            }
        }

    }
}
