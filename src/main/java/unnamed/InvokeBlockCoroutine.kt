/*
 * Runs the suspend block with this Connection as its receiver.
 */
package unnamed

suspend fun <T> Connection.invokeBlock(block: suspend Connection.() -> T): T = block(this)
