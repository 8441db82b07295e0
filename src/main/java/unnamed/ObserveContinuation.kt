/*
 * Turns snapshot state read through the driver into a flow, filters it with distinctBy on a
 * FlowMapper key under the default equivalence, and passes the result to an ObserveCollector.
 */
package unnamed

internal suspend fun observeContinuation(driver: AnimationDriver) {

    val snapshot = SnapshotFlows.fromSnapshot(
        ObservedFlowSource(driver, 4.toByte())
    )

    val keySelector = FlowMapper(9.toByte())
    val distinct = FlowOps.distinctBy(
        snapshot,
        keySelector,
        FlowOps.defaultEquivalence
    )

    distinct.collect(
        ObserveCollector(driver, 1.toByte())
    )
}
