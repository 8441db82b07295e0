/*
 * Composable row body for one calendar entry. It marks the row as selected when its event id
 * equals the selected id, and it keeps a remembered click action that selects the row. It then
 * hands the calendar, label, selection flag and action to LayoutResult.renderRow, and skips the
 * whole group when the composer reports nothing to redo.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.domain.model.LocalCalendarSummary;
import org.zenvira.kashcal.ui.components.RevealedRow;

public final class CalendarRowContent implements ThreeArgLambda {
    public final LocalCalendarSummary calendar;

    public final String label;

    public final Long selectedId;
    public final long eventId;
    public final MutableState selectedState;
    public final RevealedRow revealedRow;

    public CalendarRowContent(LocalCalendarSummary localCalendarSummary, String str, long j, Long l, MutableState mutableState, RevealedRow revealedRow) {
        this.calendar = localCalendarSummary;
        this.label = str;
        this.eventId = j;
        this.selectedId = l;
        this.selectedState = mutableState;
        this.revealedRow = revealedRow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Combinable column = (Combinable) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        column.getClass();
        // Mask 6 holds the column's change state; when neither bit is set the composer is asked,
        // giving 4 if the column changed and 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer).changed(column) ? 4 : 2;
        }
        boolean selected = true;
        // Skips only when the bits under mask 19 equal 18, meaning the column is unchanged (2),
        // bit 16 is set and the force bit 1 is clear; e.g. 18 skips, while 20 (changed column plus
        // 16) masks to 16 and renders.
        boolean shouldRender = (intValue & 19) != 18;
        int forced = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forced, shouldRender)) {
            long eventId = this.eventId;
            Long selectedId = this.selectedId;
            // A null selected id leaves every row unselected.
            if (selectedId == null || eventId != selectedId.longValue()) {
                selected = false;
            }
            MutableState selectedState = this.selectedState;
            boolean invalid = composerImpl.changed(selectedState) | composerImpl.changed(eventId);
            Object remembered = composerImpl.rememberedValue();
            // Rebuilds the SelectRowAction when the selected state or event id changed, or when
            // the slot still holds the EMPTY sentinel, so the click handler captures the current
            // pair.
            if (invalid || remembered == ComposerConstants.EMPTY) {
                remembered = new SelectRowAction(this.revealedRow, eventId, selectedState);
                composerImpl.updateRememberedValue(remembered);
            }
            ActionLambda onClick = (ActionLambda) remembered;
            // Shifts the column's change bits left by 12 into bits 13–15 of renderRow's flags;
            // e.g. changed flag 4 becomes 16384.
            LayoutResult.renderRow(this.calendar, this.label, selected, onClick, column, composerImpl, (intValue << 12) & 57344);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
