/*
 * Creates ContactSyncScheduleReconciler instances from three providers stored at create: an
 * AccountRepository, a UserPreferencesRepository and a SyncScheduler. Each get fetches one value
 * from each provider, casts it, and forwards all three to newInstance, which just calls the
 * constructor.
 */
package org.zenvira.kashcal.sync.scheduler;

import org.zenvira.kashcal.data.preferences.UserPreferencesRepository;
import org.zenvira.kashcal.data.repository.AccountRepository;

import unnamed.Provider;

public final class ContactSyncScheduleReconciler_Factory implements Provider {
  private final Provider accountRepositoryProvider;

  private final Provider userPreferencesProvider;

  private final Provider syncSchedulerProvider;

  private ContactSyncScheduleReconciler_Factory(
      Provider accountRepositoryProvider,
      Provider userPreferencesProvider,
      Provider syncSchedulerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
  }

  @Override
  public ContactSyncScheduleReconciler get() {
    // Providers are called in field order: accounts, then preferences, then the scheduler. If any
    // of them yields another type, this line throws ClassCastException.
    return newInstance((AccountRepository) accountRepositoryProvider.get(), (UserPreferencesRepository) userPreferencesProvider.get(), (SyncScheduler) syncSchedulerProvider.get());
  }

  /**
   * All three Provider parameters share one raw type, so their order must be kept in step with the
   * fields by hand.
   */
  public static ContactSyncScheduleReconciler_Factory create(
      Provider accountRepositoryProvider,
      Provider userPreferencesProvider,
      Provider syncSchedulerProvider) {
    return new ContactSyncScheduleReconciler_Factory(accountRepositoryProvider, userPreferencesProvider, syncSchedulerProvider);
  }

  public static ContactSyncScheduleReconciler newInstance(AccountRepository accountRepository,
      UserPreferencesRepository userPreferencesRepository, SyncScheduler syncScheduler) {
    return new ContactSyncScheduleReconciler(accountRepository, userPreferencesRepository, syncScheduler);
  }
}
