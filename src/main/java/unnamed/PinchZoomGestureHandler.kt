/*
 * Waits for a first pointer down, then reads initial-pass pointer events until no pointer is
 * pressed, turning changes in the two-finger centroid size into scale updates. Until zooming
 * starts, per-event ratios are multiplied into an accumulated scale. Once that crosses the touch
 * slop, a tracker is created from the controller's current scale and callback, and later ratios go
 * straight through it. The controller is told about a new scale only when it differs from the last
 * one reported.
 */
package unnamed

import kotlin.math.abs

/**
 * Handles pinch-to-zoom gestures with incremental scale tracking.
 */
class PinchZoomGestureHandler(
    private val controller: ZoomController,
    private val touchSlop: Float
) {
    suspend fun detect(scope: CoroutineOwner) {
        GestureWaits.awaitFirstDown(scope, false, PointerEventPass.Initial)
        var zoomTracker: ScaleTracker? = null
        // Seeded from the controller, so a first callback result equal to the current scale
        // triggers no notification.
        var lastScale = (controller.scaleProvider() as Number).toFloat()
        var accumulatedScale = 1f

        do {
            val event = (scope as PointerEventReader).awaitPointerEvent(PointerEventPass.Initial)
            val changes = event.changes

            // With fewer than two pressed pointers the event is skipped, but the loop keeps
            // running while any pointer stays down.
            if (changes.count { it.pressed } >= 2) {
                val centroidSize = AndroidStubs.calculateCentroidSize(event, true)
                val previousCentroidSize = AndroidStubs.calculateCentroidSize(event, false)
                // A zero size on either side gives a ratio of 1, which avoids dividing by zero.
                // Example: a current size of 220 and a previous size of 200 give 1.1.
                val pinchScale = if (centroidSize == 0f || previousCentroidSize == 0f) {
                    1f
                } else {
                    centroidSize / previousCentroidSize
                }

                val tracker = zoomTracker
                val currentScale: Float? = if (tracker != null) {
                    val newScale = (tracker.callback(tracker.value * pinchScale) as Number).toFloat()
                    tracker.value = newScale
                    newScale
                } else {
                    accumulatedScale *= pinchScale
                    val totalZoom = AndroidStubs.calculateCentroidSize(event, false)
                    // Sizes below 48 are raised to 48. Example: an accumulated scale of 1.2 with a
                    // size of 150 gives a delta of 0.2 × 150 = 30, while the same scale with a
                    // size of 20 gives 0.2 × 48 = 9.6.
                    val size = if (totalZoom < 48f) 48f else totalZoom
                    val zoomDelta = abs(1f - accumulatedScale) * size

                    // Zooming starts only once the accumulated change passes the touch slop
                    if (zoomDelta > touchSlop) {
                        val initialScale = (controller.scaleProvider() as Number).toFloat()
                        val callback = controller.scaleCallback

                        val newTracker = ScaleTracker(callback, initialScale)
                        zoomTracker = newTracker
                        // The tracker starts from the controller's scale times the whole
                        // accumulated ratio, so the pinch made while inside the slop is not
                        // dropped.
                        val newScale = (callback(newTracker.value * accumulatedScale) as Number).toFloat()
                        newTracker.value = newScale
                        newScale
                    } else {
                        null
                    }
                }

                if (currentScale != null) {
                    // Changes are reset only on events that produced a scale, so events still
                    // inside the slop leave them untouched.
                    changes.forEach { it.reset() }

                    // Exact float comparison: a callback that clamps to the same value produces no
                    // further onScaleChanged calls.
                    if (currentScale != lastScale) {
                        controller.onScaleChanged(currentScale)
                        lastScale = currentScale
                    }
                }
            }
        } while (changes.any { it.pressed })
    }
}
