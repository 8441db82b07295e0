/*
 * Renders the add-subscription dialog body as a scrolling column. The column holds a heading, a
 * divider, an optional local-network permission banner, a source field, a validate button with its
 * status line, a title field, a colour picker and a row of cancel and confirm buttons. All input
 * lives in the MutableState fields passed in. The remembered callbacks write into those states,
 * and the enablement checks read them back on each pass. The column node is opened first and the
 * row node inside it, and the two end(true) calls at the bottom close them in reverse order.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.ui.components.LocalNetworkPermissionBannerKt;
import org.zenvira.kashcal.ui.components.pickers.InlineColorPaletteKt;
import androidx.compose.foundation.layout.ColumnScope;

public final class AddSubscriptionDialogContent
    implements ThreeArgLambda
{

    /**
     * Read on every pass: needsLocalNetworkPermission picks the banner branch, and
     * validationDetail feeds the status line under the validate button.
     */
    public final AddSubscriptionState state;
    public final NullaryFunction onRequestPermission;
    /**
     * These MutableState objects are created outside this class, so edits made through the
     * remembered lambdas below outlive any single recomposition.
     */
    public final MutableState urlState;
    public final CoroutineScope coroutineScope;
    public final String accountName;
    public final MutableState colorEnabledState;
    public final MutableState emailState;
    public final MutableState validationState;
    public final MutableState titleState;
    public final MutableState colorIndexState;
    public final NullaryFunction onCancel;
    /**
     * Receives the confirm action built from emailState, titleState and colorIndexState; a new
     * onConfirm instance causes that action to be rebuilt.
     */
    public final ThreeArgLambda onConfirm;
    /**
     * When it holds true, the cancel button switches to the highlighted colours and content.
     */
    public final MutableState isSubmittingState;

    public AddSubscriptionDialogContent(AddSubscriptionState state, NullaryFunction onRequestPermission, MutableState urlState,
            CoroutineScope coroutineScope, String accountName, MutableState colorEnabledState, MutableState emailState,
            MutableState validationState, MutableState titleState, MutableState colorIndexState,
            NullaryFunction onCancel, ThreeArgLambda onConfirm, MutableState isSubmittingState)
    {
        this.state = state;
        this.onRequestPermission = onRequestPermission;
        this.urlState = urlState;
        this.coroutineScope = coroutineScope;
        this.accountName = accountName;
        this.colorEnabledState = colorEnabledState;
        this.emailState = emailState;
        this.validationState = validationState;
        this.titleState = titleState;
        this.colorIndexState = colorIndexState;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.isSubmittingState = isSubmittingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2)
    {
        ColumnScope boxScope = (ColumnScope) obj;
        Composer composer = (Composer) obj1;
        int changedFlags = (Integer) obj2;
        boxScope.getClass();
        // Rendering goes ahead unless bit 0x10 is set and bit 0x1 is clear. For flags 0x10 the
        // masked value is 16 and the pass is skipped; for 0x11 it is 17 and the body runs.
        // shouldExecute receives both this decision and the force bit.
        boolean shouldRender = (changedFlags & 0x11) != 16;
        int forceBit = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, shouldRender))
        {
            CenterAlignment2 modifierRoot = CenterAlignment2.instance;
            // The column fills the width and scrolls vertically with a scroll state remembered
            // from offset 0. It is then padded through paddingAxes with 24 and through
            // paddingSides with 32.
            Combinable columnModifier = ColorConverter.paddingSides(ColorConverter.paddingAxes(BackgroundModifiers.verticalScroll(ModifierFactory.fillMaxWidth(modifierRoot, 1.0F), BackgroundModifiers.rememberScrollState(0, composerImpl, 1)), 24.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 32.0F, 7);
            MeasurePolicy2 columnPolicy = ColumnLayout.columnMeasurePolicy(new ClipShapeSpec(16.0F, true, new CoroutineErrors((byte) 2)), ColorDefaultsKt.startAlignment, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef localMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
            ComposeNodeCompanion.instance.getClass();
            // A new layout node is created only while the composer is inserting; on later passes
            // the existing node is reused and the setters below update it. The measure policy,
            // local map and key hash are set before reconcile, and the modifier after it.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor nodeFactory = ComposeNodeConstructors.nodeFactory;
            if (inserting)
            {
                composerImpl.createNode(nodeFactory);
            } else
            {
                composerImpl.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ColorDefaultsKt.setMeasurePolicy;
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeNodeKey setLocalMap = ColorDefaultsKt.setCompositionLocalMap;
            ComposeNodeSetter.set(composerImpl, setLocalMap, localMap);
            Integer integer = hashCode;
            ComposeNodeKey setKeyHash = ColorDefaultsKt.setCompositeKeyHash;
            ComposeNodeSetter.set(composerImpl, setKeyHash, integer);
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeKey setModifier = ColorDefaultsKt.setModifier;
            ComposeNodeSetter.set(composerImpl, setModifier, materialized);
            TextComposable.text(UuidDigits.stringResource(composerImpl, R.string.dialog_add_subscription), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, ((Typography) composerImpl.consume(LocalTypography.local)).titleStyle, composerImpl, 0, 0, 131070);
            CompositionLocalKey colorSchemeLocal = ColorSchemeLocals.local;
            // The divider colour is dividerTone from the current colour scheme at 50% alpha.
            EventUtils.divider(null, 0.0F, ColorMath.withAlpha(0.5F, ((ColorSchemeExtended) composerImpl.consume(colorSchemeLocal)).dividerTone), composerImpl, 0, 3);
            AddSubscriptionState dialogState = state;
            boolean needsPermission = dialogState.needsLocalNetworkPermission;
            Object empty = ComposerEmpty.value;
            // The two replace groups have different keys, which keeps the banner and no-banner
            // slots apart when needsLocalNetworkPermission flips. The end(false) below closes
            // whichever group was opened.
            if (needsPermission)
            {
                composerImpl.startReplaceGroup(-339034213);
                MutableState urlState = this.urlState;
                boolean urlChanged = composerImpl.changed(urlState);
                Object remembered = composerImpl.rememberedValue();
                // The grant callback wraps urlState. It is rebuilt when the composer reports
                // urlState as changed or when nothing has been stored in the slot yet.
                if (urlChanged || remembered == empty)
                {
                    remembered = new StateActionLambda(urlState, (byte) 26);
                    composerImpl.updateRememberedValue(remembered);
                }
                NullaryFunction onGrant = (NullaryFunction) remembered;
                LocalNetworkPermissionBannerKt.LocalNetworkPermissionBanner(onRequestPermission, onGrant, null, composerImpl, 0, 4);
            } else
            {
                composerImpl.startReplaceGroup(-347969529);
            }
            composerImpl.end(false);
            MutableState emailState = this.emailState;
            String value = (String) emailState.getValue();
            Combinable urlModifier = ModifierFactory.fillMaxWidth(modifierRoot, 1.0F);
            Object remembered = composerImpl.rememberedValue();
            MutableState validationState = this.validationState;
            // The source field's change handler is created only when the slot is empty. It
            // therefore keeps the emailState and validationState seen on the first pass.
            if (remembered == empty)
            {
                remembered = new TwoStateLambda(emailState, validationState, (byte) 10);
                composerImpl.updateRememberedValue(remembered);
            }
            TextFieldComposables.outlinedTextField(value, (Callback) remembered, urlModifier, false, false, null, DialogComposableSingletons.sourceLabel, DialogComposableSingletons.sourcePlaceholder, null, null, null, null, false, null, null,
                    null, true, 0, 0, null, null, composerImpl, 14156208, 12582912, 8257336);
            // Validate is enabled only for a non-blank source while no validation is running. A
            // source of "  " gives false, and so does any input while the state holds
            // ValidationRunning.
            boolean canValidate = !StringExtensions.isBlank((String) emailState.getValue()) && !((ValidationStatus) validationState.getValue() instanceof ValidationRunning);
            Combinable validateModifier = ModifierFactory.fillMaxWidth(modifierRoot, 1.0F);
            CoroutineScope coroutineScope = this.coroutineScope;
            boolean scopeChanged = composerImpl.changedInstance(coroutineScope);
            String accountName = this.accountName;
            boolean validateInputsChanged = scopeChanged | composerImpl.changed(accountName);
            Object validateAction = composerImpl.rememberedValue();
            MutableState titleState = this.titleState;
            // The validate action captures the scope, accountName, validationState, emailState and
            // titleState. It is rebuilt when the scope instance or accountName changes.
            if (validateInputsChanged || validateAction == empty)
            {
                validateAction = new ValidateAction(coroutineScope, validationState, emailState, accountName, titleState);
                composerImpl.updateRememberedValue(validateAction);
            }
            NullaryFunction onValidate = (NullaryFunction) validateAction;
            // The button label is a composable lambda over validationState, so its content follows
            // the current validation value.
            ContentLambda5 validateContent = ComposableLambda.composableLambda(1775313131, new StateContentLambda(validationState, (byte) 3), composerImpl);
            ReadableState validation = validationState;
            ButtonComposables.button(onValidate, validateModifier, canValidate, null, null, null, null, null, validateContent, composerImpl, 805306416, 504);
            // The status line receives the current validation value together with the dialog
            // state's validationDetail.
            EventUtils.validationStatus((ValidationStatus) validation.getValue(), dialogState.validationDetail, composerImpl, 0);
            String title = (String) titleState.getValue();
            // validated is true only for ValidationSucceeded. It goes to the title field as the
            // fourth argument, in the slot where the source field passes false.
            boolean validated = (ValidationStatus) validation.getValue() instanceof ValidationSucceeded;
            Combinable titleModifier = ModifierFactory.fillMaxWidth(modifierRoot, 1.0F);
            Object titleSetter = composerImpl.rememberedValue();
            // Created once; it writes the typed title into titleState.
            if (titleSetter == empty)
            {
                titleSetter = new StateUpdateLambda(titleState, (byte) 7);
                composerImpl.updateRememberedValue(titleSetter);
            }
            TextFieldComposables.outlinedTextField(title, (Callback) titleSetter, titleModifier, validated, false, null, DialogComposableSingletons.titleLabel, null, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, composerImpl, 1573296, 12582912, 8257456);
            MutableState colorIndexState = this.colorIndexState;
            int colorIndex = ((Number) colorIndexState.getValue()).intValue();
            MutableState colorEnabledState = this.colorEnabledState;
            boolean colorEnabled = (Boolean) colorEnabledState.getValue();
            // The toggle callback is rebuilt when colorEnabledState changes. The index setter
            // below is created once and keeps its first colorIndexState.
            boolean colorEnabledChanged = composerImpl.changed(colorEnabledState);
            Object toggleColor = composerImpl.rememberedValue();
            if (colorEnabledChanged || toggleColor == empty)
            {
                toggleColor = new StateUpdateLambda(colorEnabledState, (byte) 8);
                composerImpl.updateRememberedValue(toggleColor);
            }
            Callback onToggleColor = (Callback) toggleColor;
            Object selectColor = composerImpl.rememberedValue();
            if (selectColor == empty)
            {
                selectColor = new StateUpdateLambda(colorIndexState, (byte) 9);
                composerImpl.updateRememberedValue(selectColor);
            }
            InlineColorPaletteKt.InlineColorField(colorIndex, colorEnabled, onToggleColor, (Callback) selectColor, null, composerImpl, 3072, 16);
            // The button row fills the width with 8 of padding and is top aligned. Its node is
            // emitted the same way as the column's, inside the still-open column node.
            Combinable rowModifier = ColorConverter.paddingSides(ModifierFactory.fillMaxWidth(modifierRoot, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(new ClipShapeSpec(12.0F, true, new CoroutineErrors((byte) 2)), ColorDefaultsKt.topAlignment, composerImpl, 6);
            int rowHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting)
            {
                composerImpl.createNode(nodeFactory);
            } else
            {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, rowPolicy);
            ComposeNodeSetter.set(composerImpl, setLocalMap, rowLocalMap);
            ComposeHashUpdater.setKeyHash(rowHashCode, composerImpl, setKeyHash, composerImpl);
            ComposeNodeSetter.set(composerImpl, setModifier, rowMaterialized);
            boolean submitting = (Boolean) isSubmittingState.getValue();
            NullaryFunction onCancel = this.onCancel;
            RowScopeImpl rowScope = RowScopeImpl.instance;
            // While submitting, cancel uses text colours built from highlightTone and the
            // highlighted content; otherwise it uses default colours. Separate group keys keep the
            // two variants in separate slots. Both variants take weight 1 with fill true, matching
            // the confirm button, so the two share the row equally.
            if (submitting)
            {
                composerImpl.startReplaceGroup(-810594032);
                Combinable cancelModifier = rowScope.weight(modifierRoot, 1.0F, true);
                PaddingSpec contentPadding = ButtonStyleDefaults.contentPadding;
                ButtonComposables.textButton(onCancel, cancelModifier, false, null, ButtonStyleDefaults.textButtonColors(0L, ((ColorSchemeExtended) composerImpl.consume(colorSchemeLocal)).highlightTone, composerImpl, 13), null, null, DialogComposableSingletons.cancelContentHighlighted, composerImpl, 805306368, 492);
                composerImpl.end(false);
            } else
            {
                composerImpl.startReplaceGroup(-810153987);
                ButtonComposables.textButton(onCancel, rowScope.weight(modifierRoot, 1.0F, true), false, null, null, null, null, DialogComposableSingletons.cancelContent, composerImpl, 805306368, 508);
                composerImpl.end(false);
            }
            // Confirm is enabled only when validation succeeded and the title is not blank. A
            // succeeded validation with the title "" still leaves it disabled.
            boolean canConfirm = (ValidationStatus) validation.getValue() instanceof ValidationSucceeded && !StringExtensions.isBlank((String) titleState.getValue());
            Combinable confirmModifier = rowScope.weight(modifierRoot, 1.0F, true);
            ThreeArgLambda onConfirm = this.onConfirm;
            boolean confirmChanged = composerImpl.changed(onConfirm);
            Object confirmAction = composerImpl.rememberedValue();
            // Rebuilt when the onConfirm instance changes or the slot is empty; otherwise the
            // stored action is reused across passes.
            if (confirmChanged || confirmAction == empty)
            {
                confirmAction = new ConfirmSubscriptionLambda(onConfirm, emailState, titleState, colorIndexState, (byte) 0);
                composerImpl.updateRememberedValue(confirmAction);
            }
            ButtonComposables.button((NullaryFunction) confirmAction, confirmModifier, canConfirm, null, null, null, null, null, DialogComposableSingletons.confirmContent, composerImpl, 805306368, 504);
            // Closes the row node first and then the column node; dropping or reordering either
            // call would leave the composer's groups unbalanced.
            composerImpl.end(true);
            composerImpl.end(true);
        } else
        {
            // When the body is not executed, the composer jumps past this group and the previously
            // emitted nodes stay as they were.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
