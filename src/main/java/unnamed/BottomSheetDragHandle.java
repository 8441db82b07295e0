/*
 * Composes a bottom-sheet drag handle: a box layout node holding a tooltip box whose label is the
 * localized drag-handle description and whose content is the supplied handle lambda. Placement
 * spacing is 4 dp converted to pixels and remembered between compositions. The body runs inside a
 * restart group, so the composer can re-run just this function with the same handle and flags.
 */
package unnamed;

import org.zenvira.kashcal.R;
import androidx.compose.animation.core.TweenSpec;

public abstract class BottomSheetDragHandle {
   /**
    * Shared tween spec built once at class load and exposed for other code to read.
    */
   public static final TweenSpec dragHandleSpec = AnimationSpecs.tween(300, 0, Easings.defaultEasing, 2);

   public static final void drawDragHandle(HandleContentLambda dragHandleColor, ComposerHandle composer, int changed) {
      ComposerState state = (ComposerState) composer;
      state.startRestartGroup(1033612924);
      // The body runs only when shouldExecute accepts the low flag bit and the test (changed &
      // 0x13) != 18. For example, changed = 0 gives 0 != 18, which is true; changed = 18 gives 18
      // != 18, which is false. Otherwise the previous output is kept by skipping to the group end.
      if (state.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
         String description = StringResources.stringResource(state, R.string.m3c_bottom_sheet_drag_handle_description);
         AlignmentValue alignment = ColorDefaultsKt.centerAlignment;
         // The modifier wraps the centre alignment, and the measure policy places children at the
         // top start.
         ReferenceWrapperNode modifier = new ReferenceWrapperNode(alignment);
         BoxMeasurePolicy measurePolicy = ComposeDefaultsKt.styleFor(ColorDefaultsKt.topStartAlignment, false);
         int keyHash = CoroutineLauncher.currentKeyHash(state);
         CompositionContextRef localValues = state.getCurrentCompositionLocalMap();
         Combinable composed = ModifierMaterializer.materialize(state, modifier);
         ComposeNodeCompanion.companion.getClass();
         state.startReusableNode();
         // On first composition a new layout node is created; on recomposition the existing node
         // is reused.
         if (state.inserting) {
            state.createNode(ComposeNodeConstructors.layoutNode);
         } else {
            state.useNode();
         }

         ComposeNodeSetter.set(state, ColorDefaultsKt.setMeasurePolicy, measurePolicy);
         ComposeNodeSetter.set(state, ColorDefaultsKt.setLocalValues, localValues);
         ComposeNodeKey setKeyHash = ColorDefaultsKt.setKeyHash;
         // The key hash is written only on insertion or when the remembered value no longer
         // matches, which avoids a redundant write on each recomposition.
         if (state.inserting || !BlendModeMapper.areEqual(state.rememberedValue(), keyHash)) {
            ArrayUtils.applyKeyHash(keyHash, state, keyHash, setKeyHash);
         }

         ComposeNodeSetter.set(state, ColorDefaultsKt.setModifier, composed);
         float width = LayoutDimens.minWidthDp;
         ShapeSpec shape = TooltipLayouts.shape;
         // Converts 4 dp to pixels for the current density. The placement object is rebuilt only
         // when that pixel value changes or nothing has been remembered yet.
         int spacing = ((DensityScale) state.consume(LocalCompositionProviders.localDensity)).roundToPx(4.0F);
         boolean spacingChanged = state.changed(spacing);
         Object placement = state.rememberedValue();
         if (spacingChanged || placement == ComposerEmpty.VALUE) {
            placement = new TooltipPlacement(spacing);
            state.updateRememberedValue(placement);
         }

         TooltipLayouts.tooltipBox((TooltipPlacement) placement,
               ComposableLambdas.rememberLambda(2059851063, new DragHandleLabel(description, (byte) 0), state),
               TooltipLayouts.rememberTooltipState(0, state, 7), null, false, dragHandleColor, state, 100663344);
         // end(true) closes the reusable node started above, after its tooltip child has been
         // emitted.
         state.end(true);
      } else {
         state.skipToGroupEnd();
      }

      RestartScope scope = state.endRestartGroup();
      // The restart scope is null when the composer recorded none. Otherwise its block re-invokes
      // this function with the same colour lambda and flags.
      if (scope != null) {
         scope.updateBlock = new RestartBlock(dragHandleColor, changed, (byte) 4);
      }

   }
}
