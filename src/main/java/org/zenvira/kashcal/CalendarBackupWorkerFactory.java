/*
 * Creates a CalendarBackupWorker for each run. It passes through the caller's Context and
 * WorkerParameters and takes the CalendarBackupRunner from the singleton component reached through
 * componentHolder.
 */
package org.zenvira.kashcal;

import android.content.Context;

import androidx.work.WorkerParameters;

import org.zenvira.kashcal.calendarbackup.CalendarBackupRunner;
import org.zenvira.kashcal.calendarbackup.CalendarBackupWorker;

import unnamed.CalendarBackupAssistedFactory;
import unnamed.WorkerDelegate;

public final class CalendarBackupWorkerFactory implements CalendarBackupAssistedFactory {
  public final SingletonBindingProvider componentHolder;

  public CalendarBackupWorkerFactory(SingletonBindingProvider componentHolder) {
    this.componentHolder = componentHolder;
  }

  @Override
  public WorkerDelegate create(Context context, WorkerParameters workerParams) {
    // The component is read at call time, so each create() uses whatever singletonComponent the
    // holder has at that moment.
    DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl component = this.componentHolder.singletonComponent;
    return new CalendarBackupWorker(context, workerParams,
      (CalendarBackupRunner) component.calendarBackupRunnerProvider.get());
  }
}
