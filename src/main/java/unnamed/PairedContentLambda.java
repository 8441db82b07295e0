/*
 * Renders one pane slot as a composable two-argument lambda, chosen by kind. Kind 0 renders the
 * primary slot, kind 1 the secondary, and any other kind wraps the tertiary slot in a padded box
 * layout node. Each branch reads the change flags to decide between running its body and skipping
 * to the end of its group.
 */
package unnamed;

/**
 * A two-argument lambda that renders one of the configured panes with the given content.
 */
public final class PairedContentLambda implements TwoArgLambda {

    public final byte kind;
    public final PaneSlots config;
    public final TwoArgLambda content;

    public PairedContentLambda(PaneSlots config, TwoArgLambda content, byte kind) {
        this.kind = kind;
        this.config = config;
        this.content = content;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Object first = arg1;
        Object second = arg2;
        boolean fallback = false;
        switch (kind) {
           case 0: {
              ComposerHandle composer = (ComposerHandle) first;
              int changed = ((Number) second).intValue();
              // fallback is always false, so shouldRun equals (changed & 3) != 2. For example,
              // changed = 2 gives false and changed = 3 gives true.
              boolean shouldRun = (changed & 3) != 2 ? true : fallback;
              // The lowest flag bit is passed separately to shouldExecute.
              int forced = changed & 1;
              ComposerState state = (ComposerState) composer;
              if (state.shouldExecute(forced, shouldRun)) {
                 // Renders the primary slot with its modifier, the shared content lambda and the
                 // constant flags 48.
                 GestureState.paneContent(config.primary, PaneModifiers.primary, content, state, 48);
              } else {
                 // Skipping keeps the pane output from the previous composition.
                 state.skipToGroupEnd();
              }

              return UnitValue.INSTANCE;
           }
           case 1: {
              ComposerHandle composer = (ComposerHandle) first;
              int changed = ((Number) second).intValue();
              boolean shouldRun = (changed & 3) != 2 ? true : fallback;
              int forced = changed & 1;
              ComposerState state = (ComposerState) composer;
              if (state.shouldExecute(forced, shouldRun)) {
                 GestureState.paneContent(config.secondary, PaneModifiers.secondary, content, state, 48);
              } else {
                 state.skipToGroupEnd();
              }

              return UnitValue.INSTANCE;
           }
           default: {
              ComposerHandle composer = (ComposerHandle) first;
              int changed = ((Number) second).intValue();
              boolean shouldRun = (changed & 3) != 2;
              int forced = changed & 1;
              ComposerState state = (ComposerState) composer;
              if (state.shouldExecute(forced, shouldRun)) {
                 // Pads the base modifier, with 16 as the first padding value, before it is
                 // materialized for the box node.
                 Combinable padded = ColorConverter.padding(ModifierRoot.base, 16.0F, 0.0F, 0.0F, 0.0F, 14);
                 BoxMeasurePolicy measurePolicy = ComposeDefaultsKt.styleFor(ColorDefaultsKt.topStartAlignment, false);
                 int keyHash = CoroutineLauncher.currentKeyHash(state);
                 CompositionContextRef localValues = state.getCurrentCompositionLocalMap();
                 Combinable composed = ModifierMaterializer.materialize(state, padded);
                 ComposeNodeCompanion.companion.getClass();
                 state.startReusableNode();
                 // On first composition a new layout node is created; on recomposition the
                 // existing node is reused.
                 if (state.inserting) {
                    state.createNode(ComposeNodeConstructors.layoutNode);
                 } else {
                    state.useNode();
                 }

                 ComposeNodeSetter.set(state, ColorDefaultsKt.setMeasurePolicy, measurePolicy);
                 ComposeNodeSetter.set(state, ColorDefaultsKt.setLocalValues, localValues);
                 ComposeNodeKey setKeyHash = ColorDefaultsKt.setKeyHash;
                 // The key hash is written only on insertion or when the remembered value no
                 // longer matches.
                 if (state.inserting || !BlendModeMapper.areEqual(state.rememberedValue(), keyHash)) {
                    ArrayUtils.applyKeyHash(keyHash, state, keyHash, setKeyHash);
                 }

                 ComposeNodeSetter.set(state, ColorDefaultsKt.setModifier, composed);
                 GestureState.paneContent(config.tertiary, PaneModifiers.tertiary, content, state, 48);
                 // end(true) closes the box node after its tertiary pane child has been emitted.
                 state.end(true);
              } else {
                 state.skipToGroupEnd();
              }

              return UnitValue.INSTANCE;
           }
        }
    }
}
