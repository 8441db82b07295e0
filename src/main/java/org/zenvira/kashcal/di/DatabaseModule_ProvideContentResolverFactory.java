/*
 * Supplies a ContentResolver derived from a Context. Each get() resolves the context provider,
 * asks DatabaseModule.INSTANCE.provideContentResolver for the resolver, and passes it through
 * WeekDateCalculator.checkNotNull before returning it. This factory keeps no resolver itself.
 */
package org.zenvira.kashcal.di;

import android.content.ContentResolver;
import android.content.Context;

import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DatabaseModule_ProvideContentResolverFactory implements Provider<ContentResolver> {
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideContentResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(contextProvider.get());
  }

  public static DatabaseModule_ProvideContentResolverFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideContentResolverFactory(contextProvider);
  }

  /**
   * Takes the Context directly, so a caller holding one can skip the provider.
   */
  public static ContentResolver provideContentResolver(Context context) {
    ContentResolver resolver = DatabaseModule.INSTANCE.provideContentResolver(context);
    WeekDateCalculator.checkNotNull(resolver);
    return resolver;
  }
}
