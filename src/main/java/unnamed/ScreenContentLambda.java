/*
 * Renders a small piece of UI chosen by a kind byte, all choices sharing one string tag. invoke
 * casts its three arguments to the scope, composer and flags that kind expects, then either
 * delegates to a component-file function with the tag or renders inline. The inline cases 0, 9,
 * 10, 15 and 21 use the flags and ComposerImpl.shouldExecute to decide whether to draw or call
 * skipToGroupEnd. Case 5 draws a rounded surface holding a nested StringContentLambda. Each branch
 * either returns Unit.INSTANCE itself or returns the delegate's result.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.ui.components.CalDavSignInSheetKt;
import org.zenvira.kashcal.ui.components.CalendarDrawerKt;
import org.zenvira.kashcal.ui.components.ErrorDialogKt;
import org.zenvira.kashcal.ui.components.EventFormSheetKt;
import org.zenvira.kashcal.ui.components.ICloudSignInSheetKt;
import org.zenvira.kashcal.ui.components.InlineConfirmKt;
import org.zenvira.kashcal.ui.components.InlineNoteKt;
import org.zenvira.kashcal.ui.components.RecentChangesSheetKt;
import org.zenvira.kashcal.ui.components.ShareAsCardTopRowKt;
import org.zenvira.kashcal.ui.components.ShareAvailabilitySheetKt;
import org.zenvira.kashcal.ui.components.WhatsNewBannerKt;
import org.zenvira.kashcal.ui.components.WhatsNewHeroesKt;
import org.zenvira.kashcal.ui.components.attendees.RsvpCardsKt;
import org.zenvira.kashcal.ui.components.hub.AccountAvatarKt;
import org.zenvira.kashcal.ui.components.hub.AccountHubScreenKt;
import org.zenvira.kashcal.ui.components.pickers.RecurrencePickerKt;
import org.zenvira.kashcal.ui.components.pickers.ReminderPickerKt;
import org.zenvira.kashcal.widget.AgendaWidgetContentKt;
import org.zenvira.kashcal.widget.MonthWidgetContentKt;

public final class ScreenContentLambda implements ContentSlot {
    /**
     * The text shown, or handed to the delegate, for every kind.
     */
    public final String tag;
    /**
     * Values 0 to 24 pick a named case; any other value reaches the default heroText branch.
     */
    public final byte kind;

    public ScreenContentLambda(String tag, byte kind) {
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // The scope type differs per kind, e.g. RowLayoutScope, ColumnLayoutScope or
        // MonthWidgetScope, so an argument of the wrong type throws ClassCastException at the
        // cast.
        switch (kind) {
            case 0: {
                RowLayoutScope scope = (RowLayoutScope) arg0;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                scope.getClass();
                // Worked test: flags 16 give 16 & 17 = 16, so shouldRender is false; flags 17 or 0
                // give 17 or 0, so it is true.
                boolean shouldRender = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldExecute says no, skipToGroupEnd is called instead of drawing, so the
                // composer still passes over this group.
                if (composerImpl.shouldExecute(flags & 1, shouldRender)) {
                    // Unlike cases 9 and 21, case 0 reads the body style from the typography local
                    // and passes it, with a final mask of 131070 instead of 262142.
                    TextStyleSpec style = ((TypographyClasses) composerImpl.consume(LocalTypography.key)).bodyStyle;
                    TextComposables.text(this.tag, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                return AccountHubScreenKt.accountHubRowText(this.tag, (RowLayoutScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 2: {
                return AgendaWidgetContentKt.agendaRowText(this.tag, (MonthWidgetScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 3: {
                return CalDavSignInSheetKt.ClickableText(this.tag, (ColumnLayoutScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 4: {
                return CalendarDrawerKt.drawerItemText(this.tag, (ListItemScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 5: {
                WhatsNewScope scope = (WhatsNewScope) arg0;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                scope.getClass();
                // Case 5 uses a 12-unit rounded shape and the container colour read from the
                // content colours local, adds padding through AndroidAlignmentLine2.padding, and
                // wraps a StringContentLambda of kind 4 that shows the same tag.
                RoundedCornerShape shape = CornerRadiusFactory.rounded(12.0f);
                CompositionLocalRef colorsKey = LocalContentColors.key;
                long color = ((ColorPalette) ((ComposerImpl) composer).consume(colorsKey)).containerColor;
                SurfaceComposables.surface(AndroidAlignmentLine2.padding(EmptyModifier.INSTANCE, 0.0f, 4.0f, 16.0f, 0.0f, 9), shape, color, 0L, 0.0f, 0.0f, null, ComposableLambda.rememberLambda(-1887355389, new StringContentLambda(this.tag, (byte) 4), composer), composer, 12582918, 120);
                return Unit.INSTANCE;
            }
            case 6: {
                return ErrorDialogKt.errorRowText(this.tag, (RowLayoutScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 7: {
                return ErrorDialogKt.errorDetailRowText(this.tag, (RowLayoutScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 8: {
                return EventFormSheetKt.formColumnText(this.tag, (ColumnLayoutScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 9: {
                RowLayoutScope scope = (RowLayoutScope) arg0;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                scope.getClass();
                boolean shouldRender = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRender)) {
                    // Cases 9 and 21 are identical: plain text with no style.
                    TextComposables.text(this.tag, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                BoxLayoutScope scope = (BoxLayoutScope) arg0;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                scope.getClass();
                boolean shouldRender = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRender)) {
                    // Case 10 draws an avatar for the tag at size 30 with a 13 sp font.
                    long fontSize = BaseApplication.sp(13);
                    AccountAvatarKt.AccountAvatar__J8mCjc(this.tag, null, 30.0f, fontSize, composerImpl, 3456, 2);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                return ICloudSignInSheetKt.labelText(this.tag, (ColumnLayoutScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 12: {
                return InlineConfirmKt.InlineConfirmTextContent(this.tag, (RowLayoutScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 13: {
                return InlineNoteKt.InlineNoteTextContent(this.tag, (RowLayoutScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 14: {
                return MonthWidgetContentKt.monthRowText(this.tag, (MonthWidgetScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 15: {
                RowLayoutScope scope = (RowLayoutScope) arg0;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                scope.getClass();
                // Case 15 first fills bits 1 and 2 when both are clear: 4 if the composer reports
                // the scope changed, 2 otherwise.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }
                // Example: flags 0 become 2 when the scope is unchanged, and 2 & 19 = 2 differs
                // from 18, so it draws; flags 18 keep their bits, and 18 & 19 = 18 allows a skip.
                boolean shouldRender = (flags & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRender)) {
                    // The status text takes weight 1.0 in the row with fill false.
                    CalendarBackupUi.StatusText(this.tag, scope.weight(EmptyModifier.INSTANCE, 1.0f, false), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                return RecentChangesSheetKt.changeItemText(this.tag, (ListItemScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 17: {
                return RecentChangesSheetKt.changeRowText(this.tag, (RowLayoutScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 18: {
                return RecurrencePickerKt.recurrenceRowText(this.tag, (RowLayoutScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 19: {
                return ReminderPickerKt.renderLabelText(this.tag, (RowLayoutScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 20: {
                return RsvpCardsKt.rsvpRowText(this.tag, (RowLayoutScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 21: {
                RowLayoutScope scope = (RowLayoutScope) arg0;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                scope.getClass();
                boolean shouldRender = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRender)) {
                    TextComposables.text(this.tag, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                return ShareAsCardTopRowKt.showTooltipBox(this.tag, (TooltipContentScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 23: {
                return ShareAvailabilitySheetKt.availabilityText(this.tag, (ConstraintsScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            case 24: {
                return WhatsNewBannerKt.hideableButtonLabel(this.tag, (RowLayoutScope) arg0, (Composer) arg1, (Integer) arg2);
            }
            // Any kind outside 0 to 24 casts arg0 to WhatsNewScope.
            default: {
                return WhatsNewHeroesKt.heroText(this.tag, (WhatsNewScope) arg0, (Composer) arg1, (Integer) arg2);
            }
        }
    }
}
