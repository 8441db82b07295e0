package org.zenvira.kashcal.util

import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The device's current time zone as a flow, so screens can redraw when it changes.
 * [TimezoneChangeHandler][org.zenvira.kashcal.widget.TimezoneChangeHandler] calls [refresh] on
 * the system's time-zone broadcast.
 */
@Singleton
class ZoneSource @Inject constructor() {

    private val current = MutableStateFlow(ZoneId.systemDefault())

    val zone: StateFlow<ZoneId> = current.asStateFlow()

    /** Reads the system zone again; the flow emits only when it differs. */
    fun refresh() {
        current.value = ZoneId.systemDefault()
    }
}
