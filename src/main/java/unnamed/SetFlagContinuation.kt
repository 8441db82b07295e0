/*
 * Runs the transform, sets the AtomicBoolean held in the result's frozenRef to true and returns
 * the result, which must be a MutableSnapshotData or the cast throws.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

suspend fun setFlag(data: SnapshotData, transform: suspend (SnapshotData) -> SnapshotData): SnapshotData {
	val result = transform(data)
	val flag = (result as MutableSnapshotData).frozenRef.value as AtomicBoolean
	flag.set(true)
	return result
}
