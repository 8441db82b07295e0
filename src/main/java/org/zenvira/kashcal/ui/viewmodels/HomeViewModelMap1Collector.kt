package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import unnamed.StringKey
import unnamed.StringKeyFactory

/**
 * Collector that converts each incoming string and passes it downstream.
 */
class HomeViewModelMap1Collector constructor(private val `$unsafeFlow`: FlowCollector<StringKey>)
  : FlowCollector<String> {
  override suspend fun emit(`value`: String) {
    // Every string is converted and forwarded at once, in the emitting coroutine, with none
    // dropped.
    `$unsafeFlow`.emit(StringKeyFactory.fromString(value))
  }
}
