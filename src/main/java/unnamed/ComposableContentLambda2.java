/*
 * Packs fourteen lambda bodies into one class: invoke switches on the byte tag and casts the four
 * captured slots and its three arguments to the types that body needs. Most bodies are composable
 * content. They take a scope or receiver, a Composer and an Integer of change flags, then either
 * emit UI through ComposerImpl or skip to the group end; five of them only forward to a Kotlin
 * top-level function. Tag 9 handles a settings action instead, and tag 11 builds and returns a
 * modifier. Values that must survive recomposition are kept with rememberedValue and
 * updateRememberedValue, and are rebuilt when their inputs report a change.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.os.Build;
import android.view.View;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.domain.changes.RecentChangeItem;
import org.zenvira.kashcal.domain.scheduling.AttendeeInput;
import org.zenvira.kashcal.ui.components.RecentChangesSheetKt;
import org.zenvira.kashcal.ui.components.SearchPillTextFieldKt;
import org.zenvira.kashcal.ui.components.WhatsNewHeroesKt;
import org.zenvira.kashcal.ui.components.attendees.AttendeePickerSheetKt;
import org.zenvira.kashcal.ui.components.pickers.DateTimePickerKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.ColumnScope;

/**
 * The constructors only store values, so a caller must pair each tag with slot contents of the
 * types that case casts them to, or invoke fails with ClassCastException.
 */
