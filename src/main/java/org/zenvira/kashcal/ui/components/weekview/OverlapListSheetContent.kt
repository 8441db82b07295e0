package org.zenvira.kashcal.ui.components.weekview

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/** Default drag handle for the overlap list sheet. */
@OptIn(ExperimentalMaterial3Api::class)
internal val overlapListSheetDragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
