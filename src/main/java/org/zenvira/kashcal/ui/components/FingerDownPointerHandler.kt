/*
 * Feeds Compose pointer input to FingerDownCollector, whose endless loop runs within a single
 * awaitPointerEventScope.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input handler that runs [FingerDownCollector] inside an await-pointer-event scope.
 */
internal class FingerDownPointerHandler(
    private val isFingerDown: MutableState<Boolean>,
    private val gestureStartedInTextField: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val collector = FingerDownCollector(isFingerDown, gestureStartedInTextField)
        awaitPointerEventScope {
            // with brings the collector's extension function into the pointer-event scope.
            with(collector) { trackFingerDown() }
        }
    }
}
