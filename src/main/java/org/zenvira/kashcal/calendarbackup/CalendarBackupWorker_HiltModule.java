/*
 * Declares a single binding method that maps a worker key to a worker binding.
 */
package org.zenvira.kashcal.calendarbackup;

import unnamed.WorkerBinding;
import unnamed.WorkerKey;

public interface CalendarBackupWorker_HiltModule {
    WorkerBinding bind(WorkerKey key);
}
