package unnamed

// Runs the tap handling for the pressed offset only when an interaction source is present.
class TapGestureHandler(private val interactionSource: InteractionSource2?, private val animator: Animator) {
    suspend operator fun invoke(scope: PointerInputScope, offset: Event2) {
        val packed = offset.packedValue
        // With a null interaction source the offset is ignored and no tap detection starts.
        interactionSource?.let { source ->
            ReceiverGuard.runScoped {
                detectTapAndPress(scope, animator, packed, source)
            }
        }
    }
}