public final class ComposableContentLambda2 implements ThreeArgLambda {
    // Selects which body invoke runs; the four slots hold that body's captured values.
    public final byte tag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Typed overload for callers holding a MutableState and a SlotHolder; the parameter order
     * differs from the slot order, with fourth given before second.
     */
    public ComposableContentLambda2(
            Object first,
            MutableState fourth,
            SlotHolder second,
            Object third,
            byte tag
    ) {
        this.tag = tag;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * General overload: slots are stored in parameter order and the tag is kept as given, so 0 to
     * 12 pick their own case and every other byte value reaches the default body.
     */
    public ComposableContentLambda2(
            Object first,
            Object second,
            Object third,
            Object fourth,
            byte tag
    ) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes the tag to 3, the labelled-slot body, so the title, content, factory and click handler
     * land in the slots that case reads.
     */
    public ComposableContentLambda2(
            Function2 title,
            ContentSlots content,
            ThreeArgLambda contentFactory,
            NullaryFunction onClick
    ) {
        this.tag = 3;
        this.first = title;
        this.second = content;
        this.third = contentFactory;
        this.fourth = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte tag = this.tag;
        ResultListener scheduler = null;
        // Read once up front: the layout node constructor used when a body must create a new node,
        // the sentinel that rememberedValue returns for a slot not yet written, and the base
        // modifier that UI chains start from.
        NodeConstructor nodeConstructor = ComposeNodeConstructors.layoutNode;
        Object empty = ComposerEmpty.empty;
        Combinable centerModifier = CenterAlignment2.modifier;
        Unit unit = Unit.INSTANCE;
        // Stays false; only tag 10 reads it.
        boolean fallbackRun = false;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (tag) {
            case 0:
                {
                    // Tag 0 sets up a subcompose layout with optional prefetching: first is the
                    // prefetch state, which may be null, second the base modifier, third the
                    // measure policy source and fourth the item provider state.
                    PrefetchScheduler prefetchState = (PrefetchScheduler) first;
                    Combinable modifier = (Combinable) second;
                    ContentOwner measurePolicy = (ContentOwner) third;
                    MutableState itemProvider = (MutableState) fourth;
                    BoxScopeHolder stateHolder = (BoxScopeHolder) p1;
                    Composer composer = (Composer) p2;
                    ((Integer) p3).getClass();
                    ComposerImpl impl = (ComposerImpl) composer;
                    // The request and the tracker holder are remembered with no keys: created on
                    // first composition and kept while this group lives, whatever the captured
                    // values do later. The request's callback captures the item provider state
                    // object itself.
                    Object rememberedRequest = impl.rememberedValue();
                    if (rememberedRequest == empty) {
                        rememberedRequest = new PrefetchRequest(stateHolder, new StateCallbackLambda2(itemProvider, (byte) 4));
                        impl.updateRememberedValue(rememberedRequest);
                    }
                    PrefetchRequest request = (PrefetchRequest) rememberedRequest;
                    Object rememberedHolder = impl.rememberedValue();
                    if (rememberedHolder == empty) {
                        rememberedHolder = new VelocityTrackerHolder(new VelocityTracker(request));
                        impl.updateRememberedValue(rememberedHolder);
                    }
                    VelocityTrackerHolder holder = (VelocityTrackerHolder) rememberedHolder;
                    // Prefetch wiring sits in its own replace group, so the remembered slots
                    // inside it exist only while a prefetch state is present; a null state takes
                    // the empty group below.
                    if (prefetchState != null) {
                        impl.startReplaceGroup(1743490539);
                        impl.startReplaceGroup(887527095);
                        String fingerprint = Build.FINGERPRINT;
                        ResultListener listener;
                        if (fingerprint != null && fingerprint.equals("robolectric")) {
                            // Under Robolectric no view-backed scheduler is used.
                            impl.startReplaceGroup(1345548711);
                            Object rememberedListener = impl.rememberedValue();
                            if (rememberedListener == empty) {
                                rememberedListener = new NoOpResultListener();
                                impl.updateRememberedValue(rememberedListener);
                            }
                            listener = (NoOpResultListener) rememberedListener;
                            impl.end(false);
                        } else {
                            impl.startReplaceGroup(1345729441);
                            // The view comes from the Locals.view composition local; when it
                            // changes, the scheduler is looked up again for the new view.
                            View view = (View) impl.consume(Locals.view);
                            boolean viewChanged = impl.changed(view);
                            Object rememberedListener = impl.rememberedValue();
                            if (viewChanged || rememberedListener == empty) {
                                // One scheduler per view, shared through a view tag.
                                Object tagValue = view.getTag(R.id.compose_prefetch_scheduler);
                                // A value stored under the tag that is not a ResultListener is
                                // ignored, and a new ViewResultListener overwrites it.
                                if (tagValue instanceof ResultListener) {
                                    scheduler = (ResultListener) tagValue;
                                }
                                if (scheduler == null) {
                                    scheduler = new ViewResultListener(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, scheduler);
                                }
                                rememberedListener = scheduler;
                                impl.updateRememberedValue(rememberedListener);
                            }
                            listener = (ResultListener) rememberedListener;
                            impl.end(false);
                        }
                        impl.end(false);
                        Object[] keys = {prefetchState, request, holder, listener};
                        // Bitwise | rather than || makes every changed call run, so the composer
                        // records each key on every pass even after an earlier key has already
                        // reported a change.
                        boolean keysChanged = impl.changed(prefetchState) | impl.changedInstance(request)
                                | impl.changedInstance(holder) | impl.changedInstance(listener);
                        Object effect = impl.rememberedValue();
                        // The effect callback is rebuilt when any of the four keys changes and is
                        // then handed, with the same keys, to disposableEffect.
                        if (keysChanged || effect == empty) {
                            effect = new DispatchLambda3(prefetchState, request, holder, listener, (byte) 11);
                            impl.updateRememberedValue(effect);
                        }
                        CalendarBackupUi.disposableEffect(keys, (Callback) effect, impl);
                        impl.end(false);
                    } else {
                        impl.startReplaceGroup(1744076749);
                        impl.end(false);
                    }
                    int prefetchFlags = PrefetchConfig.flags;
                    // With a prefetch state, the modifier gains a PrefetchModifierElement after
                    // the caller's chain; with none, the caller's modifier is used as is.
                    if (prefetchState != null) {
                        Combinable withPrefetch = modifier.then(new PrefetchModifierElement(prefetchState));
                        if (withPrefetch != null) {
                            modifier = withPrefetch;
                        }
                    }
                    // The measure policy lambda is rebuilt when the request or the measure policy
                    // source changes, then passed with the holder to subcomposeLayout.
                    boolean policyChanged = impl.changed(request) | impl.changed(measurePolicy);
                    Object policy = impl.rememberedValue();
                    if (policyChanged || policy == empty) {
                        policy = new LaunchedEffectLambda(request, measurePolicy, (byte) 0);
                        impl.updateRememberedValue(policy);
                    }
                    LayoutHelpers.subcomposeLayout(holder, modifier, (Function2) policy, impl, 8);
                    return unit;
                }
            case 1:
                {
                    // Tag 1 fills the account detail column: one action row chosen by
                    // signInRequired, followed by a full-width outlined remove button in the
                    // theme's error color.
                    AccountDetailUiModel uiState = (AccountDetailUiModel) first;
                    NullaryFunction onSignInAgain = (NullaryFunction) second;
                    NullaryFunction onChangePassword = (NullaryFunction) third;
                    NullaryFunction onRemove = (NullaryFunction) fourth;
                    ColumnScope columnScope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changedFlags = (Integer) p3;
                    columnScope.getClass();
                    // Runs the body unless bit 0x10 is set while bit 0x01 is clear; for example,
                    // flags 16 give 16 & 0x11 = 16 and allow skipping, while 17 or 0 force
                    // shouldRun true. shouldExecute makes the final call, and the else branch
                    // skips to the group end.
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(changedFlags & 1, shouldRun)) {
                        // Only one of the two rows is emitted, each in its own replace group; the
                        // sign-in row adds a subtitle string, while the password row passes null
                        // there.
                        if (uiState.signInRequired) {
                            impl.startReplaceGroup(83057874);
                            ContentDrawer.actionRow(StringResources.stringResource(impl, R.string.account_detail_sign_in_again),
                                    onSignInAgain, null, null, null,
                                    StringResources.stringResource(impl, R.string.account_detail_sign_in_again_subtitle),
                                    false, true, null, 0L, false, impl, 0, 6, 15292);
                            impl.end(false);
                        } else {
                            impl.startReplaceGroup(83410096);
                            ContentDrawer.actionRow(StringResources.stringResource(impl, R.string.account_detail_change_password),
                                    onChangePassword, null, null, null, null, false, true, null, 0L, false, impl, 0, 6,
                                    15356);
                            impl.end(false);
                        }
                        // The remove button fills the width and is padded with 16 and 12. It reads
                        // the error color twice from ContentColors.localColors: once for the
                        // outlined colors and once for its border of width 1.0.
                        Combinable buttonModifier = ColorConverter.padding(ModifierFactory.fillMaxWidth(centerModifier, 1.0F), 16.0F, 12.0F);
                        ButtonDefaultsSpec defaults = SpacingDefaults.defaults;
                        LocalKey colorsKey = ContentColors.localColors;
                        ContentDrawer.outlinedButton(onRemove, buttonModifier, false, null,
                                SpacingDefaults.outlinedColors(0L, ((ColorSchemeExtended) impl.consume(colorsKey)).error, impl, 13),
                                SurfaceComposable.border(1.0F, ((ColorSchemeExtended) impl.consume(colorsKey)).error), null,
                                ArrangementSpecs.removeAccountLabel, impl, 805306416, 428);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                // Tags 2, 4, 6 and 8 and the default only cast and forward to a top-level
                // function, returning whatever it returns. Here the slots are passed as fourth,
                // then second, then third.
                return AttendeePickerSheetKt.validAttendeeItem(
                        (AttendeeInput.Valid) first,
                        (MutableState) fourth,
                        (Callback) second,
                        (MutableState) third,
                        (ItemScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 3:
                {
                    // Tag 3 renders a labelled slot whose text comes from invoking the title
                    // lambda with the composer and 0.
                    Function2 title = (Function2) first;
                    ContentSlots content = (ContentSlots) second;
                    ThreeArgLambda contentFactory = (ThreeArgLambda) third;
                    NullaryFunction onClick = (NullaryFunction) fourth;
                    ComposeContent receiver = (ComposeContent) p1;
                    Composer composer = (Composer) p2;
                    int changedFlags = (Integer) p3;
                    // When p3 carries no change bits for the receiver (mask 6), they are computed:
                    // 4 if it changed, else 2. For example, incoming 16 with an unchanged receiver
                    // becomes 18, and 18 & 0x13 = 18 makes shouldRun false. With a changed
                    // receiver it becomes 20, 20 & 0x13 = 16, and the body runs.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= ((ComposerImpl) composer).changed(receiver) ? 4 : 2;
                    }
                    boolean shouldRun = (changedFlags & 0x13) != 18;
                    int skipBit = changedFlags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(skipBit, shouldRun)) {
                        String label = (String) title.invoke(impl, 0);
                        // A blank label is passed to Logger22.fail with the fixed message.
                        if (TextChecks.isBlank(label)) {
                            Logger22.fail("Label must not be blank");
                        }
                        // Only a null check: getClass throws NullPointerException when content is
                        // null, and content is not used further.
                        content.getClass();
                        // changedFlags << 9 & 0x1c00 moves the receiver's bits from 0xE up to
                        // 0x1C00 and drops all other bits; for example, 4 becomes 0x800 and 2
                        // becomes 0x400.
                        LayoutHelpers.labelSlot.content(label, Boolean.TRUE, receiver, contentFactory, onClick, impl,
                                changedFlags << 9 & 0x1c00);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                // Tag 4 forwards the option list, its weight and color specs and the selection
                // callback to optionList with the picker scope.
                return DateTimePickerKt.optionList(
                        (List) first,
                        (FontWeightHolder) second,
                        (ColorSpec) third,
                        (Callback) fourth,
                        (PickerScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 5:
                {
                    // Tag 5 draws a compact, clickable caption for a hidden-event count that
                    // arrives as p1.
                    ColorSchemeExtended colorScheme = (ColorSchemeExtended) first;
                    String extraLabel = (String) second;
                    Callback onSelect = (Callback) third;
                    NullaryFunction onExpand = (NullaryFunction) fourth;
                    Integer hiddenCount = (Integer) p1;
                    // Unboxing here throws NullPointerException for a null count before anything
                    // is drawn.
                    int count = hiddenCount;
                    Composer composer = (Composer) p2;
                    int changedFlags = (Integer) p3;
                    // This uses the same change-bit scheme as tag 3, applied to the count through
                    // changed.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= ((ComposerImpl) composer).changed(count) ? 4 : 2;
                    }
                    boolean shouldRun = (changedFlags & 0x13) != 18;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(changedFlags & 1, shouldRun)) {
                        // Both strings are formatted with the same count; only the compact one is
                        // shown, while the full one goes into the click callback.
                        String moreLabel = StringResources.formattedString(R.string.status_more_events, new Object[]{hiddenCount}, impl);
                        String compactLabel = StringResources.formattedString(R.string.status_more_events_compact, new Object[]{hiddenCount}, impl);
                        ColorSpec captionStyle = ((Typography) impl.consume(LocalTypography.local)).caption;
                        FontWeightStyle fontWeight = FontWeightStyle.medium;
                        long textColor = colorScheme.primary;
                        // The callback is rebuilt when the full label, extraLabel, onSelect or
                        // onExpand changes; the compact label and the color are not keys because
                        // the callback does not capture them.
                        boolean callbackChanged = impl.changed(moreLabel) | impl.changed(extraLabel) | impl.changed(onSelect)
                                | impl.changed(onExpand);
                        Object clickCallback = impl.rememberedValue();
                        if (callbackChanged || clickCallback == empty) {
                            clickCallback = new DispatchLambda3(moreLabel, extraLabel, onSelect, onExpand);
                            impl.updateRememberedValue(clickCallback);
                        }
                        // The caption uses the theme's primary color, medium font weight and the
                        // typography caption style.
                        TextComposable.text(compactLabel,
                                ColorConverter.paddingOnly(ClickModifiers.clickable(centerModifier, false, (Callback) clickCallback),
                                        0.0F, 1.0F, 5.0F, 1.0F, 1),
                                textColor, null, 0L, null, fontWeight, 0L, null, null, 0L, 0, false, 1, 0, captionStyle,
                                impl, 1572864, 24576, 114616);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                // Tag 6 forwards a recent change item, its callback and two strings to changeItem
                // with a row scope.
                return RecentChangesSheetKt.changeItem(
                        (RecentChangeItem) first,
                        (Callback) second,
                        (String) third,
                        (String) fourth,
                        (RowScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 7:
                {
                    // Tag 7 is the rename account dialog body: a title, a name field bound to
                    // nameState, then a row with cancel and save buttons.
                    QueryTarget focusTarget = (QueryTarget) first;
                    MutableState nameState = (MutableState) fourth;
                    NullaryFunction onDismiss = (NullaryFunction) second;
                    Callback onRename = (Callback) third;
                    ColumnScope dialogScope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changedFlags = (Integer) p3;
                    dialogScope.getClass();
                    // Same skip test as tag 1.
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(changedFlags & 1, shouldRun)) {
                        // The column modifier fills the width and adds paddings of 24 and 32
                        // through paddingHorizontal and paddingOnly.
                        Combinable columnModifier = ColorConverter.paddingOnly(
                                ColorConverter.paddingHorizontal(ModifierFactory.fillMaxWidth(centerModifier, 1.0F), 24.0F, 0.0F, 2),
                                0.0F, 0.0F, 0.0F, 32.0F, 7);
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(
                                new ClipShapeSpec(16.0F, true, new CoroutineErrors((byte) 2)), LayoutKeys.start, impl, 6);
                        // Long.hashCode folds the 64-bit compound key to an int by XOR of its two
                        // halves; for example, 0x1_00000002 gives 1 ^ 2 = 3.
                        int keyHash = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                        Combinable materialized = ComposeNodeFactory2.materialize(impl, columnModifier);
                        NodeCompanion.instance.getClass();
                        // Node protocol: startNode, then create a layout node on first insertion
                        // or reuse the current one, then write the measure policy, locals, key
                        // hash and modifier. The two end(true) calls at the end close the row and
                        // then this column.
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        ComposeNodeKey measurePolicyKey = LayoutKeys.setMeasurePolicy;
                        ComposeNodeSetter.set(impl, measurePolicyKey, columnPolicy);
                        ComposeNodeKey localsKey = LayoutKeys.setLocals;
                        ComposeNodeSetter.set(impl, localsKey, locals);
                        Integer boxedHash = keyHash;
                        ComposeNodeKey keyHashKey = LayoutKeys.setKeyHash;
                        ComposeNodeSetter.set(impl, keyHashKey, boxedHash);
                        ComposeNodeSetter.reconcile(impl);
                        ComposeNodeKey modifierKey = LayoutKeys.setModifier;
                        ComposeNodeSetter.set(impl, modifierKey, materialized);
                        TextComposable.text(StringResources.stringResource(impl, R.string.rename_account_title), null, 0L,
                                null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ((Typography) impl.consume(LocalTypography.local)).title, impl, 0, 0, 131070);
                        // The field shows nameState's current value; its change handler is
                        // remembered once with no keys and built around the same nameState.
                        String currentName = (String) nameState.getValue();
                        // The caller's focus target object is attached to the field's modifier.
                        Combinable fieldModifier = CalendarBackupUi.focusTarget(ModifierFactory.fillMaxWidth(centerModifier, 1.0F), focusTarget);
                        Object onNameChange = impl.rememberedValue();
                        if (onNameChange == empty) {
                            onNameChange = new RenameFieldLambda(nameState, (byte) 4);
                            impl.updateRememberedValue(onNameChange);
                        }
                        RectConversionKt.outlinedTextField(currentName, (Callback) onNameChange, fieldModifier, false, false,
                                null, ModifierFactory2.nameLabel, null, null, null, null, null, false, null, null, null,
                                true, 0, 0, null, null, impl, 1572912, 12582912, 8257464);
                        Combinable rowModifier = ModifierFactory.fillMaxWidth(centerModifier, 1.0F);
                        RowPolicy rowPolicy = RowLayout.measurePolicy(
                                new ClipShapeSpec(12.0F, true, new CoroutineErrors((byte) 2)), LayoutKeys.centerVertically,
                                impl, 6);
                        int rowKeyHash = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
                        Combinable rowMaterialized = ComposeNodeFactory2.materialize(impl, rowModifier);
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        ComposeNodeSetter.set(impl, measurePolicyKey, rowPolicy);
                        ComposeNodeSetter.set(impl, localsKey, rowLocals);
                        CompositeKeys.update(rowKeyHash, impl, keyHashKey, impl);
                        ComposeNodeSetter.set(impl, modifierKey, rowMaterialized);
                        if (!(1.0F > 0.0)) {
                            ContentDrawer2.illegalArgument("invalid weight; must be greater than zero");
                        }
                        // Cancel calls onDismiss directly; both buttons get weight 1.0, which the
                        // Float.MAX_VALUE cap leaves at 1.0.
                        ContentDrawer.outlinedButton(onDismiss,
                                new WeightSpec(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), false, null, null,
                                null, null, ModifierFactory2.cancelLabel, impl, 805306368, 508);
                        // The save callback captures onRename, onDismiss and nameState but is
                        // keyed only on the two handlers, so it is rebuilt when either of them
                        // changes.
                        boolean saveChanged = impl.changed(onRename) | impl.changed(onDismiss);
                        Object onSave = impl.rememberedValue();
                        if (saveChanged || onSave == empty) {
                            onSave = new RemoveAccountCallback(onRename, onDismiss, nameState, (byte) 1);
                            impl.updateRememberedValue(onSave);
                        }
                        NullaryFunction saveAction = (NullaryFunction) onSave;
                        if (!(1.0F > 0.0)) {
                            ContentDrawer2.illegalArgument("invalid weight; must be greater than zero");
                        }
                        // Save is enabled only when the trimmed name is non-empty; for example, "
                        // Work " trims to "Work" and enables it, while "   " trims to "" and
                        // disables it.
                        ContentDrawer.button(saveAction,
                                new WeightSpec(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                                TextChecks.trim((String) nameState.getValue()).toString().length() > 0, null, null, null,
                                null, null, ModifierFactory2.saveLabel, impl, 805306368, 504);
                        // Closes the row node, then the column node.
                        impl.end(true);
                        impl.end(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                return SearchPillTextFieldKt.searchPill(
                        (SearchPillState) first,
                        (String) second,
                        (Callback) third,
                        (String) fourth,
                        (Function2) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 9:
                {
                    // Tag 9 is not composable content: p1 is the action, p2 a completion callback
                    // and p3 an event key, all null-checked through getClass before use.
                    CoroutineScope scope = (CoroutineScope) first;
                    Function2 onAction = (Function2) second;
                    Callback requestCallback = (Callback) third;
                    Callback resultCallback = (Callback) fourth;
                    SettingsAction action = (SettingsAction) p1;
                    NullaryFunction onDone = (NullaryFunction) p2;
                    String eventKey = (String) p3;
                    action.getClass();
                    onDone.getClass();
                    eventKey.getClass();
                    // A permission request runs in a coroutine launched on scope, which receives
                    // onDone. Any other action goes straight to onAction with the event key, and
                    // onDone is not called here.
                    if (action == SettingsAction.RequestPermission) {
                        BuildersKt.launch(scope, null, null, new PermissionRequestBlock(requestCallback, resultCallback, onDone, null), 3);
                    } else {
                        onAction.invoke(action, eventKey);
                    }
                    return unit;
                }
            case 10:
                {
                    // Tag 10 is the sign-out confirmation dialog: a title naming the account, a
                    // message naming its id in secondary text color, and a row with a dismiss
                    // button and an error-colored confirm button.
                    String accountName = (String) first;
                    String accountId = (String) second;
                    NullaryFunction onDismiss = (NullaryFunction) third;
                    NullaryFunction onConfirm = (NullaryFunction) fourth;
                    ColumnScope dialogScope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changedFlags = (Integer) p3;
                    dialogScope.getClass();
                    // fallbackRun is false, so this is the same skip test as tags 1, 7 and 12.
                    boolean shouldRun = (changedFlags & 0x11) != 16 ? true : fallbackRun;
                    int skipBit = changedFlags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(skipBit, shouldRun)) {
                        Combinable columnModifier = ColorConverter.paddingOnly(
                                ColorConverter.paddingHorizontal(ModifierFactory.fillMaxWidth(centerModifier, 1.0F), 24.0F, 0.0F, 2),
                                0.0F, 0.0F, 0.0F, 32.0F, 7);
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(
                                new ClipShapeSpec(16.0F, true, new CoroutineErrors((byte) 2)), LayoutKeys.start, impl, 6);
                        int keyHash = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                        Combinable materialized = ComposeNodeFactory2.materialize(impl, columnModifier);
                        NodeCompanion.instance.getClass();
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        ComposeNodeKey measurePolicyKey = LayoutKeys.setMeasurePolicy;
                        ComposeNodeSetter.set(impl, measurePolicyKey, columnPolicy);
                        ComposeNodeKey localsKey = LayoutKeys.setLocals;
                        ComposeNodeSetter.set(impl, localsKey, locals);
                        Integer boxedHash = keyHash;
                        ComposeNodeKey keyHashKey = LayoutKeys.setKeyHash;
                        ComposeNodeSetter.set(impl, keyHashKey, boxedHash);
                        ComposeNodeSetter.reconcile(impl);
                        ComposeNodeKey modifierKey = LayoutKeys.setModifier;
                        ComposeNodeSetter.set(impl, modifierKey, materialized);
                        // The typography local is consumed for the title style here and again for
                        // the body style below.
                        String title = StringResources.formattedString(R.string.dialog_sign_out_title, new Object[]{accountName}, impl);
                        LocalKey typographyKey = LocalTypography.local;
                        TextComposable.text(title, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ((Typography) impl.consume(typographyKey)).title, impl, 0, 0, 131070);
                        String message = StringResources.formattedString(R.string.dialog_sign_out_message, new Object[]{accountId}, impl);
                        ColorSpec bodyStyle = ((Typography) impl.consume(typographyKey)).body;
                        LocalKey colorsKey = ContentColors.localColors;
                        TextComposable.text(message, null, ((ColorSchemeExtended) impl.consume(colorsKey)).secondaryText, null,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, impl, 0, 0, 131066);
                        // The button row fills the width and takes a padding of 8 through
                        // paddingOnly.
                        Combinable rowModifier = ColorConverter.paddingOnly(ModifierFactory.fillMaxWidth(centerModifier, 1.0F),
                                0.0F, 8.0F, 0.0F, 0.0F, 13);
                        RowPolicy rowPolicy = RowLayout.measurePolicy(
                                new ClipShapeSpec(12.0F, true, new CoroutineErrors((byte) 2)), LayoutKeys.centerVertically,
                                impl, 6);
                        int rowKeyHash = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
                        Combinable rowMaterialized = ComposeNodeFactory2.materialize(impl, rowModifier);
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        ComposeNodeSetter.set(impl, measurePolicyKey, rowPolicy);
                        ComposeNodeSetter.set(impl, localsKey, rowLocals);
                        CompositeKeys.update(rowKeyHash, impl, keyHashKey, impl);
                        ComposeNodeSetter.set(impl, modifierKey, rowMaterialized);
                        if (!(1.0F > 0.0)) {
                            ContentDrawer2.illegalArgument("invalid weight; must be greater than zero");
                        }
                        ContentDrawer.outlinedButton(onDismiss,
                                new WeightSpec(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), false, null, null,
                                null, null, ColorConverter.dismissLabel, impl, 805306368, 508);
                        // The confirm callback pairs onConfirm with onDismiss and is rebuilt when
                        // either of them changes.
                        boolean confirmChanged = impl.changed(onConfirm) | impl.changed(onDismiss);
                        Object confirm = impl.rememberedValue();
                        if (confirmChanged || confirm == empty) {
                            confirm = new PairedActionCallback(onConfirm, onDismiss, (byte) 3);
                            impl.updateRememberedValue(confirm);
                        }
                        NullaryFunction confirmAction = (NullaryFunction) confirm;
                        if (!(1.0F > 0.0)) {
                            ContentDrawer2.illegalArgument("invalid weight; must be greater than zero");
                        }
                        WeightSpec confirmWeight = new WeightSpec(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        ButtonDefaultsSpec defaults = SpacingDefaults.defaults;
                        // Confirm takes its colors from the scheme's error and onError values,
                        // read from the same colors local as the message.
                        ContentDrawer.button(confirmAction, confirmWeight, false, null,
                                SpacingDefaults.buttonColors(((ColorSchemeExtended) impl.consume(colorsKey)).error,
                                        ((ColorSchemeExtended) impl.consume(colorsKey)).onError, impl),
                                null, null, null, ColorConverter.confirmLabel, impl, 805306368, 492);
                        impl.end(true);
                        impl.end(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    // Tag 11 is a modifier factory: p1 is the incoming modifier, and the result is
                    // a modifier, not Unit.
                    TextInputSource inputSource = (TextInputSource) first;
                    InputFocus focus = (InputFocus) second;
                    TextValue textValue = (TextValue) third;
                    TextTransform transform = (TextTransform) fourth;
                    Combinable baseModifier = (Combinable) p1;
                    Composer composer = (Composer) p2;
                    ((Integer) p3).getClass();
                    ComposerImpl impl = (ComposerImpl) composer;
                    // This outer replace group spans the whole body and is closed by the last
                    // end(false); each branch opens and closes its own inner group.
                    impl.startReplaceGroup(-84507373);
                    // enabled is read from a composition local and wrapped in an AnonLambda that
                    // is rebuilt only when that flag changes.
                    boolean enabled = (Boolean) impl.consume(LocalCompositionProviders.enabled);
                    boolean enabledChanged = impl.changed(enabled);
                    Object rememberedState = impl.rememberedValue();
                    if (enabledChanged || rememberedState == empty) {
                        rememberedState = new AnonLambda(enabled);
                        impl.updateRememberedValue(rememberedState);
                    }
                    AnonLambda state = (AnonLambda) rememberedState;
                    // 0 only for a ScopeFactory source whose value is 16; every other source,
                    // including non-ScopeFactory ones, gives 1.
                    int notExcluded = inputSource instanceof ScopeFactory && ((ScopeFactory) inputSource).value == 16L ? 0 : 1;
                    // The draw callback is installed only when the window is active, the focus
                    // object has focus, the selection is collapsed and the source is not excluded;
                    // if any test fails, the empty group runs.
                    if (((CoroutineHolder) (WindowInfoSource) impl.consume(LocalCompositionProviders.windowInfo)).isActive()
                            && focus.hasFocus() && TextDefaults.isCollapsed(textValue.selection) && notExcluded != 0) {
                        impl.startReplaceGroup(-707487962);
                        SemanticsKey2 text = textValue.text;
                        long selection = textValue.selection;
                        TextDefaults range = new TextDefaults(selection);
                        boolean stateChanged = impl.changedInstance(state);
                        Object effect = impl.rememberedValue();
                        if (stateChanged || effect == empty) {
                            effect = new TextStyleLambda(state, null);
                            impl.updateRememberedValue(effect);
                        }
                        // The effect is keyed on the text and the collapsed selection range, and
                        // it runs TextStyleLambda with the remembered state.
                        CalendarBackupUi.launchedEffect(text, range, (Function2) effect, impl);
                        // The span is rebuilt when any of its five captured values changes;
                        // changed is used for the text value and input source, and changedInstance
                        // for the rest.
                        boolean drawChanged = impl.changedInstance(state) | impl.changedInstance(transform)
                                | impl.changed(textValue) | impl.changedInstance(focus) | impl.changed(inputSource);
                        Object draw = impl.rememberedValue();
                        if (drawChanged || draw == empty) {
                            TextStyleSpan span = new TextStyleSpan(state, transform, textValue, focus, inputSource, (byte) 11);
                            impl.updateRememberedValue(span);
                            draw = span;
                        }
                        // When all conditions hold, the result is p1 with the draw callback added.
                        centerModifier = DrawModifiers.withCallback(baseModifier, (Callback) draw);
                        impl.end(false);
                    } else {
                        impl.startReplaceGroup(-705473241);
                        impl.end(false);
                    }
                    impl.end(false);
                    // On the other branch centerModifier still holds CenterAlignment2.modifier,
                    // which is returned without p1.
                    return centerModifier;
                }
            case 12:
                {
                    // Tag 12 is the time format picker: a scrollable column with a title, a faded
                    // divider and one option row per entry; the row whose id equals selectedId is
                    // marked selected.
                    Iterable rows = (List) first;
                    String selectedId = (String) second;
                    Callback onSelect = (Callback) third;
                    NullaryFunction onDone = (NullaryFunction) fourth;
                    ColumnScope columnScope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changedFlags = (Integer) p3;
                    columnScope.getClass();
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    int skipBit = changedFlags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(skipBit, shouldRun)) {
                        Combinable columnModifier = RectConversionKt.verticalScroll(
                                ColorConverter.paddingOnly(ModifierFactory.fillMaxWidth(centerModifier, 1.0F), 0.0F, 0.0F, 0.0F, 32.0F, 7));
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ArrangementSpecs.columnArrangement, LayoutKeys.start, impl, 0);
                        int keyHash = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                        Combinable materialized = ComposeNodeFactory2.materialize(impl, columnModifier);
                        NodeCompanion.instance.getClass();
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        ComposeNodeSetter.set(impl, LayoutKeys.setMeasurePolicy, columnPolicy);
                        ComposeNodeSetter.set(impl, LayoutKeys.setLocals, locals);
                        Integer boxedHash = keyHash;
                        ComposeNodeSetter.set(impl, LayoutKeys.setKeyHash, boxedHash);
                        ComposeNodeSetter.reconcile(impl);
                        ComposeNodeSetter.set(impl, LayoutKeys.setModifier, materialized);
                        String title = StringResources.stringResource(impl, R.string.settings_time_format);
                        ColorSpec titleStyle = ((Typography) impl.consume(LocalTypography.local)).title;
                        TextComposable.text(title, ColorConverter.padding(centerModifier, 24.0F, 16.0F), 0L, null, 0L, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, impl, 48, 0, 131068);
                        // The divider color is outlineVariant with its alpha set to 0.5 through
                        // copyWithAlpha.
                        ModifierFactory2.divider(null, 0.0F,
                                ColorMath.copyWithAlpha(0.5F, ((ColorSchemeExtended) impl.consume(ContentColors.localColors)).outlineVariant),
                                impl, 0, 3);
                        // The loop runs inside its own replace group, so a changing number of rows
                        // stays inside it; an empty list emits only the title and the divider.
                        impl.startReplaceGroup(-2098823191);
                        // Entries are cast to RecentChangeRow as they are read, so an element of
                        // another type throws ClassCastException here.
                        for (RecentChangeRow row : (Iterable<RecentChangeRow>) rows) {
                            boolean selected = LayoutHelpers.areEqual(selectedId, row.id);
                            // Each row remembers its own click callback, rebuilt when onSelect,
                            // the row or onDone changes; these slots repeat in list order.
                            boolean rowChanged = impl.changed(onSelect) | impl.changed(row) | impl.changed(onDone);
                            Object onClick = impl.rememberedValue();
                            if (rowChanged || onClick == empty) {
                                onClick = new RemoveAccountCallback(onSelect, row, onDone, (byte) 10);
                                impl.updateRememberedValue(onClick);
                            }
                            ChipLayout.optionRow(row, selected, (NullaryFunction) onClick, impl, 0);
                        }
                        impl.end(false);
                        // end(false) closes the loop group, and end(true) closes the column node.
                        impl.end(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                // Any tag outside 0 to 12, including negative bytes, renders a hero page from a
                // string, a date, a locale and a list.
                return WhatsNewHeroesKt.heroPage(
                        (String) first,
                        (LocalDate) second,
                        (Locale) third,
                        (List) fourth,
                        (WhatsNewScope) p1,
                        (Composer) p2,
                        (Integer) p3);
        }
    }
}
