/*
 * Produces PushStrategy instances from six providers: a calendar repository, events DAO,
 * pending-operations DAO, account repository, attendees DAO and pending-cancels DAO. create hands
 * them to the private constructor, which stores them unchanged. Each get asks every provider for
 * one value, casts each to its parameter type and forwards them to newInstance, which invokes the
 * constructor. Each get results in a new PushStrategy.
 */
package org.zenvira.kashcal.sync.strategy;

import org.zenvira.kashcal.data.db.dao.AttendeesDao;
import org.zenvira.kashcal.data.db.dao.EventsDao;
import org.zenvira.kashcal.data.db.dao.PendingCancelsDao;
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao;
import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.data.repository.CalendarRepository;

import unnamed.Provider;

public final class PushStrategy_Factory implements Provider {
  private final Provider calendarRepositoryProvider;

  private final Provider eventsDaoProvider;

  private final Provider pendingOperationsDaoProvider;

  private final Provider accountRepositoryProvider;

  private final Provider attendeesDaoProvider;

  private final Provider pendingCancelsDaoProvider;

  /**
   * This parameter order differs from that of ConflictResolver_Factory even where the same types
   * appear, so providers cannot be carried across from one factory to the other by position.
   */
  private PushStrategy_Factory(Provider calendarRepositoryProvider,
      Provider eventsDaoProvider,
      Provider pendingOperationsDaoProvider,
      Provider accountRepositoryProvider,
      Provider attendeesDaoProvider,
      Provider pendingCancelsDaoProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.eventsDaoProvider = eventsDaoProvider;
    this.pendingOperationsDaoProvider = pendingOperationsDaoProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.attendeesDaoProvider = attendeesDaoProvider;
    this.pendingCancelsDaoProvider = pendingCancelsDaoProvider;
  }

  @Override
  public PushStrategy get() {
    // Providers are queried in field order. Every field is a raw Provider, so a mismatch is only
    // found here, as a ClassCastException.
    return newInstance((CalendarRepository) calendarRepositoryProvider.get(), (EventsDao) eventsDaoProvider.get(), (PendingOperationsDao) pendingOperationsDaoProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (AttendeesDao) attendeesDaoProvider.get(), (PendingCancelsDao) pendingCancelsDaoProvider.get());
  }

  public static PushStrategy_Factory create(
      Provider calendarRepositoryProvider, Provider eventsDaoProvider,
      Provider pendingOperationsDaoProvider,
      Provider accountRepositoryProvider,
      Provider attendeesDaoProvider,
      Provider pendingCancelsDaoProvider) {
    return new PushStrategy_Factory(calendarRepositoryProvider, eventsDaoProvider, pendingOperationsDaoProvider, accountRepositoryProvider, attendeesDaoProvider, pendingCancelsDaoProvider);
  }

  /**
   * Argument order must match the PushStrategy constructor that get depends on. Reordering one
   * without the other breaks get.
   */
  public static PushStrategy newInstance(CalendarRepository calendarRepository, EventsDao eventsDao,
      PendingOperationsDao pendingOperationsDao, AccountRepository accountRepository,
      AttendeesDao attendeesDao, PendingCancelsDao pendingCancelsDao) {
    return new PushStrategy(calendarRepository, eventsDao, pendingOperationsDao, accountRepository, attendeesDao, pendingCancelsDao);
  }
}
