/*
 * Passes forEachDelta a single DecayDispatchLambda built from the scope and the decay target.
 */
package unnamed

private suspend fun scopedDeltaCollector(
    forEachDelta: suspend (DecayDispatchLambda) -> Unit,
    decayAnimation: DecayTarget,
    scope: DecayScope
) {
    forEachDelta(DecayDispatchLambda(scope, decayAnimation, 5.toByte()))
}
