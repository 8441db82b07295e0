/*
 * Packs several unrelated three-argument composable bodies into one class. Each constructor fills
 * five positional slots with a different set of captured values and fixes a variant tag. invoke
 * switches on that tag, casts the slots back, and either builds UI inline or forwards them,
 * together with the three call arguments, to a screen-specific function. Variants 0, 1 and 2
 * compose here: a clickable spacer, a lazy column, and an app-icon settings column. Variant 3 runs
 * a skip check and then delegates, while variants 4 to 7 and the default branch delegate
 * unconditionally. The tag never changes after construction, so an instance always runs the same
 * branch.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.time.LocalDate;
import java.util.List;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.data.preferences.DefaultCalendar;
import org.zenvira.kashcal.domain.reader.PendingInvitation;
import org.zenvira.kashcal.ui.components.InvitationCardKt;
import org.zenvira.kashcal.ui.components.RecurringScopeSheetKt;
import org.zenvira.kashcal.ui.components.pickers.InlineColorPaletteKt;
import org.zenvira.kashcal.ui.components.pickers.PaletteModeState;
import org.zenvira.kashcal.ui.components.pickers.TimezonePickerKt;
import org.zenvira.kashcal.ui.components.weekview.WeekViewContentKt;
import androidx.compose.foundation.layout.ColumnScope;

public final class ScreenContentLambda3 implements ThreeArgLambda {
    /**
     * Selects the invoke branch. Values 0 to 7 have their own case; every other value, including
     * the 8 set by the CoroutineScope constructor, reaches the default branch.
     */
    public final byte variant;
    /**
     * The five slots are positional. Each constructor's parameter names say which slot it fills,
     * so the same field holds a NullaryFunction in variant 0, a MutableValue in variant 1 and the
     * support-click callback in variant 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Variant 2, the app-icon settings column. first is the support-row click action, second the
     * date handed to every option row, third the current selection, fourth the selection callback
     * and fifth the action passed along with it.
     */
    public ScreenContentLambda3(NullaryFunction first, LocalDate second, Selection third, Callback fourth, NullaryFunction fifth) {
        this.variant = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Variant 1. The callback, three mutable values and the list are later handed unchanged to
     * ItemsContentLambda.
     */
    public ScreenContentLambda3(Callback fourth, MutableValue second, MutableValue fifth, MutableValue first, List third) {
        this.variant = 1;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.first = first;
        this.fourth = fourth;
    }

    /**
     * Generic constructor whose caller picks the tag, and the only one that can produce 4 or 7.
     * Each slot must hold the type its branch casts to, otherwise invoke throws
     * ClassCastException. For tag 4 that is second PaletteModeState, fourth Callback, third List,
     * fifth Integer and first ColorItem; for tag 7 it is String, Callback, List, PickerController
     * and MutableValue.
     */
    public ScreenContentLambda3(Object second, Callback fourth, List third, Object fifth, Object first, byte variant) {
        this.variant = variant;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.first = first;
    }

    /**
     * Variant 6. The captured values are forwarded as they are to the recurring-scope sheet
     * content.
     */
    public ScreenContentLambda3(String second, NullaryFunction first, List third, MutableStateHolder fifth, Callback fourth) {
        this.variant = 6;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }

    /**
     * Variant 0. second is the label used for positive indexes and third the label otherwise;
     * fourth, first and fifth are folded into each row's click handler.
     */
    public ScreenContentLambda3(String second, String third, Callback fourth, NullaryFunction first, Callback fifth) {
        this.variant = 0;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.fifth = fifth;
    }

    /**
     * Variant 3. The captured values are forwarded to CalendarSettingsUi.content once the skip
     * check passes.
     */
    public ScreenContentLambda3(List second, List third, DefaultCalendar fifth, Callback fourth, NullaryFunction first) {
        this.variant = 3;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.first = first;
    }

    /**
     * Variant 5. Captures one PendingInvitation plus the strings and callback that
     * invitationActions needs.
     */
    public ScreenContentLambda3(PendingInvitation fourth, String second, TwoArgLambda fifth, String third, String first) {
        this.variant = 5;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.first = first;
    }

    /**
     * Variant 8. It lands in the default branch, where the three call arguments are a page index,
     * a date and a callback rather than a scope, composer and flags.
     */
    public ScreenContentLambda3(CoroutineScope second, MutableValue third, AnimatableValue fourth, MutableValue fifth, MutableValue first) {
        this.variant = 8;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.variant) {
            case 0: {
                String positiveLabel = (String)this.second;
                String otherLabel = (String)this.third;
                Callback onIndex = (Callback)this.fourth;
                NullaryFunction onClick = (NullaryFunction)this.first;
                Callback onAfter = (Callback)this.fifth;
                int index = (Integer)arg1;
                Composer composer = (Composer)arg2;
                int changedFlags = (Integer)arg3;
                // When neither bit of mask 6 is set, the index state is unknown, so it is compared
                // and recorded as 4 (changed) or 2 (same). For example, incoming flags 0 with a
                // new index become 4.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= (((ComposerImpl)composer).changed(index) ? 4 : 2);
                }
                ComposerImpl composerImpl = (ComposerImpl)composer;
                // The body runs only when R returns true. R receives the low flag bit and a test
                // that is false only when flags & 0x13 equals 18. For example, incoming 16 plus an
                // unchanged index (2) gives 18 and passes false, while 16 plus a changed index (4)
                // gives 20 and passes true.
                if (!(composerImpl.R(changedFlags & 1, (changedFlags & 0x13) != 18))) {
                    composerImpl.skipToGroupEnd();
                } else {
                    FillModifier fill = ModifierFactory.FILL_WIDTH;
                    // Zero and negative indexes fall to otherLabel. For example, index 0 gives
                    // otherLabel and index 3 gives positiveLabel.
                    String label = index > 0 ? positiveLabel : otherLabel;
                    // Bits 1 to 3 equal to 4 mean the index was recorded as changed, which forces
                    // the click handler below to be rebuilt.
                    boolean indexChanged = (changedFlags & 0xE) == 4;
                    boolean changed = composerImpl.f(onIndex) | indexChanged | composerImpl.f(onClick) | composerImpl.f(onAfter);
                    Object remembered = composerImpl.O();
                    // A new IndexedClickLambda is built and stored when the index or any captured
                    // callback changed, or when nothing has been stored yet; otherwise the stored
                    // instance from O is reused.
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        remembered = new IndexedClickLambda(index, onIndex, onClick, onAfter);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The whole output of this branch is one full-width spacer whose clickable
                    // modifier carries the chosen label and the remembered handler.
                    SpacerLayout.spacer(composerImpl, ClickableModifiers.clickable(fill, false, label, null, (NullaryFunction)remembered, 13));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColorItem defaultColors = (ColorItem)arg1;
                Composer composer = (Composer)arg2;
                int changedFlags = (Integer)arg3;
                // A null ColorItem throws NullPointerException here, before anything is composed.
                defaultColors.getClass();
                if ((changedFlags & 6) == 0) {
                    // Same unknown-state fill-in as variant 0, applied to the ColorItem argument
                    // (4 changed, 2 same).
                    changedFlags |= ((ComposerImpl)composer).f((Object)defaultColors) ? 4 : 2;
                }
                if (!(((ComposerImpl)composer).R(changedFlags & 1, (changedFlags & 0x13) != 18))) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    FillModifier fill = ModifierFactory.FILL_WIDTH;
                    // Top padding is the item's top inset and bottom padding its bottom inset plus
                    // 16. For example, insets 24 and 48 give 24 and 64.
                    PaddingSpec padding = ColorConverter.paddingValues(defaultColors.topInset(), defaultColors.bottomInset() + 16.0f, 5);
                    // The list is compared with changed while the other captures go through f. A
                    // change in any of them rebuilds the item-content lambda.
                    boolean changed = ((ComposerImpl)composer).f((Object)((MutableValue)this.second)) | ((ComposerImpl)composer).changed((List)this.third) | ((ComposerImpl)composer).f((Object)((MutableValue)this.fifth)) | ((ComposerImpl)composer).f((Object)((MutableValue)this.first)) | ((ComposerImpl)composer).f((Object)((Callback)this.fourth));
                    Object object = ((ComposerImpl)composer).O();
                    if (changed || object == ComposerEmpty.EMPTY) {
                        object = new ItemsContentLambda((Callback)this.fourth, (MutableValue)this.second, (MutableValue)this.fifth, (MutableValue)this.first, (List)this.third);
                        ((ComposerImpl)composer).updateRememberedValue(object);
                    }
                    // The lazy column spans the width and takes its items solely from the
                    // remembered ItemsContentLambda.
                    LazyListLayout.column(fill, null, padding, null, null, null, false, null, (Callback)object, composer, 6, 506);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposeNodeKey setModifier = ColorDefaultsKt.SET_MODIFIER;
                ComposeNodeKey setKeyHash = ColorDefaultsKt.SET_KEY_HASH;
                ComposeNodeKey setLocals = ColorDefaultsKt.SET_LOCALS;
                ComposeNodeKey setMeasurePolicy = ColorDefaultsKt.SET_MEASURE_POLICY;
                NullaryFunction onSupportClick = (NullaryFunction)this.first;
                LocalDate date = (LocalDate)this.second;
                Selection selectedOption = (Selection)this.third;
                Callback onSelect = (Callback)this.fourth;
                NullaryFunction onSelected = (NullaryFunction)this.fifth;
                ColumnScope boxScope = (ColumnScope)arg1;
                Composer composer = (Composer)arg2;
                int changedFlags = (Integer)arg3;
                boxScope.getClass();
                ComposerImpl composerImpl = (ComposerImpl)composer;
                // The second argument to R is false only when flags & 0x11 equals 16, that is bit
                // 4 set and bit 0 clear. Incoming 16 passes false; 0, 1 or 17 pass true.
                if (!(composerImpl.R(changedFlags & 1, (changedFlags & 0x11) != 16))) {
                    composerImpl.skipToGroupEnd();
                } else {
                    CenterAlignment2 base = CenterAlignment2.INSTANCE;
                    Modifier columnModifier = RectConversionKt.withScroll(ColorConverter.padding(ModifierFactory.fillWidth(base, 1.0f), 0.0f, 0.0f, 0.0f, 32.0f, 7));
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(ArrangementSpecs.TOP, ColorDefaultsKt.START, composerImpl, 0);
                    int columnKeyHash = Long.hashCode(composerImpl.T);
                    CompositionLocals columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
                    ComposeNodeCompanion.COMPANION.getClass();
                    // All three node emissions in this branch follow one order. They gather the
                    // policy, key hash, locals and materialized modifier, then call f0, then k
                    // with the node factory when S is set or p0 otherwise, and then run the four
                    // setters.
                    composerImpl.f0();
                    boolean inserting = composerImpl.S;
                    NodeFactory nodeFactory = ComposeNodeConstructors.CONSTRUCTOR;
                    if (inserting) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeSetter.set(composerImpl, setMeasurePolicy, columnPolicy);
                    ComposeNodeSetter.set(composerImpl, setLocals, columnLocals);
                    SetHelper.setKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
                    ComposeNodeSetter.set(composerImpl, setModifier, columnMaterialized);
                    String title = CursorUtil.getString(composerImpl, R.string.settings_app_icon);
                    TextStyleSpec titleStyle = ((Typography)composerImpl.j(LocalTypography.KEY)).g;
                    TextComposable.text(title, ColorConverter.symmetricPadding(base, 24.0f, 16.0f), 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 48, 0, 131068);
                    // Both dividers draw the theme outline colour at half alpha.
                    EventUtils.divider(null, 0.0f, ColorSpaceFlags.withAlpha(0.5f, ((ColorSchemeExtended)composerImpl.j(LocalContentColors.KEY)).outline), composerImpl, 0, 3);
                    // b0 here and p(false) after the loop bracket the option rows, so they must
                    // stay paired when the loop is edited.
                    composerImpl.b0(-172988604);
                    // Emits one row per Selection entry in declaration order. A row is selected
                    // only when it is the same constant as selectedOption, so a null selection
                    // marks no row.
                    for (Selection option : (Iterable<Selection>)Selection.ENTRIES) {
                        // Re-checks date on every pass; a null date throws NullPointerException at
                        // the first row, after the title and divider are already emitted.
                        date.getClass();
                        boolean selected = selectedOption == option;
                        // The row handler is rebuilt when either callback changed or the option's
                        // ordinal differs from the stored one.
                        boolean changed = composerImpl.f(onSelect) | composerImpl.changed(option.ordinal()) | composerImpl.f(onSelected);
                        Object remembered = composerImpl.O();
                        if (changed || remembered == ComposerEmpty.EMPTY) {
                            // Tag 3 chooses the DispatchLambda2 branch that receives onSelect, the
                            // option and onSelected.
                            remembered = new DispatchLambda2(onSelect, option, onSelected, (byte)3);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        IconOptionRow.render(option, date, selected, (NullaryFunction)remembered, composerImpl, 0);
                    }
                    composerImpl.p(false);
                    CompositionLocalKey colorsKey = LocalContentColors.KEY;
                    long dividerColor = ColorSpaceFlags.withAlpha(0.5f, ((ColorSchemeExtended)composerImpl.j(colorsKey)).outline);
                    EventUtils.divider(ColorConverter.padding(base, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0.0f, dividerColor, composerImpl, 6, 2);
                    String supportText = CursorUtil.getString(composerImpl, R.string.app_icon_support_cta);
                    String browserHint = CursorUtil.getString(composerImpl, R.string.cd_opens_in_browser);
                    Modifier supportRowBase = ModifierFactory.fillWidth(base, 1.0f);
                    SemanticRole role = new SemanticRole(0);
                    // The support row's click wrapper around onSupportClick is rebuilt only when
                    // that callback changes.
                    boolean clickChanged = composerImpl.f(onSupportClick);
                    Object onClick = composerImpl.O();
                    if (clickChanged || onClick == ComposerEmpty.EMPTY) {
                        onClick = new ClickLambda(onSupportClick, (byte)5);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    Modifier clickableRow = ClickableModifiers.clickable(supportRowBase, false, null, role, (NullaryFunction)onClick, 11);
                    // The semantics lambda combines the CTA text with the opens-in-browser hint
                    // and is recreated when either localized string changes.
                    boolean textsChanged = composerImpl.f(supportText) | composerImpl.f(browserHint);
                    Object semantics = composerImpl.O();
                    if (textsChanged || semantics == ComposerEmpty.EMPTY) {
                        semantics = new SemanticsLambda(supportText, browserHint, (byte)1);
                        composerImpl.updateRememberedValue(semantics);
                    }
                    // Semantics wrap the clickable modifier, and the symmetric padding is appended
                    // after both.
                    Modifier supportRowModifier = ColorConverter.symmetricPadding(SemanticsModifier.semantics(clickableRow, true, (Callback)semantics), 24.0f, 16.0f);
                    VerticalAlignment centerVertical = ColorDefaultsKt.CENTER_VERTICAL;
                    HorizontalArrangement startArrangement = ArrangementSpecs.START;
                    RowMeasurePolicy supportRowPolicy = ComposeMeasurePolicies.rowPolicy(startArrangement, centerVertical, composerImpl, 48);
                    int supportKeyHash = Long.hashCode(composerImpl.T);
                    CompositionLocals supportLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier supportMaterialized = ModifierMaterializer.materialize(composerImpl, supportRowModifier);
                    ComposeNodeCompanion.COMPANION.getClass();
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeSetter.set(composerImpl, setMeasurePolicy, supportRowPolicy);
                    ComposeNodeSetter.set(composerImpl, setLocals, supportLocals);
                    SetHelper.setKeyHash(supportKeyHash, composerImpl, setKeyHash, composerImpl);
                    ComposeNodeSetter.set(composerImpl, setModifier, supportMaterialized);
                    TextStyleSpan supportIcon = CtaIcons.supportIcon();
                    long supportTint = IconOptionRow.TINT;
                    Selector2.draw(supportIcon, null, ModifierFactory.size(base, 20.0f), supportTint, composerImpl, 3504, 0);
                    SpacerLayout.spacer(composerImpl, ModifierFactory.width(base, 12.0f));
                    CompositionLocalKey typographyKey = LocalTypography.KEY;
                    TextStyleSpec supportStyle = ((Typography)composerImpl.j(typographyKey)).j;
                    long supportTextColor = ((ColorSchemeExtended)composerImpl.j(colorsKey)).primary;
                    TextComposable.text(supportText, new FloatFlagElement(1.0f, true), supportTextColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, supportStyle, composerImpl, 0, 0, 131064);
                    TextStyleSpan linkIcon = RectConversionKt.externalLinkIcon();
                    long linkTint = ((ColorSchemeExtended)composerImpl.j(colorsKey)).primary;
                    Selector2.draw(linkIcon, null, ModifierFactory.size(base, 20.0f), linkTint, composerImpl, 432, 0);
                    // Closes the support row that holds the icon, the CTA text and the
                    // external-link icon.
                    composerImpl.p(true);
                    // Note row: an info icon and explanatory text aligned to the top, so a
                    // multi-line note starts level with the icon.
                    Modifier noteRowModifier = ColorConverter.symmetricPaddingWithDefaults(ModifierFactory.fillWidth(base, 1.0f), 24.0f, 0.0f, 2);
                    RowMeasurePolicy noteRowPolicy = ComposeMeasurePolicies.rowPolicy(startArrangement, ColorDefaultsKt.TOP, composerImpl, 48);
                    int noteKeyHash = Long.hashCode(composerImpl.T);
                    CompositionLocals noteLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier noteMaterialized = ModifierMaterializer.materialize(composerImpl, noteRowModifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeSetter.set(composerImpl, setMeasurePolicy, noteRowPolicy);
                    ComposeNodeSetter.set(composerImpl, setLocals, noteLocals);
                    SetHelper.setKeyHash(noteKeyHash, composerImpl, setKeyHash, composerImpl);
                    ComposeNodeSetter.set(composerImpl, setModifier, noteMaterialized);
                    TextStyleSpan infoIcon = InfoIcons.infoIcon();
                    long infoTint = ((ColorSchemeExtended)composerImpl.j(colorsKey)).mutedText;
                    Selector2.draw(infoIcon, null, ColorConverter.padding(ModifierFactory.size(base, 18.0f), 0.0f, 2.0f, 0.0f, 0.0f, 13), infoTint, composerImpl, 432, 0);
                    SpacerLayout.spacer(composerImpl, ModifierFactory.width(base, 12.0f));
                    String note = CursorUtil.getString(composerImpl, R.string.app_icon_switch_note);
                    TextStyleSpec noteStyle = ((Typography)composerImpl.j(typographyKey)).l;
                    TextComposable.text(note, null, ((ColorSchemeExtended)composerImpl.j(colorsKey)).mutedText, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, noteStyle, composerImpl, 0, 0, 131066);
                    // Closes the note row; the following call closes the column opened at the
                    // start of this branch.
                    composerImpl.p(true);
                    composerImpl.p(true);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ColumnScope boxScope = (ColumnScope)arg1;
                Composer composer = (Composer)arg2;
                int changedFlags = (Integer)arg3;
                boxScope.getClass();
                if (!(((ComposerImpl)composer).R(changedFlags & 1, (changedFlags & 0x11) != 16))) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    // Delegates only after the same 0x11/16 skip check used in variant 2.
                    CalendarSettingsUi.content((List)this.second, (List)this.third, (DefaultCalendar)this.fifth, (Callback)this.fourth, (NullaryFunction)this.first, (Composer)composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Variants 4 to 7 run no skip check here; the raw flag value is passed to the
                // callee along with the casted slots.
                return InlineColorPaletteKt.paletteModeContent((PaletteModeState)this.second, (Callback)this.fourth, (List)this.third, (Integer)this.fifth, (ColorItem)this.first, (Boolean)arg1, (Composer)arg2, (Integer)arg3);
            }
            case 5: {
                return InvitationCardKt.invitationActions((PendingInvitation)this.fourth, (String)this.second, (TwoArgLambda)this.fifth, (String)this.third, (String)this.first, (ColumnScope)arg1, (Composer)arg2, (Integer)arg3);
            }
            case 6: {
                return RecurringScopeSheetKt.scopeSheetContent((String)this.second, (NullaryFunction)this.first, (List)this.third, (MutableStateHolder)this.fifth, (Callback)this.fourth, (ColumnScope)arg1, (Composer)arg2, (Integer)arg3);
            }
            case 7: {
                return TimezonePickerKt.timezonePickerContent((String)this.second, (Callback)this.fourth, (List)this.third, (PickerController)this.fifth, (MutableValue)this.first, (ColumnScope)arg1, (Composer)arg2, (Integer)arg3);
            }
            default: {
                // Default branch for tag 8 or any value outside 0 to 7. The call arguments are
                // cast to an Integer page index, a LocalDate and a NullaryFunction.
                return WeekViewContentKt.weekPageContent((CoroutineScope)this.second, (MutableValue)this.third, (AnimatableValue)this.fourth, (MutableValue)this.fifth, (MutableValue)this.first, (Integer)arg1, (LocalDate)arg2, (NullaryFunction)arg3);
            }
        }
    }
}
