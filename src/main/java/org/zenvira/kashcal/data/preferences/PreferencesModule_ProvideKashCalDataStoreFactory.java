/*
 * Provides the KashCalDataStore by calling PreferencesModule.INSTANCE with a Context taken from
 * the provider on each get() call.
 */
package org.zenvira.kashcal.data.preferences;

import android.content.Context;

import unnamed.InjectProvider;
import unnamed.WeekDateCalculator;

public final class PreferencesModule_ProvideKashCalDataStoreFactory implements InjectProvider {
  private final InjectProvider contextProvider;

  private PreferencesModule_ProvideKashCalDataStoreFactory(InjectProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KashCalDataStore get() {
    return provideKashCalDataStore((Context) contextProvider.get());
  }

  public static PreferencesModule_ProvideKashCalDataStoreFactory create(
      InjectProvider contextProvider) {
    return new PreferencesModule_ProvideKashCalDataStoreFactory(contextProvider);
  }

  public static KashCalDataStore provideKashCalDataStore(Context context) {
    KashCalDataStore store = PreferencesModule.INSTANCE.provideKashCalDataStore(context);
    // The module's result goes through WeekDateCalculator.checkNotNull before callers see it, and
    // the same store reference is then returned.
    WeekDateCalculator.checkNotNull(store);
    return store;
  }
}
