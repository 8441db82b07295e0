/*
 * Builds a new QuickAddViewModel on each get() from three raw providers yielding an
 * EventCoordinator, a KashCalDataStore and a CoroutineDispatcher, in that order. create() stores
 * them, and newInstance() takes the values directly.
 */
package org.zenvira.kashcal.ui.viewmodels;

import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.domain.coordinator.EventCoordinator;

import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickAddViewModel_Factory implements Provider {
  private final Provider eventCoordinatorProvider;

  private final Provider dataStoreProvider;

  private final Provider ioDispatcherProvider;

  private QuickAddViewModel_Factory(Provider eventCoordinatorProvider,
      Provider dataStoreProvider,
      Provider ioDispatcherProvider) {
    this.eventCoordinatorProvider = eventCoordinatorProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public QuickAddViewModel get() {
    // Each provider is called once per get(), left to right; results are cast because Provider is
    // raw, so a wrong type throws ClassCastException.
    return newInstance((EventCoordinator) eventCoordinatorProvider.get(), (KashCalDataStore) dataStoreProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  public static QuickAddViewModel_Factory create(Provider eventCoordinatorProvider,
      Provider dataStoreProvider,
      Provider ioDispatcherProvider) {
    // Arguments are positional and all raw Provider, so their order must match the constructor's,
    // or get() fails at a cast.
    return new QuickAddViewModel_Factory(eventCoordinatorProvider, dataStoreProvider, ioDispatcherProvider);
  }

  public static QuickAddViewModel newInstance(EventCoordinator eventCoordinator,
      KashCalDataStore dataStore, CoroutineDispatcher ioDispatcher) {
    return new QuickAddViewModel(eventCoordinator, dataStore, ioDispatcher);
  }
}
