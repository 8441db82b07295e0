/*
 * Runs one of thirty three-argument bodies chosen by a byte id: cases 0 to 28 plus the default.
 * Most bodies treat the second argument as a ComposerImpl and the third as an Integer changed
 * mask, test that mask, and then either emit text from a string resource or skip their group.
 * Cases 2 to 6 and 23 to 25 forward all three arguments to composable lambdas held in other
 * classes. Cases 26 and 28 and the default forward to time-slot and event-move handlers, and case
 * 27 does nothing.
 */
package unnamed;

import kotlin.Unit;

import java.time.LocalDate;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.domain.model.DisplayEvent;
import org.zenvira.kashcal.ui.components.ComposableSingletons$SettingsTopAppBarKt;
import org.zenvira.kashcal.ui.components.ComposableSingletons$ShareAvailabilitySheetKt;
import org.zenvira.kashcal.ui.components.ComposableSingletons$YearOverlayKt;
import org.zenvira.kashcal.ui.components.pickers.ComposableSingletons$WheelDurationPickerKt;
import org.zenvira.kashcal.ui.components.share.ComposableSingletons$ShareCardSheetKt;
import org.zenvira.kashcal.ui.components.weekview.DayColumnKt;
import org.zenvira.kashcal.ui.components.weekview.WeekViewContentKt;
import org.zenvira.kashcal.widget.ComposableSingletons$WeekWidgetContentKt;
import androidx.compose.foundation.layout.RowScope;

// One class for many three-argument composable lambdas; $id selects the body.
public final class ContentDispatcher implements ThreeArgLambda {
    /**
     * Fixed at construction. Only the values 0 to 28 select a numbered case; any other byte,
     * including a negative one, falls to the default onEventMoved branch.
     */
    public final byte $id;

