/*
 * Works as a composable two-argument lambda that calls a three-argument content lambda. Kind 0
 * calls it directly with DefaultScope and flags 0. Any other kind first emits a column layout node
 * with top arrangement and start alignment, then calls the content inside it with a different
 * scope and flags 6 before closing the node.
 */
package unnamed;

/**
 * A two-argument lambda that invokes the given content inside a scope.
 */
public final class SwitchableContent implements TwoArgLambda {

    public final byte kind;
    public final ThreeArgLambda content;

    public SwitchableContent(ThreeArgLambda content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Object first = arg1;
        Object second = arg2;
        switch (kind) {
           case 0: {
              ComposerHandle composer = (ComposerHandle) first;
              int changed = ((Number) second).intValue();
              // The body runs unless the low two flag bits equal 2, so changed = 2 allows a skip
              // and changed = 0 does not.
              boolean shouldRun = (changed & 3) != 2;
              int forced = changed & 1;
              ComposerState state = (ComposerState) composer;
              if (state.shouldExecute(forced, shouldRun)) {
                 content.invoke(DefaultScope.INSTANCE, state, 0);
              } else {
                 // Skipping keeps the content from the previous composition.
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
                 // The column measure policy is obtained through the composer and then attached to
                 // the node below.
                 ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ArrangementSpecs.top, ColorDefaultsKt.startAlignment, state, 0);
                 int keyHash = CoroutineLauncher.currentKeyHash(state);
                 CompositionContextRef localValues = state.getCurrentCompositionLocalMap();
                 Combinable composed = ModifierMaterializer.materialize(state, ModifierRoot.base);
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
                 // Constant flags 6 are passed to the content inside the column.
                 Integer flags = 6;
                 content.invoke(ScaledModifierFactory.INSTANCE, state, flags);
                 // end(true) closes the column node after its content has been emitted.
                 state.end(true);
              } else {
                 state.skipToGroupEnd();
              }
              return UnitValue.INSTANCE;
           }
        }
    }
}
