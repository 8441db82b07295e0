package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of lists to their sizes through [HomeViewModelMap2Collector].
 */
class HomeViewModelMap2 constructor(private val `source`: Flow<List<*>>) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    // Every collector starts its own collection of source; nothing is shared or cached.
    source.collect(HomeViewModelMap2Collector(collector))
  }
}
