/*
 * Collects owner.upstream into one CollectBlock, which holds a fresh ValueRef for the whole
 * collection.
 */
package unnamed

internal suspend fun flowCollectContinuation2(
    scope: LaunchScope,
    owner: FlowOwner,
    collector: ValueCollector
) {
    val holder = ValueRef()

    val block = CollectBlock(holder, scope, owner, collector)
    owner.upstream.collect(block)
}
