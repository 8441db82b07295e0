/*
 * Supplies four composable bodies chosen by the kind byte, all driven by two ActionFunction
 * callbacks. Kind 0 lays out a button row from the receiving Scope's first and second values, kind
 * 1 emits two text buttons, and kind 2 builds the scrollable debug report sheet. Any other kind
 * delegates to LocalNetworkPermissionBannerKt. In every branch primaryState is handed over before
 * secondaryState. The receiver and flag arguments are cast differently per branch, so the caller
 * must pass the argument types that match kind.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.ui.components.LocalNetworkPermissionBannerKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.ColumnScope;

public final class DebugReportContent implements ThreeArgLambda {
    /**
     * Selects the branch in invoke. Every value other than 0, 1 and 2 reaches the default branch.
     */
    public final byte kind;
    public final ActionFunction primaryState;
    public final ActionFunction secondaryState;

    public DebugReportContent(ActionFunction actionFunction, ActionFunction actionFunction2, byte b) {
        this.kind = b;
        this.primaryState = actionFunction;
        this.secondaryState = actionFunction2;
    }

    @Override // unnamed.ThreeArgLambda
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b3 = this.kind;
        ActionFunction function0 = this.secondaryState;
        ActionFunction function02 = this.primaryState;
        Unit unit = Unit.INSTANCE;
        switch (b3) {
            case 0: {
                RowScope rowScope3 = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // obj3 must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int iIntValue = (Integer) obj3;
                // When bits 1 and 2 of the flags (mask 6) are both clear, the flags gain 4 or 2
                // depending on f applied to rowScope3. If the caller already set either bit, the
                // flags are left as they are.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= ((ComposerImpl) composer).f(rowScope3) ? 4 : 2;
                }
                // Mask 19 covers bits 0, 1 and 4. z is false only when the masked value equals 18,
                // that is, bits 1 and 4 set and bit 0 clear.
                boolean z = (iIntValue & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(iIntValue & 1, z)) {
                    // rowScope3 must really be a Scope, or this cast throws ClassCastException.
                    // Its first and second values are paired and passed to buttonRow together with
                    // the two callbacks.
                    Scope scope = (Scope) rowScope3;
                    ParamValue paramValue = scope.first;
                    ParamValue paramValue2 = scope.second;
                    ModifierUtils.buttonRow(function02, function0, new ParamPair(paramValue, paramValue2), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = (Integer) obj3;
                // Here mask 17 covers bits 0 and 4, and z is false only for a masked value of 16.
                boolean z = (iIntValue2 & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.R(iIntValue2 & 1, z)) {
                    ContentLambda5 contentLambda5 = ArrangementSpecs.startButtonContent;
                    // primaryState gets startButtonContent and secondaryState gets
                    // endButtonContent, and the two buttons are emitted in that order.
                    ContentDrawer.textButton(this.primaryState, null, false, null, null, null, contentLambda5, composerImpl, 805306368, 510);
                    ContentLambda5 contentLambda52 = ArrangementSpecs.endButtonContent;
                    ContentDrawer.textButton(this.secondaryState, null, false, null, null, null, contentLambda52, composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = (Integer) obj3;
                boolean z = (iIntValue3 & 17) != 16;
                int i = iIntValue3 & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                if (composerImpl.R(i, z)) {
                    CenterAlignment2 modifierBase = CenterAlignment2.INSTANCE;
                    // The sheet column fills the width, scrolls vertically with a scroll state
                    // from rememberScroll, and gets the padding values 24, 0, 24 and 24.
                    Combinable zaVarU = ColorConverter.padding(ModifierUtils.verticalScroll(ModifierFactory.fillWidth(modifierBase, 1.0f), ModifierUtils.rememberScroll(0, composerImpl, 1)), 24.0f, 0.0f, 24.0f, 24.0f, 2);
                    // Children stack from the top and align to the start, as set by
                    // columnMeasurePolicy with ArrangementSpecs.top and ColorDefaultsKt.start.
                    MeasurePolicy2 measurePolicy2Q = ColumnLayout.columnMeasurePolicy(ArrangementSpecs.top, ColorDefaultsKt.start, composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.T);
                    CompositionContextRef compositionContextRefL = composerImpl.getCurrentCompositionLocalMap();
                    Combinable materialized = ModifierMaterializer.materialize(composerImpl, zaVarU);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(ComposeNodeConstructors.nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setMeasurePolicy, measurePolicy2Q);
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setLocalMap, compositionContextRefL);
                    // In this branch the composite hash is set without any comparison, and
                    // reconcile runs before the modifier is set.
                    Integer integer = hashCode;
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setCompositeHash, integer);
                    ComposeNodeSetter.reconcile(composerImpl);
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setModifier, materialized);
                    // The title uses Typography field g. The body below uses field k and the
                    // secondaryTextColor from LocalContentColors, so the two texts differ in both
                    // style and color.
                    String strP = CursorUtil.stringRes(composerImpl, R.string.debug_report_sheet_title);
                    CompositionLocalKey compositionLocalKey = LocalTypography.LOCAL;
                    TextStyleSpec textStyleSpec = ((Typography) composerImpl.j(compositionLocalKey)).g;
                    TextComposable.text(strP, ColorConverter.padding(modifierBase, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleSpec, composerImpl, 48, 0, 131068);
                    String strP2 = CursorUtil.stringRes(composerImpl, R.string.debug_report_sheet_body);
                    TextStyleSpec textStyleSpec2 = ((Typography) composerImpl.j(compositionLocalKey)).k;
                    CompositionLocalKey colorsKey = LocalContentColors.LOCAL;
                    long j3 = ((ColorSchemeExtended) composerImpl.j(colorsKey)).secondaryTextColor;
                    TextComposable.text(strP2, ColorConverter.padding(modifierBase, 0.0f, 4.0f, 0.0f, 12.0f, 5), j3, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleSpec2, composerImpl, 48, 0, 131064);
                    // Five reportItem rows follow in a fixed order, each pairing an icon with a
                    // label and a detail string resource. The sync row reuses
                    // R.string.settings_sync_history as its label.
                    AccountProviderView.reportItem(CursorUtil.exitsIcon(), R.string.debug_report_item_exits, R.string.debug_report_item_exits_detail, composerImpl, 0);
                    ImageVector listIcon = ListIconHolder.icon;
                    // The list icon is built on first use and stored in ListIconHolder.icon. Later
                    // compositions reuse that ImageVector instead of rebuilding its paths.
                    if (listIcon == null) {
                        // The builder is named AutoMirrored.Filled.List and sized 24 by 24, and
                        // the path coordinates below lie on that grid.
                        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.List", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush fill = new SolidBrush(ColorSpaceFlags.black);
                        // Each moveTo or HashingHelper.moveAndStep starts a subpath that the next
                        // close ends. The whole node list is then added as one path filled with
                        // the black SolidBrush.
                        IconPathBuilder path = new IconPathBuilder((byte) 2);
                        path.moveTo(3.0f, 13.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(3.0f, 11.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        HashingHelper.moveAndStep(path, 3.0f, 17.0f, 2.0f, -2.0f);
                        path.lineTo(3.0f, 15.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(3.0f, 9.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.lineTo(5.0f, 7.0f);
                        path.lineTo(3.0f, 7.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        HashingHelper.moveAndStep(path, 7.0f, 13.0f, 14.0f, -2.0f);
                        path.lineTo(7.0f, 11.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        HashingHelper.moveAndStep(path, 7.0f, 17.0f, 14.0f, -2.0f);
                        path.lineTo(7.0f, 15.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(7.0f, 7.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.lineTo(21.0f, 7.0f);
                        path.lineTo(7.0f, 7.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                        listIcon = builder.build();
                        ListIconHolder.icon = listIcon;
                    }
                    AccountProviderView.reportItem(listIcon, R.string.debug_report_item_log, R.string.debug_report_item_log_detail, composerImpl, 0);
                    AccountProviderView.reportItem(MathUtils.historyIcon(), R.string.settings_sync_history, R.string.debug_report_item_sync_detail, composerImpl, 0);
                    AccountProviderView.reportItem(RectConversionKt.pendingIcon(), R.string.debug_report_item_pending, R.string.debug_report_item_pending_detail, composerImpl, 0);
                    // The build icon follows the same build-once pattern, cached in
                    // BuildIconHolder.icon and named Filled.Build.
                    ImageVector buildIcon = BuildIconHolder.icon;
                    if (buildIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Build", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush fill = new SolidBrush(ColorSpaceFlags.black);
                        IconPathBuilder path = new IconPathBuilder((byte) 2);
                        path.moveTo(22.7f, 19.0f);
                        path.lineToRelative(-9.1f, -9.1f);
                        path.curveToRelative(0.9f, -2.3f, 0.4f, -5.0f, -1.5f, -6.9f);
                        path.curveToRelative(-2.0f, -2.0f, -5.0f, -2.4f, -7.4f, -1.3f);
                        path.lineTo(9.0f, 6.0f);
                        path.lineTo(6.0f, 9.0f);
                        path.lineTo(1.6f, 4.7f);
                        path.curveTo(0.4f, 7.1f, 0.9f, 10.1f, 2.9f, 12.1f);
                        path.curveToRelative(1.9f, 1.9f, 4.6f, 2.4f, 6.9f, 1.5f);
                        path.lineToRelative(9.1f, 9.1f);
                        path.curveToRelative(0.4f, 0.4f, 1.0f, 0.4f, 1.4f, 0.0f);
                        path.lineToRelative(2.3f, -2.3f);
                        path.curveToRelative(0.5f, -0.4f, 0.5f, -1.1f, 0.1f, -1.4f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                        buildIcon = builder.build();
                        BuildIconHolder.icon = buildIcon;
                    }
                    AccountProviderView.reportItem(buildIcon, R.string.debug_report_item_setup, R.string.debug_report_item_setup_detail, composerImpl, 0);
                    // A surface in cardColor with the theme's mediumShape holds
                    // EventUtils.cardContent, padded with 12 and 16 in its second and fourth
                    // slots.
                    long j4 = ((ColorSchemeExtended) composerImpl.j(colorsKey)).cardColor;
                    RoundedCornerShape roundedCornerShape = ((ThemeColorSet) composerImpl.j(ThemeColors.colorSet)).mediumShape;
                    BannerLayout.surface(ColorConverter.padding(ModifierFactory.fillWidth(modifierBase, 1.0f), 0.0f, 12.0f, 0.0f, 16.0f, 5), roundedCornerShape, j4, 0L, 0.0f, 0.0f, null, EventUtils.cardContent, composerImpl, 12582918, 120);
                    Combinable zaVarD2 = ModifierFactory.fillWidth(modifierBase, 1.0f);
                    ContentLambda5 contentLambda53 = EventUtils.primaryButtonContent;
                    // The sheet ends with a full-width button wired to primaryState, followed by a
                    // full-width text button wired to secondaryState.
                    ContentDrawer.button(this.primaryState, zaVarD2, false, null, null, null, null, null, contentLambda53, composerImpl, 805306416, 508);
                    Combinable zaVarD3 = ModifierFactory.fillWidth(modifierBase, 1.0f);
                    ContentLambda5 contentLambda54 = EventUtils.secondaryButtonContent;
                    ContentDrawer.textButton(this.secondaryState, zaVarD3, false, null, null, null, contentLambda54, composerImpl, 805306416, 508);
                    composerImpl.p(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Every kind other than 0, 1 and 2 lands here. obj must be a ColumnScope, and the
                // delegate's return value is passed back unchanged.
                return LocalNetworkPermissionBannerKt.invokeLocalNetworkPermissionBannerContent(function02, function0, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
