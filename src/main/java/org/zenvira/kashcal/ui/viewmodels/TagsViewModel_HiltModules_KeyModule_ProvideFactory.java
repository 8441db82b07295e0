/*
 * Exposes the TagsViewModel key module's boolean through a Provider, with get and provide both
 * delegating to KeyModule.provide.
 */
package org.zenvira.kashcal.ui.viewmodels;

import unnamed.Provider;

public final class TagsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TagsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TagsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised on first access, so create always returns the same single instance.
   */
  public static final class InstanceHolder {
    static final TagsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TagsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
