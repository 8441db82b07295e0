/*
 * Builds AccountRepositoryImpl objects from ten dependency providers. A caller gets the factory
 * through create, passing one provider per dependency. Each later get() asks every provider for a
 * value and hands the ten results, in constructor order, to newInstance, which calls the
 * AccountRepositoryImpl constructor. The factory keeps only the providers and never a built
 * repository, so every get() returns a new AccountRepositoryImpl. newInstance can also be called
 * directly when all ten dependencies are already at hand.
 */
package org.zenvira.kashcal.data.repository;

import org.zenvira.kashcal.data.credential.CredentialManager;
import org.zenvira.kashcal.data.db.dao.AccountsDao;
import org.zenvira.kashcal.data.db.dao.AddressBookDao;
import org.zenvira.kashcal.data.db.dao.CalendarsDao;
import org.zenvira.kashcal.data.db.dao.EventsDao;
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao;
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler;
import org.zenvira.kashcal.sync.adapter.ContactSystemAccountRegistrar;
import org.zenvira.kashcal.sync.contacts.ContactsProviderRepository;

import unnamed.Provider;
import unnamed.WorkManager;

public final class AccountRepositoryImpl_Factory implements Provider<AccountRepositoryImpl> {
  /**
   * The ten provider fields are final and set once in the constructor. They hold suppliers, not
   * the dependencies themselves, so each dependency is resolved only when get() runs.
   */
  private final Provider<AccountsDao> accountsDaoProvider;

  private final Provider<AddressBookDao> addressBookDaoProvider;

  private final Provider<CalendarsDao> calendarsDaoProvider;

  private final Provider<EventsDao> eventsDaoProvider;

  private final Provider<PendingOperationsDao> pendingOperationsDaoProvider;

  private final Provider<CredentialManager> credentialManagerProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ContactSystemAccountRegistrar> contactSystemAccountRegistrarProvider;

  private final Provider<ContactsProviderRepository> contactsProviderRepositoryProvider;

  /**
   * Private, so outside code reaches it only through create. It stores the providers without
   * calling any of them, so building the factory creates no dependency.
   */
  private AccountRepositoryImpl_Factory(Provider<AccountsDao> accountsDaoProvider,
      Provider<AddressBookDao> addressBookDaoProvider,
      Provider<CalendarsDao> calendarsDaoProvider, Provider<EventsDao> eventsDaoProvider,
      Provider<PendingOperationsDao> pendingOperationsDaoProvider,
      Provider<CredentialManager> credentialManagerProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ContactSystemAccountRegistrar> contactSystemAccountRegistrarProvider,
      Provider<ContactsProviderRepository> contactsProviderRepositoryProvider) {
    this.accountsDaoProvider = accountsDaoProvider;
    this.addressBookDaoProvider = addressBookDaoProvider;
    this.calendarsDaoProvider = calendarsDaoProvider;
    this.eventsDaoProvider = eventsDaoProvider;
    this.pendingOperationsDaoProvider = pendingOperationsDaoProvider;
    this.credentialManagerProvider = credentialManagerProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.workManagerProvider = workManagerProvider;
    this.contactSystemAccountRegistrarProvider = contactSystemAccountRegistrarProvider;
    this.contactsProviderRepositoryProvider = contactsProviderRepositoryProvider;
  }

  /**
   * Calls get() on all ten providers in the order the fields are declared, left to right, then
   * builds the repository from the results. If a provider throws, the constructor never runs, and
   * the providers before it in the list have already been asked for their values.
   */
  @Override
  public AccountRepositoryImpl get() {
    return newInstance(accountsDaoProvider.get(), addressBookDaoProvider.get(), calendarsDaoProvider.get(), eventsDaoProvider.get(), pendingOperationsDaoProvider.get(), credentialManagerProvider.get(), reminderSchedulerProvider.get(), workManagerProvider.get(), contactSystemAccountRegistrarProvider.get(), contactsProviderRepositoryProvider.get());
  }

  /**
   * The only public way to obtain a factory. It wraps the given providers without checking them,
   * so a null provider only shows up as a NullPointerException when get() calls it.
   */
  public static AccountRepositoryImpl_Factory create(Provider<AccountsDao> accountsDaoProvider,
      Provider<AddressBookDao> addressBookDaoProvider,
      Provider<CalendarsDao> calendarsDaoProvider, Provider<EventsDao> eventsDaoProvider,
      Provider<PendingOperationsDao> pendingOperationsDaoProvider,
      Provider<CredentialManager> credentialManagerProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ContactSystemAccountRegistrar> contactSystemAccountRegistrarProvider,
      Provider<ContactsProviderRepository> contactsProviderRepositoryProvider) {
    return new AccountRepositoryImpl_Factory(accountsDaoProvider, addressBookDaoProvider, calendarsDaoProvider, eventsDaoProvider, pendingOperationsDaoProvider, credentialManagerProvider, reminderSchedulerProvider, workManagerProvider, contactSystemAccountRegistrarProvider, contactsProviderRepositoryProvider);
  }

  /**
   * Calls the AccountRepositoryImpl constructor with dependencies that are already built, in the
   * same order get() supplies them. get() goes through this method, so both paths create the
   * repository the same way.
   */
  public static AccountRepositoryImpl newInstance(AccountsDao accountsDao,
      AddressBookDao addressBookDao, CalendarsDao calendarsDao, EventsDao eventsDao,
      PendingOperationsDao pendingOperationsDao, CredentialManager credentialManager,
      ReminderScheduler reminderScheduler, WorkManager workManager,
      ContactSystemAccountRegistrar contactSystemAccountRegistrar,
      ContactsProviderRepository contactsProviderRepository) {
    return new AccountRepositoryImpl(accountsDao, addressBookDao, calendarsDao, eventsDao, pendingOperationsDao, credentialManager, reminderScheduler, workManager, contactSystemAccountRegistrar, contactsProviderRepository);
  }
}
