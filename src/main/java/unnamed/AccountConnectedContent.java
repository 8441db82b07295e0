/*
 * Draws the account-connected screen as a composable lambda. It builds a horizontally centered
 * column holding a 48-unit icon, a title naming the account and a secondary-colored body text.
 * Below them come an 8-unit spacer and a full-width row with a secondary button and a primary
 * button. Each button's click callback is wrapped in a remembered ClickHandler that is rebuilt
 * only when the callback changes. Nodes are opened in nesting order, column then row, and closed
 * in reverse by the two finishNode calls at the end.
 */
package unnamed;

import org.zenvira.kashcal.R;
import androidx.compose.foundation.layout.ColumnScope;

public final class AccountConnectedContent implements ThreeArgLambda {
    public final String accountName;
    public final int calendarCount;
    public final String providerLabel;
    public final NullaryFunction onSecondaryClick;
    public final NullaryFunction onPrimaryClick;

    /**
     * The two callbacks are stored as given and only read during invoke, where each is wrapped
     * before reaching its button.
     */
    public AccountConnectedContent(String str, int i, String str2, NullaryFunction nullaryFunction, NullaryFunction nullaryFunction2) {
        this.accountName = str;
        this.calendarCount = i;
        this.providerLabel = str2;
        this.onSecondaryClick = nullaryFunction;
        this.onPrimaryClick = nullaryFunction2;
    }

