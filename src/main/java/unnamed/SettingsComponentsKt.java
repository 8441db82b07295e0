/*
 * Composable building blocks for the settings screens. `SettingsSection` fills in default
 * arguments, wraps its content lambda, and delegates to `SectionContainer`. `SectionContainer`
 * emits one column layout node with a shadow, a background, padding and scrolling.
 * `SettingsToggleRow` emits a full-width toggleable row with an optional icon box and a text
 * label, whose colors follow the checked state. Each function packs per-parameter change flags
 * into an int, skips its body when nothing changed, and registers a restart lambda with the same
 * arguments so the composer can run it again.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class SettingsComponentsKt {
    /**
     * Colors used when `SettingsSection` is called without its color argument. They are set in the
     * static block below.
     */
    public static final ComposeContent defaultColors;

    /**
     * The int `i` carries the caller's change flags in 3-bit slots: mask 6 for `composeContent`,
     * 48 for `combinable` and 384 for `contentLambda5`.
     */
    public static final void SectionContainer(ComposeContent composeContent, Combinable combinable, ContentLambda5 contentLambda5, Composer composer, int i) {
        int i2;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-527864079);
        // When the caller left a slot empty, the composer is asked. It writes 4, 32 or 256 for a
        // changed value, and 2, 16 or 128 for an unchanged one.
        if ((i & 6) == 0) {
            if (composer2.changed(composeContent)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            if (composer2.changed(combinable)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        if ((i & 384) == 0) {
            if (composer2.changedInstance(contentLambda5)) {
                i2 |= 256;
            } else {
                i2 |= 128;
            }
        }
        // (i2 & 147) != 146 is false only when all three slots hold their unchanged code (2 + 16 +
        // 128) and bit 0 is clear. Only then may the body be skipped.
        if (composer2.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            VerticalAlignment alignment = SettingsDimens.rowAlignment;
            RoundedShape shape = Shapes.rounded(4.0f);
            boolean hasShadow;
            // This flag decides whether a `ShadowElement` is chained in front of the caller's
            // modifier below.
            if (DpMath.compare(3.0f, 0.0f) > 0) {
                hasShadow = true;
            } else {
                hasShadow = false;
            }
            long shadowColor = ShadowDefaults.color;
            // Shadow (when elevated), background, intrinsic sizing, padding and scrolling of the section column.
            Combinable container = ModifierExtensions.scroll(PaddingModifiers.padding(ModifierExtensions.intrinsicSize(ModifierExtensions.background(DpMath.compare(3.0f, 0.0f) <= 0 && !hasShadow ? combinable : combinable.then(new ShadowElement(shape, hasShadow, shadowColor, shadowColor)), composeContent.backgroundColor, ShapeConstants.rectangle), IntrinsicSizeMode.Max), 0.0f, SettingsDimens.verticalPadding, 1), ModifierExtensions.rememberScrollState(0, composer2, 1));
            // Moves the content lambda's slot (bits 7 to 9) up to bits 10 to 12. For example, 256
            // becomes 2048.
            int contentFlags = i2 << 3 & 7168;
            ColumnPolicy measurePolicy = ColumnMeasurePolicies.create(Arrangements.defaultVertical, ColorDefaultsKt.startAlignment, composer2, 0);
            int changed = Long.hashCode(composer2.compoundKeyHash);
            CompositionContextRef compositionContextRef = composer2.getCurrentCompositionLocalMap();
            Combinable materialized = ComposeSet.materialize(composer2, container);
            // On first composition a new layout node is created. Later passes reuse the existing
            // node, and the setters below update it.
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(ComposeNodeConstructors.layoutNode);
            } else {
                composer2.useNode();
            }
            ComposeNodeSetter.set(composer2, ColorDefaultsKt.setMeasurePolicy, measurePolicy);
            ComposeNodeSetter.set(composer2, ColorDefaultsKt.setLocalMap, compositionContextRef);
            ComposeNodeSetter.set(composer2, ColorDefaultsKt.setCompositeKeyHash, Integer.valueOf(changed));
            ComposeNodeSetter.reconcile(composer2);
            ComposeNodeSetter.set(composer2, ColorDefaultsKt.setModifier, materialized);
            // Continuing the example, 2048 >> 6 & 112 = 32, and OR 6 gives 38. The lambda's own
            // slot moves to the second position, and the column scope gets 6 in the first.
            contentLambda5.invoke(ColumnScopeInstance.instance, composer2, Integer.valueOf(contentFlags >> 6 & 112 | 6));
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        // `endRestartGroup` may return null. When it returns a scope, the restart lambda captures
        // the same three arguments and flags.
        RecomposeScope v = composer2.endRestartGroup();
        if (v != null) {
            v.block = new RestartLambda(composeContent, combinable, contentLambda5, i, (byte) 5);
        }
    }

    /**
     * Bit 1 of `i2` means `combinable` was omitted, and bit 2 means `composeContent` was omitted.
     * An omitted argument's slot is forced to 6 or 48 instead of being compared.
     */
    public static final void SettingsSection(Combinable combinable, ComposeContent composeContent, Function1 function1, Composer composer, int i, int i2) {
        int i3;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-625529233);
        int i5 = i2 & 1;
        if (i5 != 0) {
            i3 = i | 6;
        } else {
            i3 = (composer2.changed(combinable) ? 4 : 2) | i;
        }
        int i6 = i2 & 2;
        // The slot for `function1` is always compared. The caller's bits in mask 384 are ignored
        // here.
        int dirty = (i6 != 0 ? i3 | 48 : i3 | (composer2.changed(composeContent) ? 32 : 16)) | (composer2.changedInstance(function1) ? 256 : 128);
        if (composer2.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // Defaults are filled in only when the body runs. On a skipped pass the arguments stay
            // as passed, and those are what the restart lambda stores.
            if (i5 != 0) {
                combinable = ModifierRoot.instance;
            }
            if (i6 != 0) {
                composeContent = defaultColors;
            }
            // Reorders the slots for `SectionContainer`, whose first two parameters are swapped.
            // With dirty = 4 | 32: (4 << 3) & 112 = 32, (32 >> 3) & 14 = 4, and OR 384 for the
            // wrapped lambda gives 420.
            SectionContainer(composeContent, combinable, Content.rememberLambda(-250345048, new SectionContentLambda(function1, composeContent), composer2), composer2, dirty << 3 & 112 | (dirty >> 3 & 14 | 384));
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.block = new DualArgAction((byte) 0, i, i2, combinable, composeContent, function1);
        }
    }

    /**
     * Uses six flag slots in `i`: masks 6, 48, 384, 3072, 24576 and 196608, one for each parameter
     * in order.
     */
    public static final void SettingsToggleRow(String str, boolean z, ComposeContent composeContent, Combinable combinable, ThreeArgLambda threeArgLambda, ContentLambda2 contentLambda2, Composer composer, int i) {
        int i2;
        int i3;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-2001167027);
        if ((i & 6) == 0) {
            if (composer2.changed(str)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            if (composer2.changed(z)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        if ((i & 384) == 0) {
            if (composer2.changed(composeContent)) {
                i3 = 256;
            } else {
                i3 = 128;
            }
            i2 |= i3;
        }
        if ((i & 3072) == 0) {
            if (composer2.changed(combinable)) {
                i2 |= 2048;
            } else {
                i2 |= 1024;
            }
        }
        if ((i & 24576) == 0) {
            if (composer2.changedInstance(threeArgLambda)) {
                i2 |= 16384;
            } else {
                i2 |= 8192;
            }
        }
        if ((196608 & i) == 0) {
            i2 |= composer2.changedInstance(contentLambda2) ? 131072 : 65536;
        }
        // 74898 is the sum of the six unchanged codes (2 + 16 + 128 + 1024 + 8192 + 65536). The
        // body is skipped only when every slot holds its unchanged code and bit 0 is clear.
        if (composer2.shouldExecute(i2 & 1, (74899 & i2) != 74898)) {
            VerticalAlignment alignment = SettingsDimens.rowAlignment;
            float horizontalPadding = SettingsDimens.horizontalPadding;
            SpacedArrangement arrangement = new SpacedArrangement(horizontalPadding, true, new ArrangementAlignment((byte) 2));
            // The remembered click handler is rebuilt when the checked state or the toggle callback changes.
            int invalid = ((i2 & 112) == 32 ? 1 : 0) | ((458752 & i2) == 131072 ? 1 : 0);
            Object onClick = composer2.rememberedValue();
            // A new lambda is also built on first composition, when the composer still holds its
            // empty sentinel.
            if (invalid != 0 || onClick == ComposerSentinels.empty) {
                onClick = new ToggleClickLambda(z, contentLambda2, (byte) 1);
                composer2.updateRememberedValue(onClick);
            }
            // The toggle state, the label and the remembered click lambda go on the caller's
            // modifier. It is then widened to the full width, bounded by four fixed size values,
            // and given horizontal padding.
            Combinable rowModifier = PaddingModifiers.padding(ModifierFactory.sizeIn(ModifierFactory.fillMaxWidth(ToggleModifiers.toggleable(combinable, z, str, null, (ContentLambda2) onClick, 12), 1.0f), 112.0f, 48.0f, 280.0f, 48.0f), horizontalPadding, 0.0f, 2);
            RowMeasurePolicy measurePolicy = RememberContentLambda.rowMeasurePolicy(arrangement, alignment, composer2, 54);
            int changed = Long.hashCode(composer2.compoundKeyHash);
            CompositionContextRef compositionContextRef = composer2.getCurrentCompositionLocalMap();
            Combinable materialized = ComposeSet.materialize(composer2, rowModifier);
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            NodeFactory factory = ComposeNodeConstructors.layoutNode;
            if (inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            NodeProperty setMeasurePolicy = ColorDefaultsKt.setMeasurePolicy;
            ComposeNodeSetter.set(composer2, setMeasurePolicy, measurePolicy);
            NodeProperty setLocalMap = ColorDefaultsKt.setLocalMap;
            ComposeNodeSetter.set(composer2, setLocalMap, compositionContextRef);
            NodeProperty setKeyHash = ColorDefaultsKt.setCompositeKeyHash;
            ComposeNodeSetter.set(composer2, setKeyHash, Integer.valueOf(changed));
            ComposeNodeSetter.reconcile(composer2);
            NodeProperty setModifier = ColorDefaultsKt.setModifier;
            ComposeNodeSetter.set(composer2, setModifier, materialized);
            // The two branches use different group keys, so rows with and without an icon are
            // stored as different groups. The null branch emits an empty group.
            if (threeArgLambda == null) {
                composer2.startReplaceGroup(-1597947094);
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(-1597947093);
                float iconPadding = SettingsDimens.iconPadding;
                Combinable iconModifier = ModifierFactory.sizeInDefaults(ModifierRoot.instance, iconPadding, 0.0f, iconPadding, iconPadding, 2);
                BoxMeasurePolicy boxPolicy = ComposeDefaultsKt.styleFor(ColorDefaultsKt.topStartAlignment, false);
                int hashCode = Long.hashCode(composer2.compoundKeyHash);
                CompositionContextRef compositionContextRef2 = composer2.getCurrentCompositionLocalMap();
                Combinable materializedIcon = ComposeSet.materialize(composer2, iconModifier);
                composer2.startReusableNode();
                if (composer2.inserting) {
                    composer2.createNode(factory);
                } else {
                    composer2.useNode();
                }
                ComposeNodeSetter.set(composer2, setMeasurePolicy, boxPolicy);
                ComposeNodeSetter.set(composer2, setLocalMap, compositionContextRef2);
                NodeUpdates.setKeyHash(hashCode, composer2, setKeyHash, composer2);
                ComposeNodeSetter.set(composer2, setModifier, materializedIcon);
                // The icon gets the checked or unchecked color from `composeContent`, wrapped in
                // `ColorSpaceFlags`.
                long iconColor = z ? composeContent.iconColor : composeContent.iconUncheckedColor;
                threeArgLambda.invoke(new ColorSpaceFlags(iconColor), composer2, 0);
                composer2.end(true);
                composer2.end(false);
            }
            // The label color follows the checked state in the same way as the icon.
            long textColor = z ? composeContent.textColor : composeContent.textUncheckedColor;
            byte textAlign = SettingsDimens.textAlign;
            long fontSize = SettingsDimens.fontSize;
            FontWeightStyle fontWeightStyle = SettingsDimens.fontWeight;
            long lineHeight = SettingsDimens.lineHeight;
            long letterSpacing = SettingsDimens.letterSpacing;
            TextStyleSpec style = new TextStyleSpec(textColor, fontSize, fontWeightStyle, letterSpacing, null, textAlign, 0, lineHeight, 16613240);
            // Passes the label's own change slot (`i2 & 14`) to the text call, combined with fixed
            // flags.
            ContentDrawer.text(str, new FloatFlagElement(1.0f, true), style, 0, false, 1, 0, null, composer2, (i2 & 14) | 1572864, 952);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope v = composer2.endRestartGroup();
        if (v != null) {
            // The restart lambda keeps all six arguments and the original `i`, so a rerun rebuilds
            // the row with the same inputs.
            v.block = new MultiCaseRestartLambda(str, z, composeContent, combinable, threeArgLambda, contentLambda2, i, (byte) 2);
        }
    }

    static {
        // `defaultColors` takes `surface` as its first color and `onSurface` for the next two. Its
        // last two are `onSurface` at 0.38 alpha, giving dimmed unchecked colors.
        ColorPalette palette = ColorTokens.palette;
        long c;
        defaultColors = new ComposeContent(ColorSpaceFlags.surface, c = ColorSpaceFlags.onSurface, c, ColorSpaceFlags.withAlpha(0.38f, c), ColorSpaceFlags.withAlpha(0.38f, c));
    }
}
