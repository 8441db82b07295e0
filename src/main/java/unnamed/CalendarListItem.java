/*
 * Composes one row of a lazy calendar list from an item scope, an index, a composer and change
 * flags. Each list element pairs a LocalCalendarSummary with a display string. A selected row, or
 * the unselected row whose id matches RevealedRow's confirming id, is drawn with
 * LayoutResult.content and remembered expand and rename callbacks. Every other row is drawn inside
 * a SwipeRevealRow with a remembered reveal updater and delete action. Each row is followed by an
 * indented divider.
 */
package unnamed;
import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.res.Resources;

import java.util.List;
import java.util.Set;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.data.db.entity.Calendar;
import org.zenvira.kashcal.domain.model.LocalCalendarSummary;
import org.zenvira.kashcal.ui.components.RevealedRow;
import org.zenvira.kashcal.ui.components.SwipeRevealRowKt;

public final class CalendarListItem implements ColorSpec {
    public final List calendars;
    public final RevealedRow revealedRow;
    public final CoroutineScope scope;
    public final Function2 rowContent;
    public final Resources resources;
    public final MutableState selectedIds;
    public final MutableState expandedIds;
    public final Long confirmingId;
    public final MutableState deletingIds;

    public CalendarListItem(List list, RevealedRow revealedRow, CoroutineScope coroutineScope, Function2 function2, Resources resources, MutableState mutableState, MutableState mutableState2, Long l, MutableState mutableState3) {
        this.calendars = list;
        this.revealedRow = revealedRow;
        this.scope = coroutineScope;
        this.rowContent = function2;
        this.resources = resources;
        this.selectedIds = mutableState;
        this.expandedIds = mutableState2;
        this.confirmingId = l;
        this.deletingIds = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Mask 6 holds itemScope's change state; if the caller left it unset, the composer is
        // asked and 4 (changed) or 2 (unchanged) is recorded.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
        }
        // The index uses mask 48 the same way: 32 means changed and 16 means unchanged.
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
        }
        // Example: flags 2|16|128 = 146 make z3 false, so shouldExecute may skip the body. A
        // change recorded as 4 or 32 leaves 2 or 16 clear, so z3 is true.
        boolean z3 = (intValue2 & 147) != 146;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        if (composerImpl2.shouldExecute(intValue2 & 1, z3)) {
            // The index reads the calendars list directly, so it must lie within the list's
            // bounds.
            Pair longPair = (Pair) this.calendars.get(intValue);
            composerImpl2.startGroup(963123259);
            LocalCalendarSummary localCalendarSummary = (LocalCalendarSummary) longPair.getFirst();
            String str = (String) longPair.getSecond();
            long id = localCalendarSummary.getCalendar().getId();
            MutableState mutableState = this.selectedIds;
            boolean contains = ((Set) mutableState.getValue()).contains(id);
            Object empty = ComposerEmpty.EMPTY;
            RevealedRow revealedRow = this.revealedRow;
            // The confirming id is read only for unselected rows; for selected rows it stays null
            // and selection alone picks the first branch.
            Long rowConfirmingId = contains ? null : revealedRow.getConfirmingId();
            // Each branch uses its own group key so the composer keeps the two branches'
            // remembered slots apart.
            if (contains || (rowConfirmingId != null && id == rowConfirmingId.longValue())) {
                composerImpl2.startGroup(963187800);
                int eventCount = localCalendarSummary.getEventCount();
                boolean contains2 = ((Set) mutableState.getValue()).contains(id);
                // The expand action is created only when the slot is empty; no change check guards
                // it.
                Object rememberedValue3 = composerImpl2.rememberedValue();
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new ExpandAction(revealedRow, (byte) 2);
                    composerImpl2.updateRememberedValue(rememberedValue3);
                }
                // A change to the id, scope, row content, resources or name rebuilds the rename
                // callback. The non-short-circuit | makes every changed call run, which keeps the
                // composer's slot reads in order.
                boolean changed = composerImpl2.changed(id) | composerImpl2.changedInstance(this.scope) | composerImpl2.changedInstance(this.rowContent) | composerImpl2.changedInstance(this.resources) | composerImpl2.changed(str);
                Object rememberedValue = composerImpl2.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new RenameCallback(id, revealedRow, this.scope, mutableState, this.expandedIds, this.rowContent, this.resources, str);
                    composerImpl2.updateRememberedValue(rememberedValue);
                }
                LayoutResult.content(eventCount, str, (Function0) rememberedValue3, contains2, (Function0) rememberedValue, composerImpl2, 3072);
                composerImpl2.endGroup(false);
            } else {
                composerImpl2.startGroup(964418562);
                Calendar calendar = localCalendarSummary.getCalendar();
                boolean z = !Utf8.areEqual(calendar.getCaldavUrl(), "local://default");
                Long openId = revealedRow.getOpenId();
                // z2 is true when RevealedRow reports this row's id as the open one.
                boolean z2 = openId != null && openId.longValue() == id;
                boolean changed1 = composerImpl2.changed(id);
                Object rememberedValue2 = composerImpl2.rememberedValue();
                // The reveal updater and the delete action capture the id, so each is rebuilt when
                // the id in its slot changes.
                if (changed1 || rememberedValue2 == empty) {
                    rememberedValue2 = new RevealedRowUpdater(revealedRow, id);
                    composerImpl2.updateRememberedValue(rememberedValue2);
                }
                // The content description string is formatted with the calendar's display string.
                String stringResource = CursorUtil.stringResource(R.string.offline_calendar_delete_cd, new Object[]{str}, composerImpl2);
                boolean changed2 = composerImpl2.changed(id);
                Object rememberedValue = composerImpl2.rememberedValue();
                if (changed2 || rememberedValue == empty) {
                    rememberedValue = new DeleteAction(revealedRow, id, (byte) 0);
                    composerImpl2.updateRememberedValue(rememberedValue);
                }
                SwipeRevealRowKt.SwipeRevealRow(z, z2, (Callback) rememberedValue2, stringResource, (Function0) rememberedValue, ComposableLambda.create(-202007878, new CalendarRowContent(localCalendarSummary, str, id, this.confirmingId, this.deletingIds, revealedRow), composerImpl2), composerImpl2, 196608);
                composerImpl2.endGroup(false);
            }
            // The divider is inset 52 from the start and uses the outline colour at half alpha.
            EventUtils.divider(KeyboardInsets.absolute$default(CenterAlignment2.companion, 52.0f, 0.0f, 0.0f, 0.0f, 14), 0.0f, ColorSpaceFlags.withAlpha(0.5f, ((ColorSchemeExtended) composerImpl2.consume(LocalContentColors.key)).outline), composerImpl2, 6, 2);
            // This closes the group opened with key 963123259 before the branch.
            composerImpl2.endGroup(false);
        } else {
            // When shouldExecute refuses, the composer keeps the previous output for this row.
            composerImpl2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
