/*
 * Moves a sheet between the Hidden, PartiallyExpanded and Expanded positions by delegating to an
 * anchored drag state. Each move first asks confirmValueChange whether the target is allowed, and
 * a false answer finishes at once without animating. animateTo starts an anchored drag toward the
 * target and passes on the coroutine-suspended marker, otherwise yielding Unit. When
 * skipPartiallyExpanded is true, starting at PartiallyExpanded is rejected and partialExpand
 * fails.
 */
package unnamed;

import java.util.Map;

public final class SheetState {
   public final AnchorDragState anchoredDraggableState;
   public final Callback confirmValueChange;
   public final boolean skipPartiallyExpanded;
   public Payload expandedOffset;
   public Payload partiallyExpandedOffset;
   public Payload currentOffset;

   public SheetState(boolean skipPartiallyExpanded, NullaryFunction thresholdProvider, NullaryFunction dragSettingsProvider, SheetPosition initialValue, Callback confirmValueChange) {
      this.skipPartiallyExpanded = skipPartiallyExpanded;
      this.confirmValueChange = confirmValueChange;
      // Rejects PartiallyExpanded as the initial value when that position is skipped, before any
      // state is built.
      if (skipPartiallyExpanded && initialValue == SheetPosition.PartiallyExpanded) {
         CoroutineErrors.throwIllegalArgument("The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true.");
         throw null;
      } else {
         this.currentOffset = SheetOffsets.INITIAL;
         // The drag state gets the initial value, a positional threshold built from
         // thresholdProvider, the drag settings, a dispatcher bound to this sheet, and the same
         // confirm callback.
         this.anchoredDraggableState = new AnchorDragState(initialValue, new PositionalThreshold(thresholdProvider, (byte)11), dragSettingsProvider, new TaskDispatcher(this, (byte)14), confirmValueChange);
         this.expandedOffset = CalendarBackupUi.newZeroBuffer();
         this.partiallyExpandedOffset = CalendarBackupUi.newZeroBuffer();
      }
   }

   /**
    * Reads the current anchor offset before the drag starts and hands it, with the offset spec, to
    * the drag block. COROUTINE_SUSPENDED is returned unchanged so the caller suspends; any other
    * result becomes Unit.
    */
   public static Object animateTo(SheetState sheetState, SheetPosition target, Payload offsetSpec, SuspendFrame frame) {
      float offset = sheetState.anchoredDraggableState.anchors.getOffset();
      AnchorDragState dragState = sheetState.anchoredDraggableState;
      AnimateToBlock block = new AnimateToBlock(sheetState, offset, offsetSpec, null);
      Object result = dragState.anchoredDrag(target, DragPriority.Default, block, frame);
      return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
   }

   public final Object expand(SuspendFrame frame) {
      Callback confirm = this.confirmValueChange;
      SheetPosition target = SheetPosition.Expanded;
      Object result;
      // The short-circuit skips animateTo entirely when confirmValueChange returns false.
      if (((Boolean)confirm.invoke(target)).booleanValue() && (result = animateTo(this, target, this.expandedOffset, frame)) == SuspendMarker.COROUTINE_SUSPENDED) {
         return result;
      } else {
         result = UnitValue.INSTANCE;
         return result;
      }
   }

   public final SheetPosition getCurrentValue() {
      return (SheetPosition)this.anchoredDraggableState.currentValue.getValue();
   }

   public final Object hide(SuspendFrame frame) {
      Callback confirm = this.confirmValueChange;
      SheetPosition target = SheetPosition.Hidden;
      Object result;
      if (((Boolean)confirm.invoke(target)).booleanValue() && (result = animateTo(this, target, this.partiallyExpandedOffset, frame)) == SuspendMarker.COROUTINE_SUSPENDED) {
         return result;
      } else {
         result = UnitValue.INSTANCE;
         return result;
      }
   }

   public final boolean isVisible() {
      // Any current value other than Hidden counts as visible, including PartiallyExpanded.
      return this.anchoredDraggableState.currentValue.getValue() != SheetPosition.Hidden;
   }

   public final Object partialExpand(SuspendFrame frame) {
      // When the partial position is skipped, this raises an error without consulting
      // confirmValueChange.
      if (!this.skipPartiallyExpanded) {
         SheetPosition target = SheetPosition.PartiallyExpanded;
         if (((Boolean)this.confirmValueChange.invoke(target)).booleanValue()) {
            Object result = animateTo(this, target, this.partiallyExpandedOffset, frame);
            if (result == SuspendMarker.COROUTINE_SUSPENDED) {
               return result;
            }
         }

         return UnitValue.INSTANCE;
      } else {
         CoroutineErrors.error("Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function.");
         return null;
      }
   }

   public final Object show(SuspendFrame frame) {
      Map anchors = this.anchoredDraggableState.getAnchorSnapshot().values;
      SheetPosition partial = SheetPosition.PartiallyExpanded;
      SheetPosition target = partial;
      // Prefers PartiallyExpanded but falls back to Expanded when the current anchors lack it. For
      // example, anchors {Hidden, Expanded} give Expanded.
      if (!anchors.containsKey(partial)) {
         target = SheetPosition.Expanded;
      }

      Object result;
      if (((Boolean)this.confirmValueChange.invoke(target)).booleanValue() && (result = animateTo(this, target, this.expandedOffset, frame)) == SuspendMarker.COROUTINE_SUSPENDED) {
         return result;
      } else {
         result = UnitValue.INSTANCE;
         return result;
      }
   }
}
