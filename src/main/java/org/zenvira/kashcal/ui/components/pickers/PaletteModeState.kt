package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue

/**
 * Which mode the colour palette shows: the swatches or the colour wheel, with the colour the wheel
 * holds until it is confirmed. Written from its callers in InlineColorPalette.kt and
 * ColorPaletteSheet.kt; kept across configuration changes by [Saver].
 */
class PaletteModeState(showWheel: Boolean, wheelPendingArgb: Int) {
    var showWheel by mutableStateOf(showWheel)
    var wheelPendingArgb by mutableIntStateOf(wheelPendingArgb)

    /** Shows the wheel, starting from [selectedArgb]. */
    fun openWheel(selectedArgb: Int) {
        wheelPendingArgb = selectedArgb
        showWheel = true
    }

    companion object {
        val Saver: Saver<PaletteModeState, Any> = listSaver(
            save = { listOf(it.showWheel, it.wheelPendingArgb) },
            restore = { PaletteModeState(it[0] as Boolean, it[1] as Int) },
        )
    }
}
