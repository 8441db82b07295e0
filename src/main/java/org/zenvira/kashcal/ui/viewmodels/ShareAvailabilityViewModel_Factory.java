/*
 * Builds a new ShareAvailabilityViewModel on each get() from five raw providers: data store,
 * insights repository, free block finder, availability formatter and Context. create() keeps them
 * in that order, get() draws one value from each and casts it, and newInstance() runs the
 * constructor with values already resolved, bypassing the providers.
 */
package org.zenvira.kashcal.ui.viewmodels;

import android.content.Context;

import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.domain.availability.AvailabilityFormatter;
import org.zenvira.kashcal.domain.availability.FreeBlockFinder;
import org.zenvira.kashcal.domain.insights.InsightsRepository;

import unnamed.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShareAvailabilityViewModel_Factory implements Provider {
  private final Provider dataStoreProvider;

  private final Provider insightsRepositoryProvider;

  private final Provider freeBlockFinderProvider;

  private final Provider availabilityFormatterProvider;

  private final Provider contextProvider;

  // Private, so create() is the only way in; providers are stored unchecked, so a null one shows
  // up as a NullPointerException at get().
  private ShareAvailabilityViewModel_Factory(Provider dataStoreProvider,
      Provider insightsRepositoryProvider,
      Provider freeBlockFinderProvider,
      Provider availabilityFormatterProvider,
      Provider contextProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.insightsRepositoryProvider = insightsRepositoryProvider;
    this.freeBlockFinderProvider = freeBlockFinderProvider;
    this.availabilityFormatterProvider = availabilityFormatterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareAvailabilityViewModel get() {
    // Arguments are evaluated left to right, so the data store provider is called first and the
    // Context provider last; a result that fails its cast throws ClassCastException after the
    // earlier providers have already run.
    return newInstance((KashCalDataStore) dataStoreProvider.get(), (InsightsRepository) insightsRepositoryProvider.get(), (FreeBlockFinder) freeBlockFinderProvider.get(), (AvailabilityFormatter) availabilityFormatterProvider.get(), (Context) contextProvider.get());
  }

  public static ShareAvailabilityViewModel_Factory create(
      Provider dataStoreProvider,
      Provider insightsRepositoryProvider,
      Provider freeBlockFinderProvider,
      Provider availabilityFormatterProvider,
      Provider contextProvider) {
    return new ShareAvailabilityViewModel_Factory(dataStoreProvider, insightsRepositoryProvider, freeBlockFinderProvider, availabilityFormatterProvider, contextProvider);
  }

  public static ShareAvailabilityViewModel newInstance(KashCalDataStore dataStore,
      InsightsRepository insightsRepository, FreeBlockFinder freeBlockFinder,
      AvailabilityFormatter availabilityFormatter, Context context) {
    return new ShareAvailabilityViewModel(dataStore, insightsRepository, freeBlockFinder, availabilityFormatter, context);
  }
}
