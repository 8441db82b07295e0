/*
 * Wraps the new version, data and update flag with the caller's scope in a CacheUpdateTask run
 * through AwaitHelper.runScoped.
 */
package unnamed

public class CacheUpdateLambda(
    private val owner: CounterOwner,
    private val newVersion: CacheVersion,
    private val newData: Any?,
    private val updateCache: Boolean
) {
    public suspend fun invoke(scope: CacheScope) {
        AwaitHelper.runScoped(CacheUpdateTask(newVersion, owner, scope, newData, updateCache))
    }
}
