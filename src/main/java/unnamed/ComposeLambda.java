/*
 * Packs up to four captured values and a kind byte into one Function2, so many different
 * composable calls and two plain callbacks share a single class. Each constructor stores its
 * arguments into the first, second, third and fourth slots in its own order and sets or accepts
 * the kind. invoke switches on the kind, casts the slots back to the types that branch expects and
 * calls the matching function. For most kinds the two invoke arguments are a Composer and an
 * Integer of changed flags, but kind 8 takes a Long and a Boolean and kind 9 takes two LocalDates.
 */
package unnamed;
import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.data.ics.IcsImportFile;
import org.zenvira.kashcal.ui.components.InlineConfirmKt;
import org.zenvira.kashcal.ui.components.SettingsTopAppBarKt;
import org.zenvira.kashcal.ui.components.ShareAsCardTopRowKt;
import org.zenvira.kashcal.ui.components.TopBarLogoButtonKt;
import org.zenvira.kashcal.ui.components.WhatsNewHeroesKt;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportState;
import org.zenvira.kashcal.ui.viewmodels.HomeUiState;
import org.zenvira.kashcal.ui.viewmodels.TagUiItem;
import org.zenvira.kashcal.widget.WidgetThemeSource;
import androidx.compose.material3.SheetState;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch of invoke: values 0 to 14 have their own case, and anything else,
     * including negative bytes, falls to the default branch.
     */
    public final byte kind;
    /**
     * The four slots are untyped; which type each holds depends only on kind, and a constructor
     * whose order disagrees with its case fails with ClassCastException at the cast in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds a kind 1 lambda for ListSectionKt.ActionSection: the first Callback goes to the third
     * slot and the second Callback to the second slot, so ActionSection receives them back in
     * constructor order.
     */
    public ComposeLambda(NullaryFunction nullaryFunction, Callback callback, Combinable modifier, Callback callback2, int i) {
        this.kind = 1;
        this.first = nullaryFunction;
        this.third = callback;
        this.fourth = modifier;
        this.second = callback2;
    }

    /**
     * Kind 7 for AccountProviderContent; the slots are filled first, fourth, third, second, so
     * invoke can return the function, modifier, scheduler and scroll state in that order.
     */
    public ComposeLambda(NullaryFunction nullaryFunction, Combinable modifier, PrefetchScheduler prefetchScheduler, ListScrollState listScrollState, int i) {
        this.kind = 7;
        this.first = nullaryFunction;
        this.fourth = modifier;
        this.third = prefetchScheduler;
        this.second = listScrollState;
    }

    /**
     * Kind 5 for the top bar row: state in the first slot, logo click in the second, menu callback
     * in the third and the date in the fourth.
     */
    public ComposeLambda(Callback callback, HomeUiState homeUiState, NullaryFunction nullaryFunction, LocalDate localDate) {
        this.kind = 5;
        this.third = callback;
        this.first = homeUiState;
        this.second = nullaryFunction;
        this.fourth = localDate;
    }

    /**
     * Kind 2 for the layout built around a MutableState: state first, action slot second, content
     * third, modifier fourth.
     */
    public ComposeLambda(Combinable modifier, MutableState mutableState, ContentLambda5 contentLambda5, ActionSlot actionSlot) {
        this.kind = 2;
        this.fourth = modifier;
        this.first = mutableState;
        this.third = contentLambda5;
        this.second = actionSlot;
    }

    /**
     * The caller supplies the kind; the second argument ends in the third slot and the third
     * argument in the second slot, a swap that the target case's casts must match.
     */
    public ComposeLambda(Object obj, ContentSlot contentSlot, ContentSlot contentSlot2, Object obj2, int i, byte b) {
        this.kind = b;
        this.first = obj;
        this.third = contentSlot;
        this.second = contentSlot2;
        this.fourth = obj2;
    }

    /**
     * Caller-chosen kind; unlike the other generic constructors, arguments two and three stay in
     * the first and second slots, the third object goes to the fourth slot and the Callback to the
     * third.
     */
    public ComposeLambda(Object obj, Object obj2, Object obj3, Callback callback, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.fourth = obj3;
        this.third = callback;
    }

    /**
     * Generic form with the same swap as the ContentSlot constructor: argument two goes to the
     * third slot and argument three to the second.
     */
    public ComposeLambda(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.first = obj;
        this.third = obj2;
        this.second = obj3;
        this.fourth = obj4;
    }

    /**
     * Here the kind comes first; the two trailing objects fill the first and second slots, the
     * Callback the third and the NullaryFunction the fourth.
     */
    public ComposeLambda(byte b, int i, NullaryFunction nullaryFunction, Callback callback, Object obj, Object obj2) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = callback;
        this.fourth = nullaryFunction;
    }

    /**
     * Kind 14 for WhatsNewHeroesKt.access$renderPrintWeekDocPageBody: list first, date second,
     * text third, locale fourth.
     */
    public ComposeLambda(String str, LocalDate localDate, Locale locale, List list) {
        this.kind = 14;
        this.third = str;
        this.second = localDate;
        this.fourth = locale;
        this.first = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All slots and shared constants are read once up front, so each case only casts what it
        // needs.
        byte b = this.kind;
        CenterAlignment2 centerAlignment2 = CenterAlignment2.INSTANCE;
        Object composerEmptySlot = ComposerEmpty.EMPTY;
        ComposeNodeFactory composeNodeFactory = ComposeNodeConstructors.NODE_FACTORY;
        // z starts false and is set only when the changed flags require the body to run; cases 2,
        // 4 and 5 use it.
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        // The kind picks which composable body this lambda runs
        switch (b) {
            // Forwarding kinds such as this one pass the captured values with freshly computed
            // flags and ignore the incoming Integer, which is only null-checked.
            case 0:
                List list = (List) obj6;
                Callback callback = (Callback) obj4;
                Callback callback2 = (Callback) obj5;
                Combinable combinable = (Combinable) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = BitMaskUtil.updateChangedFlags(1);
                ListSectionKt.ListSection(list, callback, callback2, combinable, composer, i);
                return unit;
            case 1:
                NullaryFunction nullaryFunction = (NullaryFunction) obj6;
                Callback callback3 = (Callback) obj4;
                Combinable combinable2 = (Combinable) obj3;
                Callback callback4 = (Callback) obj5;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = BitMaskUtil.updateChangedFlags(1);
                ListSectionKt.ActionSection(nullaryFunction, callback3, combinable2, callback4, composer2, i2);
                return unit;
            case 2:
                Combinable combinable3 = (Combinable) obj3;
                MutableState mutableState = (MutableState) obj6;
                ContentLambda5 contentLambda5 = (ContentLambda5) obj4;
                ActionSlot actionSlot = (ActionSlot) obj5;
                DefaultComposer composer3 = (DefaultComposer) obj;
                int intValue = (Integer) obj2;
                // The low two bits decide skipping: only a result of 2 leaves z false and lets
                // shouldExecute skip. For example, flags 6 give 6 & 3 = 2 and may skip, while
                // flags 0 or 3 force the body to run.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                if (composer3.shouldExecute(intValue & 1, z)) {
                    // The state-update callback is created only when the remembered slot is empty,
                    // so later runs reuse the same instance instead of building a new one each
                    // pass.
                    Object nextSlot = composer3.rememberedValue();
                    if (nextSlot == composerEmptySlot) {
                        nextSlot = new StateUpdateLambda(mutableState, (byte) 4);
                        composer3.updateRememberedValue(nextSlot);
                    }
                    // That remembered callback is attached to the modifier before the node is
                    // opened, so it is part of the materialized modifier written to the node
                    // below.
                    Combinable modifier = ModifierCallbacks.withCallback(combinable3, (Callback) nextSlot);
                    IntrinsicMeasurePolicy measurer = ComposeDefaultsKt.styleFor(ColorDefaultsKt.topStart, true);
                    int serialNumber = Long.hashCode(composer3.compoundKeyHash);
                    CompositionContextRef composeScopeReference = composer3.getCurrentCompositionLocalMap();
                    Combinable normalizedModifier = ModifierMaterializer.materialize(composer3, modifier);
                    ComposeNodeCompanion.COMPANION.getClass();
                    // A reusable layout node is opened: a new one is created only while inserting;
                    // otherwise the node from the previous composition is reused.
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(composeNodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    // Measure policy, composition locals and key hash are written, reconcile runs,
                    // and only then the modifier. All of this happens before any child is emitted,
                    // so children compose into a fully configured node.
                    ComposeNodeSetter.set(composer3, ColorDefaultsKt.setMeasurePolicy, measurer);
                    ComposeNodeSetter.set(composer3, ColorDefaultsKt.setLocalMap, composeScopeReference);
                    Integer nodeIndexInParent = Integer.valueOf(serialNumber);
                    ComposeNodeSetter.set(composer3, ColorDefaultsKt.setKeyHash, nodeIndexInParent);
                    ComposeNodeSetter.reconcile(composer3);
                    ComposeNodeSetter.set(composer3, ColorDefaultsKt.setModifier, normalizedModifier);
                    // Children are emitted inside the open node in this order: the captured
                    // content first, then the action slot.
                    contentLambda5.invoke(composer3, 0);
                    Object nextSlot2 = composer3.rememberedValue();
                    if (nextSlot2 == composerEmptySlot) {
                        // A toggle action over the same MutableState is also remembered once and
                        // handed to the action slot as its click function.
                        nextSlot2 = new StateToggleAction(mutableState, (byte) 15);
                        composer3.updateRememberedValue(nextSlot2);
                    }
                    actionSlot.render((NullaryFunction) nextSlot2, composer3, 6);
                    composer3.endNode(true);
                } else {
                    // When the flags allow skipping, the whole group is skipped and the output
                    // from the previous composition stays in place.
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                List list2 = (List) obj6;
                CalendarExportState state = (CalendarExportState) obj5;
                Callback callback5 = (Callback) obj4;
                NullaryFunction nullaryFunction2 = (NullaryFunction) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = BitMaskUtil.updateChangedFlags(1);
                StateFactory.CalendarExportList(list2, state, callback5, nullaryFunction2, composer4, i3);
                return unit;
            case 4:
                NullaryFunction nullaryFunction3 = (NullaryFunction) obj6;
                HomeUiState state2 = (HomeUiState) obj5;
                FocusHandle focusHandle = (FocusHandle) obj3;
                Callback callback6 = (Callback) obj4;
                DefaultComposer composer5 = (DefaultComposer) obj;
                int intValue2 = (Integer) obj2;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                if (composer5.shouldExecute(intValue2 & 1, z)) {
                    // A full-width row with vertically centered children holds a back button, the
                    // search field and a trailing spacer of width 8.
                    Combinable modifier2 = ModifierFactory.fillMaxWidth(centerAlignment2, 1.0f);
                    Alignment verticalAlignment = ColorDefaultsKt.centerVertically;
                    RowMeasurePolicy measurePolicy = ComposeMeasurePolicies.rowMeasurePolicy(ArrangementSpecs.rowArrangement, verticalAlignment, composer5, 48);
                    int serialNumber2 = Long.hashCode(composer5.compoundKeyHash);
                    CompositionContextRef composeScopeReference2 = composer5.getCurrentCompositionLocalMap();
                    Combinable normalizedModifier2 = ModifierMaterializer.materialize(composer5, modifier2);
                    ComposeNodeCompanion.COMPANION.getClass();
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(composeNodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    ComposeNodeSetter.set(composer5, ColorDefaultsKt.setMeasurePolicy, measurePolicy);
                    ComposeNodeSetter.set(composer5, ColorDefaultsKt.setLocalMap, composeScopeReference2);
                    Integer nodeIndexInParent2 = Integer.valueOf(serialNumber2);
                    ComposeNodeSetter.set(composer5, ColorDefaultsKt.setKeyHash, nodeIndexInParent2);
                    ComposeNodeSetter.reconcile(composer5);
                    ComposeNodeSetter.set(composer5, ColorDefaultsKt.setModifier, normalizedModifier2);
                    // The back button runs the function from the first slot.
                    CalendarBackupUi.ActionButtonRow(nullaryFunction3, null, false, null, null, ArrangementSpecs.backIcon, composer5, 1572864, 62);
                    // The keyboard handle comes from a composition local, so the IME action built
                    // below acts on the handle of the current composition.
                    KeyboardHandle keyboardHandle = (KeyboardHandle) composer5.consume(LocalCompositionProviders.keyboardHandle);
                    String searchQuery = state2.getSearchQuery();
                    Combinable modifier3 = CalendarBackupUi.withOnClick(new FloatFlagElement(1.0f, true), focusHandle);
                    KeyboardSettings keyboardSettings = new KeyboardSettings(0, 0, 3, 119);
                    // The keyboard action is remembered and rebuilt only when the keyboard handle
                    // changes, so a new handle never keeps a stale action.
                    boolean keyboardChanged = composer5.changed(keyboardHandle);
                    Object nextSlot3 = composer5.rememberedValue();
                    if (keyboardChanged || nextSlot3 == composerEmptySlot) {
                        nextSlot3 = new KeyboardAction(keyboardHandle, (byte) 1);
                        composer5.updateRememberedValue(nextSlot3);
                    }
                    Callback function0 = (Callback) nextSlot3;
                    KeyboardActionSet keyboardActions = new KeyboardActionSet(47, null, null, function0);
                    TextStyleSpec textStyle = ((Typography) composer5.consume(LocalTypography.local)).body;
                    CompositionLocalKey localContentColors = LocalContentColors.local;
                    // The body text style is copied with the theme's text color, and the accent
                    // color of the same scheme becomes the content color.
                    TextStyleSpec textStyle2 = TextStyleSpec.copy(textStyle, ((ColorSchemeExtended) composer5.consume(localContentColors)).textColor, 0L, null, null, 0L, 0L, null, 0, 16777214);
                    ScopeFactory contentColor = new ScopeFactory(((ColorSchemeExtended) composer5.consume(localContentColors)).accentColor);
                    // Text edits go to the third-slot callback, which also receives the query from
                    // the state; the trailing content is a remembered composable lambda built from
                    // the state and that same callback under a constant key.
                    TextInputKt.TextInput(searchQuery, callback6, modifier3, false, false, textStyle2, keyboardSettings, keyboardActions, true, 0, 0, null, null, null, contentColor, ComposableLambda.remember(821645319, new StateContentLambda(state2, callback6, (byte) 6), composer5), composer5, 102236160, 15896);
                    ResultKt.spacer(composer5, ModifierFactory.width(centerAlignment2, 8.0f));
                    composer5.endNode(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Callback callback7 = (Callback) obj4;
                HomeUiState state3 = (HomeUiState) obj6;
                NullaryFunction nullaryFunction4 = (NullaryFunction) obj5;
                LocalDate localDate = (LocalDate) obj3;
                DefaultComposer composer6 = (DefaultComposer) obj;
                int intValue3 = (Integer) obj2;
                if ((intValue3 & 3) != 2) {
                    z = true;
                }
                if (composer6.shouldExecute(intValue3 & 1, z)) {
                    // A row with vertically centered children and no extra modifier holds the menu
                    // button, a spacer of width 8 and the logo button.
                    Alignment verticalAlignment2 = ColorDefaultsKt.centerVertically;
                    RowMeasurePolicy measurePolicy2 = ComposeMeasurePolicies.rowMeasurePolicy(ArrangementSpecs.rowArrangement, verticalAlignment2, composer6, 48);
                    int serialNumber3 = Long.hashCode(composer6.compoundKeyHash);
                    CompositionContextRef composeScopeReference3 = composer6.getCurrentCompositionLocalMap();
                    Combinable normalizedModifier3 = ModifierMaterializer.materialize(composer6, centerAlignment2);
                    ComposeNodeCompanion.COMPANION.getClass();
                    composer6.startReusableNode();
                    if (composer6.inserting) {
                        composer6.createNode(composeNodeFactory);
                    } else {
                        composer6.useNode();
                    }
                    ComposeNodeSetter.set(composer6, ColorDefaultsKt.setMeasurePolicy, measurePolicy2);
                    ComposeNodeSetter.set(composer6, ColorDefaultsKt.setLocalMap, composeScopeReference3);
                    Integer nodeIndexInParent3 = Integer.valueOf(serialNumber3);
                    ComposeNodeSetter.set(composer6, ColorDefaultsKt.setKeyHash, nodeIndexInParent3);
                    ComposeNodeSetter.reconcile(composer6);
                    ComposeNodeSetter.set(composer6, ColorDefaultsKt.setModifier, normalizedModifier3);
                    // The non-short-circuit | makes both changed calls run on every pass; the menu
                    // action is rebuilt whenever either the callback or the state has changed.
                    boolean stateChanged = composer6.changed(callback7) | composer6.changed(state3);
                    Object nextSlot4 = composer6.rememberedValue();
                    if (stateChanged || nextSlot4 == composerEmptySlot) {
                        nextSlot4 = new HomeStateAction(callback7, state3, (byte) 1);
                        composer6.updateRememberedValue(nextSlot4);
                    }
                    NullaryFunction function02 = (NullaryFunction) nextSlot4;
                    CalendarBackupUi.ActionButtonRow(function02, null, false, null, null, ArrangementSpecs.menuIcon, composer6, 1572864, 62);
                    ResultKt.spacer(composer6, ModifierFactory.width(centerAlignment2, 8.0f));
                    // The logo button receives the second slot's click function and the fourth
                    // slot's date.
                    TopBarLogoButtonKt.TopBarLogoButton_942rkJo(nullaryFunction4, null, 0.0f, localDate, composer6, 0, 6);
                    composer6.endNode(true);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                // Kinds 6, 10, 11 and 14 pass the Composer and the raw Integer straight to their
                // target and return whatever it returns.
                return InlineConfirmKt.InlineConfirmContent((String) obj6, (NullaryFunction) obj4, (NullaryFunction) obj5, (String) obj3, (Composer) obj, (Integer) obj2);
            case 7:
                NullaryFunction nullaryFunction5 = (NullaryFunction) obj6;
                Combinable combinable5 = (Combinable) obj3;
                PrefetchScheduler prefetchScheduler = (PrefetchScheduler) obj4;
                ListScrollState listScrollState = (ListScrollState) obj5;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i4 = BitMaskUtil.updateChangedFlags(1);
                AccountProviderView.AccountProviderContent(nullaryFunction5, combinable5, prefetchScheduler, listScrollState, composer7, i4);
                return unit;
            case 8:
                // Kind 8 is not a composable call: the invoke arguments are a Long and a Boolean,
                // forwarded with the captured scope, activity, import file and state to
                // MainActivity.handleIcsImport.
                return MainActivity.handleIcsImport((CoroutineScope) obj6, (MainActivity) obj4, (IcsImportFile) obj5, (MutableState) obj3, (Long) obj, (Boolean) obj2);
            case 9:
                LocalDate lessThanOrEqualTo = (LocalDate) obj6;
                LocalDate greaterThanOrEqualTo = (LocalDate) obj4;
                DateTimeFormatter range = (DateTimeFormatter) obj5;
                DateTimeFormatter functor = (DateTimeFormatter) obj3;
                LocalDate other = (LocalDate) obj;
                LocalDate sequence = (LocalDate) obj2;
                // A null date throws NullPointerException here, before any comparison.
                other.getClass();
                sequence.getClass();
                // The first formatter is used only when the start is on or after the lower bound
                // and the end is on or before the upper bound. For example, with bounds day 1 and
                // day 31 of a month, a span from day 3 to day 9 uses the first formatter, while
                // one ending on day 2 of the next month uses the second.
                DateTimeFormatter vararg = other.compareTo(lessThanOrEqualTo) >= 0 && sequence.compareTo(greaterThanOrEqualTo) <= 0 ? range : functor;
                String transform = vararg.format(other);
                String format = vararg.format(sequence);
                // The result pairs the formatted start and end, both made with the same formatter.
                Pair minimumNameColorPair = new Pair(transform, format);
                return minimumNameColorPair;
            case 10:
                return SettingsTopAppBarKt.searchTextFieldContent((FocusHandle) obj6, (KeyboardHandle) obj5, (String) obj3, (Callback) obj4, (Composer) obj, (Integer) obj2);
            case 11:
                return ShareAsCardTopRowKt.shareTooltipContent((CoroutineScope) obj6, (Scrollable) obj4, (NullaryFunction) obj5, (String) obj3, (Composer) obj, (Integer) obj2);
            case 12:
                TagUiItem workflow = (TagUiItem) obj6;
                NullaryFunction nullaryFunction6 = (NullaryFunction) obj4;
                NullaryFunction nullaryFunction7 = (NullaryFunction) obj5;
                NullaryFunction nullaryFunction8 = (NullaryFunction) obj3;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i5 = BitMaskUtil.updateChangedFlags(1);
                TagManagementKt.TagItemRow(workflow, nullaryFunction6, nullaryFunction7, nullaryFunction8, composer8, i5);
                return unit;
            case 13:
                SheetState actionButtonContent = (SheetState) obj6;
                HostState insets = (HostState) obj5;
                Callback horizontalAlignment = (Callback) obj4;
                NullaryFunction dateLabel = (NullaryFunction) obj3;
                Composer rightText = (Composer) obj;
                ((Integer) obj2).getClass();
                int i6 = BitMaskUtil.updateChangedFlags(1);
                WeekDateCalculator.WeekDateContent(actionButtonContent, insets, horizontalAlignment, dateLabel, rightText, i6);
                return unit;
            case 14:
                return WhatsNewHeroesKt.access$renderPrintWeekDocPageBody((String) obj4, (LocalDate) obj5, (Locale) obj3, (List) obj6, (Composer) obj, (Integer) obj2);
            // Every kind outside 0 to 14 reaches this branch and renders WidgetThemeContent.
            default:
                SheetState widgetId = (SheetState) obj6;
                WidgetThemeSource theme = (WidgetThemeSource) obj5;
                Callback onDayClickLocal = (Callback) obj4;
                NullaryFunction onSwipeLeftCallback = (NullaryFunction) obj3;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i7 = BitMaskUtil.updateChangedFlags(1);
                BitMaskUtil.WidgetThemeContent(widgetId, theme, onDayClickLocal, onSwipeLeftCallback, composer9, i7);
                return unit;
        }
    }
}
