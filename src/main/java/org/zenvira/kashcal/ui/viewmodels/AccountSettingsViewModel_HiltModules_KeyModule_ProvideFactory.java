/*
 * One shared instance whose get() boxes the true returned by
 * AccountSettingsViewModel_HiltModules.KeyModule.provide(). create() hands back that instance,
 * built once when InstanceHolder is first initialised, so every caller shares it.
 */
package org.zenvira.kashcal.ui.viewmodels;

import unnamed.t44;

public final class AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements t44<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountSettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
