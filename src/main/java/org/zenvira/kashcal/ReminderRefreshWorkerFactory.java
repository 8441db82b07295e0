/*
 * Builds ReminderRefreshWorker instances through create, which takes the app context and
 * WorkerParameters. It pulls the reminder scheduler, device calendar reminder scheduler, data
 * store and event coordinator from the singleton component, which it reaches through the provider
 * given at construction.
 */
package org.zenvira.kashcal;

import android.content.Context;

import androidx.work.WorkerParameters;

import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.domain.coordinator.EventCoordinator;
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler;
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler;
import org.zenvira.kashcal.reminder.worker.ReminderRefreshWorker;

import unnamed.AxRunnable;
import unnamed.WorkerDelegate;

public final class ReminderRefreshWorkerFactory implements AxRunnable {
    public final SingletonBindingProvider componentFactory;

    public ReminderRefreshWorkerFactory(SingletonBindingProvider provider) {
        this.componentFactory = provider;
    }

    @Override
    public final WorkerDelegate create(Context appContext, WorkerParameters params) {
        // Dependencies are fetched on every create call, so each worker gets whatever those
        // providers return at that moment.
        DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl binding = this.componentFactory.singletonComponent;
        return new ReminderRefreshWorker(appContext, params, (ReminderScheduler) binding.reminderSchedulerProvider.get(), (DeviceCalendarReminderScheduler) binding.deviceCalendarReminderSchedulerProvider.get(), (KashCalDataStore) binding.provideKashCalDataStoreProvider.get(), (EventCoordinator) binding.eventCoordinatorProvider.get());
    }
}
