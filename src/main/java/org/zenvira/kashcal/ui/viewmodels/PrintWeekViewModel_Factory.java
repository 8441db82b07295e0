/*
 * Builds a new PrintWeekViewModel on each get() from four raw providers: display event repository,
 * event reader, data store and Context. create() records them in that order, and newInstance()
 * calls the constructor with values already in hand.
 */
package org.zenvira.kashcal.ui.viewmodels;

import android.content.Context;

import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.domain.reader.DisplayEventRepository;
import org.zenvira.kashcal.domain.reader.EventReader;

import unnamed.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrintWeekViewModel_Factory implements Provider {
  private final Provider displayEventRepositoryProvider;

  private final Provider eventReaderProvider;

  private final Provider dataStoreProvider;

  private final Provider contextProvider;

  // Private, so callers go through create(); nulls are not checked here, so a null provider fails
  // only when get() calls it.
  private PrintWeekViewModel_Factory(
      Provider displayEventRepositoryProvider,
      Provider eventReaderProvider, Provider dataStoreProvider,
      Provider contextProvider) {
    this.displayEventRepositoryProvider = displayEventRepositoryProvider;
    this.eventReaderProvider = eventReaderProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrintWeekViewModel get() {
    // Each provider is queried once, left to right, and its result cast; a mismatched type throws
    // ClassCastException before the view model is built.
    return newInstance((DisplayEventRepository) displayEventRepositoryProvider.get(), (EventReader) eventReaderProvider.get(), (KashCalDataStore) dataStoreProvider.get(), (Context) contextProvider.get());
  }

  public static PrintWeekViewModel_Factory create(
      Provider displayEventRepositoryProvider,
      Provider eventReaderProvider, Provider dataStoreProvider,
      Provider contextProvider) {
    return new PrintWeekViewModel_Factory(displayEventRepositoryProvider, eventReaderProvider, dataStoreProvider, contextProvider);
  }

  public static PrintWeekViewModel newInstance(
      DisplayEventRepository displayEventRepository, EventReader eventReader,
      KashCalDataStore dataStore, Context context) {
    return new PrintWeekViewModel(displayEventRepository, eventReader, dataStore, context);
  }
}
