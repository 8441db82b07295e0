package org.zenvira.kashcal.domain.planner

/**
 * Client-side zoom range for the daily planner. The clamp is the single source of the valid range.
 */
internal const val MIN_PLANNER_ZOOM = 0.85f
/**
 * Examples: 2f clamps to 1.6f, 0.5f to 0.85f; the reset value 1f lies inside the range.
 */
internal const val MAX_PLANNER_ZOOM = 1.6f

/** Coerce into `[MIN_PLANNER_ZOOM, MAX_PLANNER_ZOOM]`; NaN/∞/≤0 resets to 1f. */
internal fun clampPlannerZoom(value: Float): Float =
    if (value.isNaN() || value.isInfinite() || value <= 0f) 1f
    else value.coerceIn(MIN_PLANNER_ZOOM, MAX_PLANNER_ZOOM)
