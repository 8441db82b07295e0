/*
 * Calls reset on the given PointerEventManager and does nothing more.
 */
package unnamed

internal fun resetContinuation(pointerEventManager: PointerEventManager) {

    pointerEventManager.reset()
}
