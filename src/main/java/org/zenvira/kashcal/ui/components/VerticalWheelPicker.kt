package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A vertical wheel: [visibleCount] rows of [itemHeight], the middle one being [selected]. A fling
 * snaps to a row and reports it through [onSelected]; tapping a row picks it too. The list follows
 * [selected] when the caller changes it. [haptics] ticks on each pick.
 */
@Composable
fun <T> VerticalWheelPicker(
    items: List<T>,
    selected: T,
    onSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    itemHeight: Dp = 36.dp,
    visibleCount: Int = 5,
    haptics: Boolean = true,
    content: @Composable (T) -> Unit,
) {
    val selectedIndex = items.indexOf(selected).coerceAtLeast(0)
    val listState = rememberLazyListState(selectedIndex)
    val feedback = LocalHapticFeedback.current
    val pick by rememberUpdatedState { item: T ->
        if (haptics) feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onSelected(item)
    }
    val currentItems by rememberUpdatedState(items)
    val currentSelected by rememberUpdatedState(selected)
    // Padding of half the window above and below puts the first visible row in the middle.
    val edge = itemHeight * (visibleCount / 2)

    LaunchedEffect(selectedIndex) {
        if (!listState.isScrollInProgress && listState.firstVisibleItemIndex != selectedIndex) {
            listState.scrollToItem(selectedIndex)
        }
    }
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
            if (!scrolling) currentItems.getOrNull(listState.firstVisibleItemIndex)?.let { if (it != currentSelected) pick(it) }
        }
    }

    LazyColumn(
        modifier = modifier.height(itemHeight * visibleCount),
        state = listState,
        contentPadding = PaddingValues(vertical = edge),
        flingBehavior = rememberSnapFlingBehavior(listState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        itemsIndexed(items) { index, item ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight)
                    .alpha(if (index == selectedIndex) 1f else 0.4f)
                    .semantics { this.selected = index == selectedIndex }
                    .clickable { if (item != selected) pick(item) },
                contentAlignment = Alignment.Center,
            ) {
                content(item)
            }
        }
    }
}
