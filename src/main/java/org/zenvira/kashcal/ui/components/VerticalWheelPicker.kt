package org.zenvira.kashcal.ui.components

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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * A vertical wheel of [items]: [visibleCount] rows of [itemHeight], the centre row is the selection.
 * Scrolling snaps to a row and reports it through [onSelected] once the scroll stops; a new
 * [selected] from the caller scrolls the wheel to it. With [fadeEdges] rows away from the centre
 * fade as [WheelFade.Default] says.
 */
@Composable
fun <T> VerticalWheelPicker(
    items: List<T>,
    selected: T,
    onSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    itemHeight: Dp = 36.dp,
    visibleCount: Int = 5,
    fadeEdges: Boolean = true,
    content: @Composable (T) -> Unit,
) {
    val selectedIndex = items.indexOf(selected).coerceAtLeast(0)
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = selectedIndex)
    val currentOnSelected by rememberUpdatedState(onSelected)
    val currentItems by rememberUpdatedState(items)
    // With the padding below, the first visible row is the centre one.
    val centerIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }

    LaunchedEffect(selectedIndex) {
        if (listState.firstVisibleItemIndex != selectedIndex) listState.scrollToItem(selectedIndex)
    }
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
            if (!scrolling) currentItems.getOrNull(listState.firstVisibleItemIndex)?.let { currentOnSelected(it) }
        }
    }

    val fade = WheelFade.Default
    val padding = itemHeight * (visibleCount / 2)
    LazyColumn(
        state = listState,
        modifier = modifier.height(itemHeight * visibleCount),
        contentPadding = PaddingValues(vertical = padding),
        flingBehavior = rememberSnapFlingBehavior(listState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        itemsIndexed(items) { index, item ->
            val distance = abs(index - centerIndex)
            val alpha = when {
                !fadeEdges || distance == 0 -> 1f
                distance <= fade.edgeRows -> fade.nearAlpha
                else -> fade.farAlpha
            }
            Box(
                modifier = Modifier.fillMaxWidth().height(itemHeight).alpha(alpha),
                contentAlignment = Alignment.Center,
            ) { content(item) }
        }
    }
}
