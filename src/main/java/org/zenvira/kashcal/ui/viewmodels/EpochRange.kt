package org.zenvira.kashcal.ui.viewmodels

/**
 * Epoch-milliseconds range from [startMs] to [endMs].
 */
internal data class EpochRange(val startMs: Long, val endMs: Long)
