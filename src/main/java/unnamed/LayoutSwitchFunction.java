/*
 * Composable content function whose kind picks the modifier for one layout node that wraps
 * content. invoke takes a Composer and the changed flags. When composerImpl.R accepts them, it
 * builds a measure policy from the default alignment, computes the composite key hash, reads the
 * local map and materializes the modifier. It then emits the node, sets its properties and passes
 * content to ArrayUtils.finishNode; otherwise it skips to the group end. Kinds 0 to 3 differ only
 * in their modifier, while 4, 5 and any other value use the bare base modifier.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutSwitchFunction implements Function2 {

    /**
     * Selects the switch branch in invoke: 0 to 5 have their own case, and every other value takes
     * the default, which builds the same node as 4 and 5.
     */
    public final byte kind;

    /**
     * Composed inside the emitted node by finishNode in every case.
     */
    public final Function2 content;

    /**
     * Arguments come in the order content then kind, the reverse of the field order.
     */
    public LayoutSwitchFunction(Function2 content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * Returns Unit whether the node is emitted or skipped; obj must be a ComposerImpl and obj2 a
     * Number, or the casts fail.
     */
    @Override // unnamed.Function2

    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        // CenterAlignment2.INSTANCE is the starting modifier for kinds 0, 2 and 3 and the whole
        // modifier for 4, 5 and default; kind 1 does not use it.
        CenterAlignment2 baseModifier = CenterAlignment2.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // The same factory is passed to k in every kind when S is set.
        ComposeNodeFactory composeNodeFactory = LayoutNodeFactories.CONSTRUCTOR;
        Function2 function2 = this.content;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low two bits of changed decide whether to compose: a value equal to 2 turns
                // it off, so changed 2 or 6 gives false while 0, 1 or 3 gives true. Bit 0 is
                // passed on separately as force.
                int changed = ((Number) obj2).intValue();
                boolean shouldCompose = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // R receives both values, and its result decides between emitting the node and
                // calling skipToGroupEnd.
                if (composerImpl.R(force, shouldCompose)) {
                    // Kind 0 wraps the base modifier with the PLAIN slot decoration, then chains a
                    // ReferenceWrapperNode holding startAlignment after it.
                    UiModifier decorated = LayoutSlot.of(baseModifier, SlotDecorations.PLAIN);
                    BoxAlignment startAlignment = ColorDefaultsKt.startAlignment;
                    UiModifier modifier = decorated.then(new ReferenceWrapperNode(startAlignment));
                    // The measure policy comes from the default alignment with false in every
                    // kind, so only the modifier varies between kinds.
                    LayoutPolicy styleFor = ComposeDefaultsKt.styleFor(ColorDefaultsKt.defaultAlignment, false);
                    // The key hash, local map and materialized modifier are all read before the
                    // node sequence starts, then written to the node below.
                    int keyHash = CoroutineLauncher.compositeKeyHash(composerImpl);
                    CompositionContextRef compositionContextRef = composerImpl.getCurrentCompositionLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composerImpl, modifier);
                    // The sequence is fixed: f0 first, then either k with the node factory when S
                    // is set or p0 otherwise, then the setters.
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(composeNodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    // Properties are set in the order measure policy, local map, key hash,
                    // modifier, the same in every kind.
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setMeasurePolicy, styleFor);
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setLocalMap, compositionContextRef);
                    ComposeNodeKey composeNodeKey = ColorDefaultsKt.setCompositeKeyHash;
                    // The key hash is written only when S is set or O() returns a value unequal to
                    // keyHash; when S is clear and the values match, the update is skipped.
                    if (composerImpl.S || !BlendModeMapper.areEqual(composerImpl.O(), keyHash)) {
                        ArrayUtils.updateKey(keyHash, composerImpl, keyHash, composeNodeKey);
                    }
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setModifier, materialized);
                    // Content is composed last, after every property of the node has been set.
                    ArrayUtils.finishNode(0, function2, composerImpl, true);
                } else {
                    // When R declines, neither the node nor content is emitted in this call.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 1 never reads the base modifier; a weight element replaces it.
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                boolean shouldCompose = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(force, shouldCompose)) {
                    // A FloatFlagElement(1.0f, false) with the WEIGHTED decoration comes first,
                    // followed by the same ReferenceWrapperNode as in kind 0.
                    UiModifier decorated = LayoutSlot.of(new FloatFlagElement(1.0f, false), SlotDecorations.WEIGHTED);
                    BoxAlignment startAlignment = ColorDefaultsKt.startAlignment;
                    UiModifier modifier = decorated.then(new ReferenceWrapperNode(startAlignment));
                    LayoutPolicy styleFor = ComposeDefaultsKt.styleFor(ColorDefaultsKt.defaultAlignment, false);
                    int keyHash = CoroutineLauncher.compositeKeyHash(composerImpl);
                    CompositionContextRef compositionContextRef = composerImpl.getCurrentCompositionLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composerImpl, modifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(composeNodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setMeasurePolicy, styleFor);
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setLocalMap, compositionContextRef);
                    ComposeNodeKey composeNodeKey = ColorDefaultsKt.setCompositeKeyHash;
                    if (composerImpl.S || !BlendModeMapper.areEqual(composerImpl.O(), keyHash)) {
                        ArrayUtils.updateKey(keyHash, composerImpl, keyHash, composeNodeKey);
                    }
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setModifier, materialized);
                    ArrayUtils.finishNode(0, function2, composerImpl, true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Kinds 2 to 5 add no ReferenceWrapperNode, so startAlignment is not read.
            case 2: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                boolean shouldCompose = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(force, shouldCompose)) {
                    // Kind 2 passes the base modifier through SizeModifiers.sized with
                    // Spacing.MEDIUM and 0.0f.
                    UiModifier modifier = SizeModifiers.sized(baseModifier, Spacing.MEDIUM, 0.0f, 2);
                    LayoutPolicy styleFor = ComposeDefaultsKt.styleFor(ColorDefaultsKt.defaultAlignment, false);
                    int keyHash = CoroutineLauncher.compositeKeyHash(composerImpl);
                    CompositionContextRef compositionContextRef = composerImpl.getCurrentCompositionLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composerImpl, modifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(composeNodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setMeasurePolicy, styleFor);
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setLocalMap, compositionContextRef);
                    ComposeNodeKey composeNodeKey = ColorDefaultsKt.setCompositeKeyHash;
                    if (composerImpl.S || !BlendModeMapper.areEqual(composerImpl.O(), keyHash)) {
                        ArrayUtils.updateKey(keyHash, composerImpl, keyHash, composeNodeKey);
                    }
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setModifier, materialized);
                    ArrayUtils.finishNode(0, function2, composerImpl, true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                boolean shouldCompose = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(force, shouldCompose)) {
                    // Kind 3 matches kind 2 except for Spacing.LARGE.
                    UiModifier modifier = SizeModifiers.sized(baseModifier, Spacing.LARGE, 0.0f, 2);
                    LayoutPolicy styleFor = ComposeDefaultsKt.styleFor(ColorDefaultsKt.defaultAlignment, false);
                    int keyHash = CoroutineLauncher.compositeKeyHash(composerImpl);
                    CompositionContextRef compositionContextRef = composerImpl.getCurrentCompositionLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composerImpl, modifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(composeNodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setMeasurePolicy, styleFor);
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setLocalMap, compositionContextRef);
                    ComposeNodeKey composeNodeKey = ColorDefaultsKt.setCompositeKeyHash;
                    if (composerImpl.S || !BlendModeMapper.areEqual(composerImpl.O(), keyHash)) {
                        ArrayUtils.updateKey(keyHash, composerImpl, keyHash, composeNodeKey);
                    }
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setModifier, materialized);
                    ArrayUtils.finishNode(0, function2, composerImpl, true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                boolean shouldCompose = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(force, shouldCompose)) {
                    LayoutPolicy styleFor = ComposeDefaultsKt.styleFor(ColorDefaultsKt.defaultAlignment, false);
                    int keyHash = CoroutineLauncher.compositeKeyHash(composerImpl);
                    CompositionContextRef compositionContextRef = composerImpl.getCurrentCompositionLocalMap();
                    // The base modifier is materialized unchanged, with no decoration or sizing.
                    UiModifier materialized = ModifierMaterializer.materialize(composerImpl, baseModifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(composeNodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setMeasurePolicy, styleFor);
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setLocalMap, compositionContextRef);
                    ComposeNodeKey composeNodeKey = ColorDefaultsKt.setCompositeKeyHash;
                    if (composerImpl.S || !BlendModeMapper.areEqual(composerImpl.O(), keyHash)) {
                        ArrayUtils.updateKey(keyHash, composerImpl, keyHash, composeNodeKey);
                    }
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setModifier, materialized);
                    ArrayUtils.finishNode(0, function2, composerImpl, true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                boolean shouldCompose = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(force, shouldCompose)) {
                    // Same node and modifier as kind 4.
                    LayoutPolicy styleFor = ComposeDefaultsKt.styleFor(ColorDefaultsKt.defaultAlignment, false);
                    int keyHash = CoroutineLauncher.compositeKeyHash(composerImpl);
                    CompositionContextRef compositionContextRef = composerImpl.getCurrentCompositionLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composerImpl, baseModifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(composeNodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setMeasurePolicy, styleFor);
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setLocalMap, compositionContextRef);
                    ComposeNodeKey composeNodeKey = ColorDefaultsKt.setCompositeKeyHash;
                    if (composerImpl.S || !BlendModeMapper.areEqual(composerImpl.O(), keyHash)) {
                        ArrayUtils.updateKey(keyHash, composerImpl, keyHash, composeNodeKey);
                    }
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setModifier, materialized);
                    ArrayUtils.finishNode(0, function2, composerImpl, true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Any kind outside 0 to 5, including negative bytes, ends up here with the same
                // node as kinds 4 and 5.
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                boolean shouldCompose = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(force, shouldCompose)) {
                    LayoutPolicy styleFor = ComposeDefaultsKt.styleFor(ColorDefaultsKt.defaultAlignment, false);
                    int keyHash = CoroutineLauncher.compositeKeyHash(composerImpl);
                    CompositionContextRef compositionContextRef = composerImpl.getCurrentCompositionLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composerImpl, baseModifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(composeNodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setMeasurePolicy, styleFor);
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setLocalMap, compositionContextRef);
                    ComposeNodeKey composeNodeKey = ColorDefaultsKt.setCompositeKeyHash;
                    if (composerImpl.S || !BlendModeMapper.areEqual(composerImpl.O(), keyHash)) {
                        ArrayUtils.updateKey(keyHash, composerImpl, keyHash, composeNodeKey);
                    }
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setModifier, materialized);
                    ArrayUtils.finishNode(0, function2, composerImpl, true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
