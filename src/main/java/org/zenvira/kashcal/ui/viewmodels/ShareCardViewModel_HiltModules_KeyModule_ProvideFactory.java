/*
 * Exposes the ShareCardViewModel key module's boolean through a Provider. get and provide both
 * delegate to KeyModule.provide.
 */
package org.zenvira.kashcal.ui.viewmodels;

import unnamed.Provider;

public final class ShareCardViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShareCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShareCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on first access, so create builds the single shared factory
   * only once and returns it on every call.
   */
  public static final class InstanceHolder {
    static final ShareCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareCardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
