package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.domain.changes.RecentChangeItem

/**
 * The recent changes, newest first as the state lists them, each a [RecentChangeRowContent]; a tap on
 * a row goes to [onItemClick] (the change's quick view). Above them, "Clear all"
 * ([onClearAll] with the rows' ids), then, in its place, "Undo" ([onUndo] with those ids).
 */
@Composable
fun RecentChangesSheetContent(items: List<RecentChangeItem>, timePattern: String, onClearAll: (List<Long>) -> Unit,
                              onUndo: (List<Long>) -> Unit, onItemClick: (RecentChangeItem) -> Unit) {
    val resources = LocalResources.current
    val formatter = remember(resources, timePattern) { RecentChangeFormatter(resources, timePattern) }
    val now = remember { System.currentTimeMillis() }
    var cleared by remember { mutableStateOf(emptyList<Long>()) }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp)) {
        if (cleared.isNotEmpty()) {
            TextButton({ onUndo(cleared); cleared = emptyList() }, Modifier.align(Alignment.End)) { createSnackbarUndoButton() }
        } else if (items.isNotEmpty()) {
            TextButton({ cleared = items.map { it.id }; onClearAll(cleared) }, Modifier.align(Alignment.End)) { createRecentChangesClearAllButton() }
        }
        items.forEach { item ->
            RecentChangeRowContent(item, formatter.whenText(item, now), formatter.detail(item), Modifier.clickable { onItemClick(item) }, 8.dp)
        }
    }
}

/** The recent changes in their bottom sheet; [onDismiss] closes it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecentChangesSheet(items: List<RecentChangeItem>, timePattern: String, onClearAll: (List<Long>) -> Unit, onUndo: (List<Long>) -> Unit,
                       onItemClick: (RecentChangeItem) -> Unit, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) { RecentChangesSheetContent(items, timePattern, onClearAll, onUndo, onItemClick) }
}
