package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * Bottom-sheet colour picker showing the palette modes. While the colour
 * wheel is shown, the drag handle is hidden and sheet gestures are off.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColorPaletteSheet(
    currentColor: Int,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet opens fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val paletteState = rememberPaletteModeState()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        // No sheet drag gestures in wheel mode.
        sheetGesturesEnabled = !paletteState.showWheel,
        dragHandle = if (!paletteState.showWheel) {
            { BottomSheetDefaults.DragHandle() }
        } else {
            // With no drag handle and gestures off, drags in wheel mode reach the wheel instead of
            // moving the sheet.
            null
        },
    ) {
        PaletteModes(paletteState, currentColor, paletteCells(currentColor, onSelect), onSelect)
    }
}
