/*
 * Exposes QuickAddViewModel_HiltModules.KeyModule.provide(), which returns true, through the raw
 * Provider interface, using one shared factory object.
 */
package org.zenvira.kashcal.ui.viewmodels;

import unnamed.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickAddViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Autoboxes that true into a Boolean on every call.
    return provide();
  }

  public static QuickAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on first access, so the instance is made lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuickAddViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final QuickAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickAddViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