    @Override // unnamed.ThreeArgLambda
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope boxScope2 = (ColumnScope) obj;
        UiComposer uiComposer = (UiComposer) obj2;
        // The third argument is the composer's change bitmask; only bits 0 and 4 are inspected
        // below.
        int intValue = ((Integer) obj3).intValue();
        // Fails with a NullPointerException if the column scope is null; the scope is not used
        // otherwise.
        boxScope2.getClass();
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        // (intValue & 17) != 16 is true unless bit 4 is set and bit 0 is clear. When shouldCompose
        // declines, skipToGroupEnd is called and nothing is emitted.
        if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            // Fills the full width, applies symmetric padding of 24 with 0 on the other axis, then
            // adds 32 in the fourth padding slot while the other three stay 0.
            Combinable u = PaddingModifiers.paddingEach(PaddingModifiers.paddingSymmetric(ModifierFactory.fillWidth(modifierRoot, 1.0f), 24.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32.0f, 7);
            ColumnLayoutProperties columnLayoutProperties = ColorDefaultsKt.centerHorizontally;
            MeasurePolicy2 a = ColumnLayout.measurePolicy(new ClipShapeSpec(16.0f, true, new CoroutineErrors((byte) 2)), columnLayoutProperties, composer, 54);
            // The composer's long compound key is folded to an int so it can be written to the
            // node further down.
            int hashCode = Long.hashCode(composer.compoundKey);
            CompositionContextRef ref = composer.getCurrentCompositionLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composer, u);
            ComposeNodeCompanion.companion.getClass();
            // The node is created only on the first (inserting) composition and reused afterwards;
            // either way the setters that follow overwrite its measure policy, locals, key and
            // modifier.
            composer.beginNode();
            if (composer.isInserting) {
                composer.makeNode(UiNode.CONSTRUCTOR);
            } else {
                composer.reuseNode();
            }
            ComposeNodeSetter.set(composer, ColorDefaultsKt.setMeasurePolicy, a);
            ComposeNodeSetter.set(composer, ColorDefaultsKt.setLocals, ref);
            ComposeNodeSetter.set(composer, ColorDefaultsKt.setCompoundKey, Integer.valueOf(hashCode));
            ComposeNodeSetter.reconcile(composer);
            ComposeNodeSetter.set(composer, ColorDefaultsKt.setModifier, materialized);
            IconVector icon = AppIcons.connectedIcon();
            long tint = ThemeColors.current(composer);
            IconComposable.render(icon, null, ModifierFactory.sized(modifierRoot, 48.0f), tint, composer, 432, 0);
            // The account name fills the single placeholder of the connected-to string resource.
            String O = CursorUtil.formattedString(R.string.signin_connected_to, new Object[]{this.accountName}, composer);
            TextStyleSpec textStyleSpec = ((TypographySet) composer.readLocal(LocalTypography.LOCAL)).titleStyle;
            TextComposable.text(O, null, 0L, null, 0L, null, null, 0L, null, new ColorProducer(3), 0L, 0, false, 0, 0, textStyleSpec, composer, 0, 0, 130046);
            int i = this.calendarCount;
            String j = ReminderUtils.displayName(this.providerLabel);
            // The count and the provider's display name fill the two placeholders, in that order.
            String O2 = CursorUtil.formattedString(R.string.account_connected_found_calendars, new Object[]{Integer.valueOf(i), j}, composer);
            String P = CursorUtil.plainString(composer, R.string.account_connected_syncing_hint);
            // Gives one text block with the found-calendars line and the syncing hint on separate
            // lines, for example "3 calendars found" + "\n" + hint.
            String combined = HashMixer.concat(O2, "\n", P);
            TextStyleSpec textStyleSpec2 = ((TypographySet) composer.readLocal(LocalTypography.LOCAL)).bodyStyle;
            // Unlike the title, this text passes an explicit color taken from the secondaryText of
            // the local content colors.
            TextComposable.text(combined, null, ((ColorSchemeExtended) composer.readLocal(LocalContentColors.LOCAL)).secondaryText, null, 0L, null, null, 0L, null, new ColorProducer(3), 0L, 0, false, 0, 0, textStyleSpec2, composer, 0, 0, 130042);
            SpacerComposable.space(composer, ModifierFactory.withHeight(modifierRoot, 8.0f));
            Combinable d = ModifierFactory.fillWidth(modifierRoot, 1.0f);
            // The row lays out its buttons with 12 and vertical centering, mirroring how the
            // column used 16 and horizontal centering.
            RowMeasurePolicy a2 = ComposeMeasurePolicies.rowPolicy(new ClipShapeSpec(12.0f, true, new CoroutineErrors((byte) 2)), ColorDefaultsKt.centerVertically, composer, 6);
            int hashCode2 = Long.hashCode(composer.compoundKey);
            CompositionContextRef ref2 = composer.getCurrentCompositionLocalMap();
            Combinable materialized2 = ModifierMaterializer.materialize(composer, d);
            composer.beginNode();
            if (composer.isInserting) {
                composer.makeNode(UiNode.CONSTRUCTOR);
            } else {
                composer.reuseNode();
            }
            ComposeNodeSetter.set(composer, ColorDefaultsKt.setMeasurePolicy, a2);
            ComposeNodeSetter.set(composer, ColorDefaultsKt.setLocals, ref2);
            SetHelper.setCompoundKey(hashCode2, composer, ColorDefaultsKt.setCompoundKey, composer);
            ComposeNodeSetter.set(composer, ColorDefaultsKt.setModifier, materialized2);
            NullaryFunction nullaryFunction = this.onSecondaryClick;
            // The handler is rebuilt when changed reports a new callback or when the slot is still
            // empty on first composition; otherwise the remembered one is reused, so the button
            // sees the same object across recompositions.
            boolean f = composer.changed(nullaryFunction);
            Object O3 = composer.nextRemembered();
            Object composerEmptySlot = ComposerEmpty.EMPTY;
            if (f || O3 == composerEmptySlot) {
                O3 = new ClickHandler(nullaryFunction, (byte) 1);
                composer.updateRememberedValue(O3);
            }
            NullaryFunction nullaryFunction2 = (NullaryFunction) O3;
            // The weight is the constant 1.0, so this check never throws.
            if (!(1.0f > 0.0)) {
                Checks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The weight 1.0 is below Float.MAX_VALUE, so the clamp leaves it at 1.0; the primary
            // button gets the same weight.
            ContentDrawer.secondaryButton(nullaryFunction2, new FloatFlagElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), false, null, null, null, null, ButtonContents.secondary, composer, 805306368, 508);
            NullaryFunction nullaryFunction3 = this.onPrimaryClick;
            boolean f5 = composer.changed(nullaryFunction3);
            Object O4 = composer.nextRemembered();
            if (f5 || O4 == composerEmptySlot) {
                // Byte 2 selects a different ClickHandler variant from the secondary button's byte
                // 1 while wrapping its own callback the same way.
                O4 = new ClickHandler(nullaryFunction3, (byte) 2);
                composer.updateRememberedValue(O4);
            }
            NullaryFunction nullaryFunction4 = (NullaryFunction) O4;
            float f4 = 1.0f;
            if (!(1.0f > 0.0)) {
                Checks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            ContentDrawer.primaryButton(nullaryFunction4, new FloatFlagElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : f4, true), false, null, null, null, null, null, ButtonContents.primary, composer, 805306368, 508);
            // The first call closes the row and the second closes the column; dropping one would
            // leave a node open.
            composer.finishNode(true);
            composer.finishNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
