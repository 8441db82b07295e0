package org.zenvira.kashcal.ui.components.weekview

import androidx.compose.animation.core.animate
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import java.time.LocalDate
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Pinch driver for the time grid.
 *
 * Classifies a two-finger pinch as either a **sideways stretch** (visible-days change) or a
 * **vertical zoom** (hour-height change), live-updates the matching preview state, and on
 * release of a sideways pinch commits the new day count or springs the stretch back.
 */
internal class PinchPointerHandler(
    private val scrollState: ScrollState,
    private val pinchSwitchRunning: () -> Boolean,
    private val touchSlop: Float,
    private val pinchPivot: MutableFloatState,
    private val pinchStretch: MutableFloatState,
    private val density: Density,
    private val localViewportHeight: Float,
    private val totalHours: Int,
    private val onHourHeightChange: (Float) -> Unit,
    private val stretchScope: CoroutineScope,
    private val pendingZoomScrollPx: MutableState<Float?>,
    private val currentHourHeightPx: State<Float>,
    private val dragState: MutableState<DragState>,
    private val springBack: MutableState<Job?>,
    private val currentVisibleDates: State<List<LocalDate>>,
    private val currentIsRtl: State<Boolean>,
    private val currentVisibleDays: State<Int>,
    private val currentOnPinchCommit: State<(Int, LocalDate, () -> Unit) -> Unit>,
    private val timeColumnWidthPx: Float
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // PointerInputScope is itself a Density, so this is the scope's scale factor, used to
        // convert the dp minimum span to pixels.
        val minSpanPx = this.density * PINCH_MIN_SPAN
        // Keeps the grid's Density, because inside this scope the name density means the scope's
        // Float.
        val gridDensity = this@PinchPointerHandler.density
        awaitEachGesture {
            // The Initial pass lets this handler see touches before child elements, and
            // requireUnconsumed = false starts the gesture even when a child has already consumed
            // the down.
            awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            // Set once two or more pointers lift in the same event; blocks the sideways commit.
            var multiLift = false
            // Scroll target tracked across the zoom, seeded from a pending compensation if any.
            var zoomScroll = pendingZoomScrollPx.value ?: scrollState.value.toFloat()
            var zoomHourHeightPx = currentHourHeightPx.value
            // Spans at the first two-finger event; the axis is classified against them.
            var gateX = -1f
            var gateY = -1f
            var stretchAnchorDate: LocalDate? = null
            var axis: PinchAxis? = null
            var stretchRatio = 1f
            do {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                val changes = event.changes
                // Two or more fingers lifting in one event cancels the day-count commit.
                if (changes.count { it.previousPressed && !it.pressed } >= 2) {
                    multiLift = true
                }
                // Single-finger events, an active drag or a running day-count switch leave the
                // gesture unhandled here, but the loop still runs until every finger is up.
                if (changes.count { it.pressed } >= 2 &&
                    !dragState.value.isDragging && !pinchSwitchRunning()
                ) {
                    val pressed = changes.filter { it.pressed }
                    val spanX = pressed.maxOf { it.position.x } - pressed.minOf { it.position.x }
                    val spanY = pressed.maxOf { it.position.y } - pressed.minOf { it.position.y }
                    // Spans are never negative, so the -1 sentinel means the baseline is captured
                    // once, on the first two-finger event.
                    if (gateX < 0f) {
                        gateX = spanX
                        gateY = spanY
                    }
                    var activeAxis = axis
                    if (activeAxis == null) {
                        // Below slop: no axis yet, wait for the next event.
                        activeAxis = pinchAxis(gateX, gateY, spanX, spanY, touchSlop) ?: continue
                        if (activeAxis == PinchAxis.SIDEWAYS) {
                            // Cancel an in-flight spring-back before stretching again.
                            springBack.value?.cancel()
                            // Pivot and anchor date are fixed once, at classification.
                            val centroidX = event.calculateCentroid(useCurrent = true).x
                            // Gives the pivot as a fraction of the width. For example, a centroid
                            // at 300 on a 1200 px grid gives 0.25.
                            pinchPivot.floatValue = (centroidX / size.width).coerceIn(0f, 1f)
                            // The hour column (at the start edge) shares this box: the day columns are the rest.
                            stretchAnchorDate = pinchAnchorDate(
                                currentVisibleDates.value, centroidX - if (currentIsRtl.value) 0f else timeColumnWidthPx,
                                size.width - timeColumnWidthPx, currentIsRtl.value)
                        }
                    }
                    // Consuming during the Initial pass keeps children from also scrolling or
                    // tapping once an axis is chosen.
                    changes.forEach { it.consume() }
                    when (activeAxis) {
                        PinchAxis.SIDEWAYS -> {
                            stretchRatio = spreadRatio(gateX, spanX, minSpanPx)
                            pinchStretch.floatValue = previewScaleX(currentVisibleDays.value, stretchRatio)
                        }
                        else -> {
                            // Vertical pinch: zoom the hour height, or pan the grid when the span is steady.
                            val zoom = event.calculateZoom()
                            val pan = event.calculatePan()
                            // Zoom changes within 0.1% are treated as jitter, and the event is
                            // handled as a pan instead.
                            if (abs(zoom - 1f) > 0.001f) {
                                // Hour height stays between 30 and 150 dp. At density 2 that is 60
                                // to 300 px.
                                val zoomed = (zoomHourHeightPx * zoom).coerceIn(
                                    gridDensity.density * 30f,
                                    gridDensity.density * 150f,
                                )
                                // At a clamp bound the height no longer changes, so the scroll is
                                // not recomputed.
                                if (abs(zoomed - zoomHourHeightPx) > 0.01f) {
                                    zoomScroll = WeekViewUtils.resolveZoomScrollPx(
                                        zoomScroll,
                                        localViewportHeight,
                                        zoomHourHeightPx,
                                        zoomed,
                                        totalHours,
                                        pan.y
                                    )
                                    // The callback takes dp, not px.
                                    onHourHeightChange(zoomed / gridDensity.density)
                                    // dispatchRawDelta is relative, so this moves by the gap to
                                    // the target.
                                    scrollState.dispatchRawDelta(zoomScroll - scrollState.value)
                                    // The next gesture seeds its scroll target from this value.
                                    pendingZoomScrollPx.value = zoomScroll
                                    zoomHourHeightPx = zoomed
                                }
                            } else if (abs(pan.y) > 0.5f) {
                                // Fingers moving down (positive pan.y) scroll the content up.
                                scrollState.dispatchRawDelta(-pan.y)
                                zoomScroll -= pan.y
                                if (zoomScroll < 0f) {
                                    zoomScroll = 0f
                                }
                                val pending = pendingZoomScrollPx.value
                                if (pending != null) {
                                    pendingZoomScrollPx.value = (pending - pan.y).coerceAtLeast(0f)
                                }
                            }
                        }
                    }
                    // The axis stays locked for the rest of the gesture.
                    axis = activeAxis
                }
            } while (changes.any { it.pressed })
            // Pinch ended (every finger up): commit the sideways stretch or spring it back.
            if (axis == PinchAxis.SIDEWAYS) {
                // A null result means no new day count, and the stretch springs back.
                var targetDays: Int? = nextVisibleDays(currentVisibleDays.value, stretchRatio)
                if (multiLift) {
                    targetDays = null
                }
                val anchorDate = stretchAnchorDate
                if (targetDays != null && anchorDate != null) {
                    val onPinchCommit = currentOnPinchCommit.value
                    // The caller receives the reset so it can clear the stretch when it applies
                    // the change.
                    onPinchCommit(targetDays, anchorDate) { pinchStretch.floatValue = 1f }
                } else {
                    // The job is kept so the next sideways pinch can cancel it.
                    springBack.value = stretchScope.launch {
                        // Spring the stretch preview back to identity.
                        animate(initialValue = pinchStretch.floatValue, targetValue = 1f) { value, _ ->
                            pinchStretch.floatValue = value
                        }
                    }
                }
            }
        }
    }
}
