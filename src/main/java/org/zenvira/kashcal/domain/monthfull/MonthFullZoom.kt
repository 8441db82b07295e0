package org.zenvira.kashcal.domain.monthfull

const val MIN_MONTH_FULL_ZOOM: Float = 0.85f

const val MAX_MONTH_FULL_ZOOM: Float = 1.6f

/**
 * Clamp a candidate Month Full grid cell zoom to
 * `MIN_MONTH_FULL_ZOOM`..`MAX_MONTH_FULL_ZOOM`. A NaN / Inf / non-positive
 * candidate snaps to `1.0` (neutral).
 */
fun clampMonthFullZoom(value: Float): Float =
    if (value.isFinite() && value > 0f) {
        // coerceIn keeps in-range values as they are, so 2.0 becomes 1.6 and 0.5 becomes 0.85.
        value.coerceIn(MIN_MONTH_FULL_ZOOM, MAX_MONTH_FULL_ZOOM)
    } else {
        1.0f
    }
