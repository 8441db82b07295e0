/*
 * Builds WidgetDataRepository objects from a Context provider and a DisplayEventRepository
 * provider. get reads both, casts them, and passes them to newInstance, which calls the
 * constructor.
 */
package org.zenvira.kashcal.widget;

import android.content.Context;

import org.zenvira.kashcal.domain.reader.DisplayEventRepository;

import unnamed.Provider;

public final class WidgetDataRepository_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider displayEventRepositoryProvider;

  /**
   * Private, so factories come only from create, which makes a new one on each call.
   */
  private WidgetDataRepository_Factory(Provider contextProvider,
      Provider displayEventRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.displayEventRepositoryProvider = displayEventRepositoryProvider;
  }

  @Override
  public WidgetDataRepository get() {
    // Both providers are asked again on every get, context first, and a value of the wrong type
    // throws ClassCastException.
    return newInstance((Context) contextProvider.get(), (DisplayEventRepository) displayEventRepositoryProvider.get());
  }

  public static WidgetDataRepository_Factory create(Provider contextProvider,
      Provider displayEventRepositoryProvider) {
    return new WidgetDataRepository_Factory(contextProvider, displayEventRepositoryProvider);
  }

  public static WidgetDataRepository newInstance(Context context,
      DisplayEventRepository displayEventRepository) {
    return new WidgetDataRepository(context, displayEventRepository);
  }
}
