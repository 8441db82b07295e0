/*
 * Creates UnifiedCredentialManager objects whose only dependency, a Context, is read from a
 * provider on every get() call.
 */
package org.zenvira.kashcal.data.credential;

import android.content.Context;

import unnamed.InjectProvider;

public final class UnifiedCredentialManager_Factory implements InjectProvider {
  private final InjectProvider contextProvider;

  private UnifiedCredentialManager_Factory(InjectProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UnifiedCredentialManager get() {
    // The provider's value is cast to Context, so a provider returning any other type fails here
    // with ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static UnifiedCredentialManager_Factory create(InjectProvider contextProvider) {
    return new UnifiedCredentialManager_Factory(contextProvider);
  }

  public static UnifiedCredentialManager newInstance(Context context) {
    return new UnifiedCredentialManager(context);
  }
}
