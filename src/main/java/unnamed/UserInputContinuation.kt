/*
 * Stops any scroll on the state at UserInput priority; the state must also be an Expandable or the
 * cast throws.
 */
package unnamed

suspend fun userInput(state: Scrollable) {
	(state as Expandable).stopScroll(MutatePriority.UserInput)
}