    public ContentDispatcher(byte id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Starts false and is set at most once, inside the selected case, so it never carries over
        // from one case to another.
        boolean z = false;
        switch (this.$id) {
            case 0:
                ComposerImpl composer = (ComposerImpl) second;
                int intValue = (Integer) third;
                // The mask 17 keeps bits 0 and 4. Example: 16 gives 16 and z stays false; 0 gives
                // 0, 17 gives 17 and 1 gives 1, and each of these sets z to true. The same test
                // repeats in every mask-checking case below.
                if ((intValue & 17) != 16) {
                    z = true;
                }
                // The body runs only when shouldExecute returns true for bit 0 of the mask and z.
                // Otherwise skipToGroupEnd skips the group, and the case still returns Unit.
                if (composer.shouldExecute(intValue & 1, z)) {
                    // Only the string and the composer are given real values; every other argument
                    // is a zero, null or false placeholder. Cases that also pass a modifier, color
                    // or style use a different trailing constant: 131066 or 131064 instead of
                    // 262142.
                    TextKt.Text(CursorUtil.stringResource(composer, R.string.search_sync_settings), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) second;
                int intValue2 = (Integer) third;
                if ((intValue2 & 17) != 16) {
                    z = true;
                }
                if (composer2.shouldExecute(intValue2 & 1, z)) {
                    // Cases 1, 7, 10, 13 and 21 repeat this cancel-label body exactly, so a change
                    // to one label must be copied to each of them.
                    TextKt.Text(CursorUtil.stringResource(composer2, R.string.action_cancel), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                // Each forwarding case casts the first argument to the scope type its target
                // takes: RowScope here, ListItemScope in case 5 and MonthWidgetScope in case 23.
                // An argument of another type throws ClassCastException before the target runs.
                return ComposableSingletons$SettingsTopAppBarKt.lambda$143804139$lambda$2((RowScope) first, (Composer) second, (Integer) third);
            case 3:
                return ComposableSingletons$ShareAvailabilitySheetKt.lambda$1677811585$lambda$13((RowScope) first, (Composer) second, (Integer) third);
            case 4:
                return ComposableSingletons$ShareAvailabilitySheetKt.lambda$942822665$lambda$6((RowScope) first, (Composer) second, (Integer) third);
            case 5:
                return ComposableSingletons$ShareAvailabilitySheetKt.lambda$1766642329$lambda$14((ListItemScope) first, (Composer) second, (Integer) third);
            case 6:
                return ComposableSingletons$ShareCardSheetKt.lambda$2124829336$lambda$1((RowScope) first, (Composer) second, (Integer) third);
            case 7:
                ComposerImpl composer3 = (ComposerImpl) second;
                int intValue3 = (Integer) third;
                if ((intValue3 & 17) != 16) {
                    z = true;
                }
                if (composer3.shouldExecute(intValue3 & 1, z)) {
                    TextKt.Text(CursorUtil.stringResource(composer3, R.string.action_cancel), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                ComposerImpl composer4 = (ComposerImpl) second;
                int intValue4 = (Integer) third;
                if ((intValue4 & 17) != 16) {
                    z = true;
                }
                if (composer4.shouldExecute(intValue4 & 1, z)) {
                    // Sign-out label. It is the same Text call as the cancel cases, with only the
                    // string resource changed.
                    TextKt.Text(CursorUtil.stringResource(composer4, R.string.action_sign_out), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                ComposerImpl composer5 = (ComposerImpl) second;
                int intValue5 = (Integer) third;
                if ((intValue5 & 17) != 16) {
                    z = true;
                }
                if (composer5.shouldExecute(intValue5 & 1, z)) {
                    // Cases 9 and 12 are identical discard labels, and cases 14 and 22 are
                    // identical save labels.
                    TextKt.Text(CursorUtil.stringResource(composer5, R.string.action_discard), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                ComposerImpl composer6 = (ComposerImpl) second;
                int intValue6 = (Integer) third;
                if ((intValue6 & 17) != 16) {
                    z = true;
                }
                if (composer6.shouldExecute(intValue6 & 1, z)) {
                    TextKt.Text(CursorUtil.stringResource(composer6, R.string.action_cancel), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                ComposerImpl composer7 = (ComposerImpl) second;
                int intValue7 = (Integer) third;
                if ((intValue7 & 17) != 16) {
                    z = true;
                }
                if (composer7.shouldExecute(intValue7 & 1, z)) {
                    // Add-action label, built the same way as the other plain text cases.
                    TextKt.Text(CursorUtil.stringResource(composer7, R.string.action_add), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                ComposerImpl composer8 = (ComposerImpl) second;
                int intValue8 = (Integer) third;
                if ((intValue8 & 17) != 16) {
                    z = true;
                }
                if (composer8.shouldExecute(intValue8 & 1, z)) {
                    TextKt.Text(CursorUtil.stringResource(composer8, R.string.action_discard), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                ComposerImpl composer9 = (ComposerImpl) second;
                int intValue9 = (Integer) third;
                if ((intValue9 & 17) != 16) {
                    z = true;
                }
                if (composer9.shouldExecute(intValue9 & 1, z)) {
                    TextKt.Text(CursorUtil.stringResource(composer9, R.string.action_cancel), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                ComposerImpl composer10 = (ComposerImpl) second;
                int intValue10 = (Integer) third;
                if ((intValue10 & 17) != 16) {
                    z = true;
                }
                if (composer10.shouldExecute(intValue10 & 1, z)) {
                    TextKt.Text(CursorUtil.stringResource(composer10, R.string.action_save), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                ComposerImpl composer11 = (ComposerImpl) second;
                int intValue11 = (Integer) third;
                if ((intValue11 & 17) != 16) {
                    z = true;
                }
                if (composer11.shouldExecute(intValue11 & 1, z)) {
                    // Unlike the plain labels, the subscriptions title goes through
                    // ChangeCountUtil.showTitle, with null for its second argument and 0 and 2 as
                    // its trailing ints.
                    ChangeCountUtil.showTitle(CursorUtil.stringResource(composer11, R.string.subscriptions_title), null, composer11, 0, 2);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                ComposerImpl composer12 = (ComposerImpl) second;
                int intValue12 = (Integer) third;
                if ((intValue12 & 17) != 16) {
                    z = true;
                }
                if (composer12.shouldExecute(intValue12 & 1, z)) {
                    // Builds a column layout node by hand. The modifier takes weight 1 and then
                    // symmetric padding of 32 and 16, and it is materialized before the node
                    // starts.
                    Combinable modifier = Theme.paddingSymmetric(ColorConverter.weight(ModifierCompanion.INSTANCE, 1.0F), 32.0F, 16.0F);
                    MeasurePolicy a = ColumnLayout.columnMeasurePolicy(Arrangement.Top, ColorDefaultsKt.alignment, composer12, 0);
                    // The node's composition key comes from the composer's compound key hash. Its
                    // measure policy and composition-local map are also read before
                    // startReusableNode, because they are applied to the node afterwards.
                    int hashCode = Long.hashCode(composer12.compoundKeyHash);
                    CompositionContextRef currentCompositionContext = composer12.getCurrentCompositionLocalMap();
                    Combinable materializeModifier = ModifierMaterializer.materializeModifier(composer12, modifier);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    composer12.startReusableNode();
                    // When inserting, a fresh layout node is created; otherwise the existing node
                    // at this position is reused. The setters that follow apply to whichever node
                    // is current.
                    if (composer12.inserting) {
                        composer12.createNode(NodeFactories.layoutNode);
                    } else {
                        composer12.useNode();
                    }
                    ComposeNodeSetter.set(composer12, ColorDefaultsKt.setMeasurePolicy, a);
                    ComposeNodeSetter.set(composer12, ColorDefaultsKt.setCompositionContext, currentCompositionContext);
                    ComposeNodeSetter.set(composer12, ColorDefaultsKt.setCompositionKey, Integer.valueOf(hashCode));
                    // The modifier is set only after reconcile, while the measure policy,
                    // composition context and key are set before it. Keep this order when adding
                    // setters.
                    ComposeNodeSetter.reconcile(composer12);
                    ComposeNodeSetter.set(composer12, ColorDefaultsKt.setModifier, materializeModifier);
                    String emptyText = CursorUtil.stringResource(composer12, R.string.subscriptions_empty_ics);
                    CompositionLocalKey typographyLocal = LocalTypography.local;
                    // The typography key is kept in a local so the body style can be read from it
                    // again further down.
                    TextStyleSpec titleStyle = ((Typography) composer12.consume(typographyLocal)).titleStyle;
                    CompositionLocalKey colorsLocal = LocalContentColors.local;
                    TextKt.Text(emptyText, null, ((ColorSchemeExtended) composer12.consume(colorsLocal)).onSurface, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer12, 0, 0, 131066);
                    String hintText = CursorUtil.stringResource(composer12, R.string.subscriptions_empty_ics_hint);
                    TextStyleSpec bodyStyle = ((Typography) composer12.consume(typographyLocal)).bodyStyle;
                    // The hint uses the same onSurface color as the title, with its alpha set to
                    // 0.7 through copyAlpha, so it looks dimmer.
                    TextKt.Text(hintText, null, ColorSpaceFlags.copyAlpha(0.7F, ((ColorSchemeExtended) composer12.consume(colorsLocal)).onSurface), null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer12, 0, 0, 131066);
                    // Closes the node opened by startReusableNode. Every path that starts the node
                    // must reach this call.
                    composer12.end(true);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                ComposerImpl composer13 = (ComposerImpl) second;
                int intValue13 = (Integer) third;
                if ((intValue13 & 17) != 16) {
                    z = true;
                }
                if (composer13.shouldExecute(intValue13 & 1, z)) {
                    String swipeHint = CursorUtil.stringResource(composer13, R.string.subscriptions_swipe_hint);
                    TextStyleSpec swipeStyle = ((Typography) composer13.consume(LocalTypography.local)).titleStyle;
                    long swipeColor = ((ColorSchemeExtended) composer13.consume(LocalContentColors.local)).onSurface;
                    // Passes a padding modifier with edge values 24, 0, 24 and 8, together with
                    // the theme's title style and onSurface color. This is why the int after the
                    // composer is 48 rather than 0.
                    TextKt.Text(swipeHint, Theme.paddingFromEdges(ModifierCompanion.INSTANCE, 24.0F, 0.0F, 24.0F, 8.0F, 2), swipeColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, swipeStyle, composer13, 48, 0, 131064);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                ComposerImpl composer14 = (ComposerImpl) second;
                int intValue14 = (Integer) third;
                if ((intValue14 & 17) != 16) {
                    z = true;
                }
                if (composer14.shouldExecute(intValue14 & 1, z)) {
                    // A section label with a 16 value and the subscriptions_section_add string,
                    // passed straight to ChangeCountUtil.showButton.
                    ChangeCountUtil.showButton(ArrayUtils.sectionLabel(ModifierCompanion.INSTANCE, 16.0F, composer14, R.string.subscriptions_section_add, composer14), composer14, 0);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                ComposerImpl composer15 = (ComposerImpl) second;
                int intValue15 = (Integer) third;
                if ((intValue15 & 17) != 16) {
                    z = true;
                }
                if (composer15.shouldExecute(intValue15 & 1, z)) {
                    String tagsEmpty = CursorUtil.stringResource(composer15, R.string.tags_screen_empty);
                    TextStyleSpec tagsStyle = ((Typography) composer15.consume(LocalTypography.local)).titleStyle;
                    long tagsColor = ((ColorSchemeExtended) composer15.consume(LocalContentColors.local)).onSurface;
                    // Empty-state text for the tags screen, padded with symmetric values 32 and 16
                    // and drawn in title style.
                    TextKt.Text(tagsEmpty, Theme.paddingSymmetric(ModifierCompanion.INSTANCE, 32.0F, 16.0F), tagsColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, tagsStyle, composer15, 48, 0, 131064);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                // This case never reads the third argument and has no skip check, so it emits its
                // Surface on every invocation.
                ComposerImpl composer16 = (ComposerImpl) second;
                RoundedShape shape = CornerRadiusFactory.roundedCorner(12.0F);
                long background = ((ColorSchemeExtended) composer16.consume(LocalContentColors.local)).background;
                // The Surface gets a rounded shape of radius 12, the theme's background color, a
                // padding modifier with values 0, 8, 24 and 0, and EmptyStateContent.placeholder
                // as its content.
                SurfaceKt.Surface(Theme.paddingFromEdges(ModifierCompanion.INSTANCE, 0.0F, 8.0F, 24.0F, 0.0F, 9), shape, background, 0L, 0.0F, 0.0F, null, EmptyStateContent.placeholder, composer16, 12582918, 120);
                return Unit.INSTANCE;
            case 21:
                ComposerImpl composer17 = (ComposerImpl) second;
                int intValue16 = (Integer) third;
                if ((intValue16 & 17) != 16) {
                    z = true;
                }
                if (composer17.shouldExecute(intValue16 & 1, z)) {
                    TextKt.Text(CursorUtil.stringResource(composer17, R.string.action_cancel), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                ComposerImpl composer18 = (ComposerImpl) second;
                int intValue17 = (Integer) third;
                if ((intValue17 & 17) != 16) {
                    z = true;
                }
                if (composer18.shouldExecute(intValue17 & 1, z)) {
                    TextKt.Text(CursorUtil.stringResource(composer18, R.string.action_save), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                // Casts the first argument to MonthWidgetScope and forwards all three arguments to
                // a widget lambda.
                return ComposableSingletons$WeekWidgetContentKt.lambda$1532039597$lambda$38((MonthWidgetScope) first, (Composer) second, (Integer) third);
            case 24:
                return ComposableSingletons$WheelDurationPickerKt.lambda$522896207$lambda$11((RowScope) first, (Composer) second, (Integer) third);
            case 25:
                return ComposableSingletons$YearOverlayKt.lambda$2078199405$lambda$10((RowScope) first, (Composer) second, (Integer) third);
            case 26:
                // The arguments here are not a composer and a mask: the first is cast to LocalDate
                // and the other two to Integer before being passed to the day-column time-slot
                // handler.
                return DayColumnKt.onTimeSlotClick((LocalDate) first, (Integer) second, (Integer) third);
            case 27:
                // Callback that ignores its arguments
                return Unit.INSTANCE;
            case 28:
                // Takes the same LocalDate and two Integers as case 26, but calls the week-view
                // time-slot handler instead.
                return WeekViewContentKt.onTimeSlotClick((LocalDate) first, (Integer) second, (Integer) third);
            default:
                // Reached for every id outside 0 to 28. It casts the arguments to DisplayEvent,
                // LocalDate and Integer, so an id meant for a composable body fails here with
                // ClassCastException.
                return WeekViewContentKt.onEventMoved((DisplayEvent) first, (LocalDate) second, (Integer) third);
        }
    }
}
