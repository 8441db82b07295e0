/*
 * Emits the finish interaction to the start thumb's source while the start is dragged, otherwise
 * to the end's.
 */
package unnamed

suspend fun rangeSliderFinishCoroutine(rangeSliderLogic: RangeSliderLogic, draggingStart: BooleanHolder, finishInteraction: FinishInteractionCallback) {
    ((if (draggingStart.element) rangeSliderLogic.startInteraction else rangeSliderLogic.endInteraction) as DefaultInteractionSource).emit(finishInteraction);
}
