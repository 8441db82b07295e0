/*
 * Binds the reminder-refresh worker's assisted factory under the general AssistedWorkerFactory
 * type.
 */
package org.zenvira.kashcal.reminder.worker;

import unnamed.AssistedWorkerFactory;
import unnamed.ReminderRefreshWorker_AssistedFactory;

public interface ReminderRefreshWorker_HiltModule {
  AssistedWorkerFactory bind(ReminderRefreshWorker_AssistedFactory factory);
}
