package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that passes the size of each incoming list downstream.
 */
class HomeViewModelMap2Collector constructor(private val `$unsafeFlow`: FlowCollector<Int>) :
    FlowCollector<List<*>> {
  override suspend fun emit(`value`: List<*>) {
    // An empty list is forwarded as 0, not skipped.
    `$unsafeFlow`.emit(value.size)
  }
}
