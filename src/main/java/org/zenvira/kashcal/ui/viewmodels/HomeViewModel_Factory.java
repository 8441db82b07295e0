/*
 * Builds a HomeViewModel from fifteen dependencies, each held as a raw Provider. create() stores
 * the providers in the order given, and each get() asks every provider for one value, casts it to
 * the expected type and passes all fifteen to newInstance(), which calls the constructor directly.
 * Each get() makes a new view model; whether its dependencies are shared or fresh depends on what
 * each provider returns. newInstance() can also be called with ready values, skipping the
 * providers entirely.
 */
package org.zenvira.kashcal.ui.viewmodels;

import android.content.Context;

import org.zenvira.kashcal.data.contacts.ContactEmailReader;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.domain.coordinator.EventCoordinator;
import org.zenvira.kashcal.domain.reader.AttendeeBackfill;
import org.zenvira.kashcal.domain.reader.DeviceEventReader;
import org.zenvira.kashcal.domain.reader.DisplayEventRepository;
import org.zenvira.kashcal.domain.reader.EventReader;
import org.zenvira.kashcal.domain.writer.DeviceEventWriter;
import org.zenvira.kashcal.network.NetworkMonitor;
import org.zenvira.kashcal.sync.scheduler.SyncScheduler;
import org.zenvira.kashcal.util.ZoneSource;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import unnamed.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory implements Provider {
  // The fields are raw Provider references; the type each must yield is fixed only by the matching
  // cast in get().
  private final Provider eventCoordinatorProvider;

  private final Provider eventReaderProvider;

  private final Provider displayEventRepositoryProvider;

  private final Provider dataStoreProvider;

  private final Provider accountRepositoryProvider;

  private final Provider syncSchedulerProvider;

  private final Provider networkMonitorProvider;

  private final Provider deviceEventReaderProvider;

  private final Provider deviceEventWriterProvider;

  private final Provider attendeeBackfillProvider;

  private final Provider contactEmailReaderProvider;

  // Must yield an Android Context; the cast in get() is its only type check.
  private final Provider contextProvider;

  private final Provider ioDispatcherProvider;

  private final Provider applicationScopeProvider;

  private final Provider zoneSourceProvider;

  // Private, so instances come only through create(); arguments are stored without null checks, so
  // a null provider surfaces only as a NullPointerException when get() calls it.
  private HomeViewModel_Factory(Provider eventCoordinatorProvider,
      Provider eventReaderProvider,
      Provider displayEventRepositoryProvider,
      Provider dataStoreProvider,
      Provider accountRepositoryProvider,
      Provider syncSchedulerProvider,
      Provider networkMonitorProvider,
      Provider deviceEventReaderProvider,
      Provider deviceEventWriterProvider,
      Provider attendeeBackfillProvider,
      Provider contactEmailReaderProvider, Provider contextProvider,
      Provider ioDispatcherProvider,
      Provider applicationScopeProvider,
      Provider zoneSourceProvider) {
    this.eventCoordinatorProvider = eventCoordinatorProvider;
    this.eventReaderProvider = eventReaderProvider;
    this.displayEventRepositoryProvider = displayEventRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.deviceEventReaderProvider = deviceEventReaderProvider;
    this.deviceEventWriterProvider = deviceEventWriterProvider;
    this.attendeeBackfillProvider = attendeeBackfillProvider;
    this.contactEmailReaderProvider = contactEmailReaderProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.zoneSourceProvider = zoneSourceProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates arguments left to right, so providers are queried in field order,
    // eventCoordinator first and zoneSource last; a provider returning the wrong type throws
    // ClassCastException here, before the constructor runs but after the earlier providers have
    // already been called.
    return newInstance((EventCoordinator) eventCoordinatorProvider.get(), (EventReader) eventReaderProvider.get(), (DisplayEventRepository) displayEventRepositoryProvider.get(), (KashCalDataStore) dataStoreProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (SyncScheduler) syncSchedulerProvider.get(), (NetworkMonitor) networkMonitorProvider.get(), (DeviceEventReader) deviceEventReaderProvider.get(), (DeviceEventWriter) deviceEventWriterProvider.get(), (AttendeeBackfill) attendeeBackfillProvider.get(), (ContactEmailReader) contactEmailReaderProvider.get(), (Context) contextProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get(), (CoroutineScope) applicationScopeProvider.get(), (ZoneSource) zoneSourceProvider.get());
  }

  // All parameters are positional and typed as raw Provider, so swapping two can still compile and
  // then fail only at get() with a ClassCastException; keep this order identical to the
  // constructor's and to newInstance()'s.
  public static HomeViewModel_Factory create(
      Provider eventCoordinatorProvider,
      Provider eventReaderProvider,
      Provider displayEventRepositoryProvider,
      Provider dataStoreProvider,
      Provider accountRepositoryProvider,
      Provider syncSchedulerProvider,
      Provider networkMonitorProvider,
      Provider deviceEventReaderProvider,
      Provider deviceEventWriterProvider,
      Provider attendeeBackfillProvider,
      Provider contactEmailReaderProvider, Provider contextProvider,
      Provider ioDispatcherProvider,
      Provider applicationScopeProvider,
      Provider zoneSourceProvider) {
    return new HomeViewModel_Factory(eventCoordinatorProvider, eventReaderProvider, displayEventRepositoryProvider, dataStoreProvider, accountRepositoryProvider, syncSchedulerProvider, networkMonitorProvider, deviceEventReaderProvider, deviceEventWriterProvider, attendeeBackfillProvider, contactEmailReaderProvider, contextProvider, ioDispatcherProvider, applicationScopeProvider, zoneSourceProvider);
  }

  // Passes the fifteen values straight to the HomeViewModel constructor in the same order, with no
  // casts or checks.
  public static HomeViewModel newInstance(EventCoordinator eventCoordinator,
      EventReader eventReader, DisplayEventRepository displayEventRepository,
      KashCalDataStore dataStore, AccountRepository accountRepository,
      SyncScheduler syncScheduler, NetworkMonitor networkMonitor,
      DeviceEventReader deviceEventReader, DeviceEventWriter deviceEventWriter,
      AttendeeBackfill attendeeBackfill, ContactEmailReader contactEmailReader, Context context,
      CoroutineDispatcher ioDispatcher, CoroutineScope applicationScope, ZoneSource zoneSource) {
    return new HomeViewModel(eventCoordinator, eventReader, displayEventRepository, dataStore, accountRepository, syncScheduler, networkMonitor, deviceEventReader, deviceEventWriter, attendeeBackfill, contactEmailReader, context, ioDispatcher, applicationScope, zoneSource);
  }
}
