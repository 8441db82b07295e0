package org.zenvira.kashcal.ui.components.weekview

import java.time.LocalDate
import kotlin.math.abs

/** Spread ratio at or below which a pinch switches to the next wider step (more visible days). */
internal const val PINCH_MORE_DAYS_RATIO = 0.75f

/** Spread ratio at or above which a pinch switches to the next narrower step (fewer visible days). */
internal const val PINCH_FEWER_DAYS_RATIO = 1.30f

/** How strongly the spread ratio is turned into a horizontal preview scale. */
internal const val PINCH_PREVIEW_FACTOR = 0.35f

/** Largest preview scale deviation from 1 while a further step exists. */
internal const val PINCH_PREVIEW_CAP = 0.10f

/** Largest preview scale deviation from 1 when pinching past the last step (Day or Week). */
internal const val PINCH_PREVIEW_END_CAP = 0.05f

/**
 * The step that `visibleDays` pinches to for [spreadRatio], or null when there is nowhere to go.
 * Steps are Day <-> three-day <-> Week; between the two ratios the current step holds.
 */
internal fun nextVisibleDays(visibleDays: Int, spreadRatio: Float): Int? = when {
    // The two thresholds never overlap, so the order of these branches does not matter.
    spreadRatio >= PINCH_FEWER_DAYS_RATIO -> when (visibleDays) {
        3 -> 1
        7 -> 3
        else -> null
    }
    spreadRatio <= PINCH_MORE_DAYS_RATIO -> when (visibleDays) {
        1 -> 3
        3 -> 7
        else -> null
    }
    else -> null
}

/** Maps the pinch centroid x within the day columns to the visible date under it, mirrored for RTL. */
internal fun pinchAnchorDate(
    visibleDates: List<LocalDate>,
    centroidX: Float,
    columnsWidth: Float,
    isRtl: Boolean
): LocalDate {
    val last = visibleDates.size - 1
    // Maps the centroid to a column index and clamps it, so a centroid on the right edge or
    // outside still picks an end date. With 7 dates over 700 px, x = 350 gives 3.5, which becomes
    // index 3. visibleDates must not be empty, or the clamp range 0..-1 throws.
    val ltr = ((centroidX / columnsWidth) * visibleDates.size).toInt().coerceIn(0, last)
    return visibleDates[if (isRtl) last - ltr else ltr]
}

/**
 * The axis of a two-finger gesture, or null while neither span has moved more than [slopPx]
 * from its start.
 */
internal fun pinchAxis(startSpanX: Float, startSpanY: Float, spanX: Float, spanY: Float, slopPx: Float): PinchAxis? {
    val along = abs(spanX - startSpanX)
    val across = abs(spanY - startSpanY)
    // Both spans within slop means the axis is still undecided. Once either exceeds it, a tie
    // counts as VERTICAL.
    if (along <= slopPx && across <= slopPx) return null
    return if (along > across) PinchAxis.SIDEWAYS else PinchAxis.VERTICAL
}

/**
 * Horizontal preview scale while pinching. The deviation from 1 is capped at [PINCH_PREVIEW_CAP],
 * or at [PINCH_PREVIEW_END_CAP] when the pinch points past the last step in its direction.
 */
internal fun previewScaleX(visibleDays: Int, spreadRatio: Float): Float {
    val delta = (spreadRatio - 1f) * PINCH_PREVIEW_FACTOR
    // A spread (delta > 0) at Day, or a pinch-in at Week, has no further step, so it gets the
    // smaller end cap. Ratio 1.5 gives delta 0.175, which yields a scale of 1.10 at three-day and
    // 1.05 at Day.
    val cap = if (if (delta > 0f) visibleDays == 1 else visibleDays == 7) PINCH_PREVIEW_END_CAP else PINCH_PREVIEW_CAP
    return delta.coerceIn(-cap, cap) + 1f
}

/** Current span relative to the start span, with the start span floored at [minSpanPx]. */
internal fun spreadRatio(startSpan: Float, span: Float, minSpanPx: Float): Float =
    span / (if (startSpan < minSpanPx) minSpanPx else startSpan)
