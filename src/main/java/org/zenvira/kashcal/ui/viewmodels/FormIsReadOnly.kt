package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.domain.identity.canEditAsOrganizer

/**
 * `formIsReadOnly` core: load the event and its calendar's account, then emit
 * `!canEditAsOrganizer(account, event)`. A missing event emits false.
 */
internal suspend fun HomeViewModel.emitFormIsReadOnly(id: Long, collector: FlowCollector<Boolean>) {
    val event = eventReader.getEventById(id)
    // The calendar comes from the loaded UI state; an unlisted calendar leaves account null.
    val calendar = event?.let { e -> uiState.value.calendars.find { it.id == e.calendarId } }
    val account = calendar?.let { accountRepository.getAccountById(it.accountId) }
    // A null account still reaches canEditAsOrganizer; only a missing event forces false.
    collector.emit(event != null && !canEditAsOrganizer(account, event))
}
