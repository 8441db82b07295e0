package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow body that runs the read-only check for event [id] ([emitFormIsReadOnly]).
 */
internal fun formIsReadOnlyBlock(model: HomeViewModel, id: Long): suspend FlowCollector<Boolean>.() -> Unit =
    { model.emitFormIsReadOnly(id, this) }
