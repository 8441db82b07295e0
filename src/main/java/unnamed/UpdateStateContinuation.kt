/*
 * Stops the animation, then sets both current and target state to the clamped value.
 */
package unnamed

public inline fun AnimatableValue.updateState(targetValue: Any?) {
    stopAnimation()
    val upToDate = clampValue(targetValue)
    internalState.valueState.value = upToDate
    targetState.value = upToDate
}
