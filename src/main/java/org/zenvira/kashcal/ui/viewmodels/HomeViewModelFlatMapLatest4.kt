package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import unnamed.FlowWrapper
import unnamed.SettledPageFlow

/**
 * flatMapLatest step behind formIsReadOnly: no id yields false,
 * otherwise the read-only check for that id is collected.
 */
internal suspend fun FlowCollector<Boolean>.homeFlatMapLatest4(
    model: HomeViewModel,
    it: Long?,
) {
    // A null id still emits false, so downstream gets a value; otherwise a newer id cancels the
    // previous id's check.
    if (it == null) {
        emitAll(SettledPageFlow(false, 2))
    } else {
        emitAll(FlowWrapper(formIsReadOnlyBlock(model, it)))
    }
}
