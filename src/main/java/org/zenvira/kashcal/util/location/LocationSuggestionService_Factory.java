/*
 * Builds LocationSuggestionService objects from a Context provider and a CoroutineDispatcher
 * provider. get reads both, casts them, and passes them to newInstance, which calls the
 * constructor.
 */
package org.zenvira.kashcal.util.location;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.Provider;

public final class LocationSuggestionService_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider ioDispatcherProvider;

  private LocationSuggestionService_Factory(Provider contextProvider,
      Provider ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LocationSuggestionService get() {
    // Each get queries both providers again, context before dispatcher, so a wrong provider type
    // throws ClassCastException here.
    return newInstance((Context) contextProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  /**
   * Unlike the no-argument factories, create returns a new factory on each call.
   */
  public static LocationSuggestionService_Factory create(Provider contextProvider,
      Provider ioDispatcherProvider) {
    return new LocationSuggestionService_Factory(contextProvider, ioDispatcherProvider);
  }

  public static LocationSuggestionService newInstance(Context context,
      CoroutineDispatcher ioDispatcher) {
    return new LocationSuggestionService(context, ioDispatcher);
  }
}
