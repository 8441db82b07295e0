/*
 * Detects taps in the pointer input scope and routes each one to a TapHandler.
 */
package unnamed

suspend fun PointerInputCoroutine2(pointerInput: PointerInputScope, manager: PointerEventManager) {
            pointerInput.detectTapGestures(onTap = TapHandler(manager, 1.toByte()))
        }
