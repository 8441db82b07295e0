package org.zenvira.kashcal.ui.components.weekview

import unnamed.ChangeCountUtil

/**
 * Packs [items] into at most [maxLanes] rows, in the given order: each item goes to the first lane
 * whose last item ends before its start column ([start]/[end] are inclusive columns). Items that
 * fit no lane are left out.
 */
fun <T> ChangeCountUtil.placeInLanes(items: List<T>, maxLanes: Int, start: (T) -> Int, end: (T) -> Int): List<List<T>> {
    val lanes = mutableListOf<MutableList<T>>()
    for (item in items) {
        val lane = lanes.firstOrNull { end(it.last()) < start(item) }
        when {
            lane != null -> lane += item
            lanes.size < maxLanes -> lanes += mutableListOf(item)
        }
    }
    return lanes
}
