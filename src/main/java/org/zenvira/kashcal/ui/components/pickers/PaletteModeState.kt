package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import unnamed.ColorPalette

/**
 * Which mode a palette shows (the swatch grid or the custom colour wheel) and the colour the wheel
 * holds until its Done button picks it.
 */
class PaletteModeState(showWheel: Boolean, wheelPendingArgb: Int) {
    var showWheel by mutableStateOf(showWheel)
    var wheelPendingArgb by mutableIntStateOf(wheelPendingArgb)

    /**
     * Opens the wheel at the palette colour nearest [selectedArgb]; with no selection (the
     * calendar default) at the palette's fallback colour.
     */
    fun openWheel(selectedArgb: Int?) {
        wheelPendingArgb = (if (selectedArgb == null) ColorPalette.findNamedColor(null) else ColorPalette.nearestNamedColor(selectedArgb)).argb
        showWheel = true
    }

    companion object {
        /** Keeps the mode and the pending colour across recreation. */
        val Saver: Saver<PaletteModeState, Any> = listSaver(
            save = { listOf(it.showWheel, it.wheelPendingArgb) },
            restore = { PaletteModeState(it[0] as Boolean, it[1] as Int) },
        )
    }
}

/** How an inline picker panel opens below its row. */
val PickerExpandEnter: EnterTransition = expandVertically() + fadeIn()

/** How an inline picker panel closes. */
val PickerCollapseExit: ExitTransition = shrinkVertically() + fadeOut()
