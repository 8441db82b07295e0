/*
 * Adds the source's result for each given cursor into a running sum that starts at zero.
 */
package unnamed

class SuspendFloatAccumulator(
    val slot: Int,
    val source: SuspendFloat,
) {
    var sum: Float = 0f

    suspend fun accumulate(cursor: Float) {
        sum += source(cursor)
    }
}
