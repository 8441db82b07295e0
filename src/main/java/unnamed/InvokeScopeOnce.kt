/*
 * Calls reset on the given animatable, whatever its value and vector types.
 */
package unnamed

suspend fun invokeScopeOnce(it: AnimatableValue<*, *>) {
  it.reset()
}
