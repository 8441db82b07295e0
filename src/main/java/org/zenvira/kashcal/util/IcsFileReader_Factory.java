/*
 * Builds IcsFileReader objects from a Context provider and a CoroutineDispatcher provider. get
 * reads both, casts them, and hands them to newInstance, which calls the constructor.
 */
package org.zenvira.kashcal.util;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.Provider;

public final class IcsFileReader_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider ioDispatcherProvider;

  private IcsFileReader_Factory(Provider contextProvider,
      Provider ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public IcsFileReader get() {
    // Both providers are queried on every get, context first, and a provider returning the wrong
    // type throws ClassCastException.
    return newInstance((Context) contextProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  public static IcsFileReader_Factory create(Provider contextProvider,
      Provider ioDispatcherProvider) {
    return new IcsFileReader_Factory(contextProvider, ioDispatcherProvider);
  }

  public static IcsFileReader newInstance(Context context, CoroutineDispatcher ioDispatcher) {
    return new IcsFileReader(context, ioDispatcher);
  }
}
