/*
 * Turns each string from the source flow into a StringKey by wrapping the downstream collector
 * during collection.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.StringKey

/**
 * Maps a flow of strings through [HomeViewModelMap1Collector].
 */
class HomeViewModelMap1 constructor(private val `source`: Flow<String>) : Flow<StringKey> {
  override suspend fun collect(collector: FlowCollector<StringKey>) {
    // Every collect call collects source anew, so nothing is shared between collectors.
    source.collect(HomeViewModelMap1Collector(collector))
  }
}
