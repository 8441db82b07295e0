/*
 * True for every stage except START.
 */
package unnamed

internal fun Stage.isNotStart(): Boolean = this != Stage.START
