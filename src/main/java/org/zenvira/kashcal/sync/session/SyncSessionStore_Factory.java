/*
 * Yields a new SyncSessionStore on each get, passing it the Context taken from the one provider
 * given to create.
 */
package org.zenvira.kashcal.sync.session;

import android.content.Context;

import unnamed.Provider;

public final class SyncSessionStore_Factory implements Provider {
  private final Provider contextProvider;

  private SyncSessionStore_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncSessionStore get() {
    return newInstance((Context) contextProvider.get());
  }

  public static SyncSessionStore_Factory create(Provider contextProvider) {
    return new SyncSessionStore_Factory(contextProvider);
  }

  /**
   * Bypasses the provider when a Context is already at hand.
   */
  public static SyncSessionStore newInstance(Context context) {
    return new SyncSessionStore(context);
  }
}
