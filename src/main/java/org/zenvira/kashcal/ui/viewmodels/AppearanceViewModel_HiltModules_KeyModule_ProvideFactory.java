/*
 * One shared instance whose get() boxes the true returned by
 * AppearanceViewModel_HiltModules.KeyModule.provide(). create() returns that instance, built once
 * when InstanceHolder first initialises, so all callers share it.
 */
package org.zenvira.kashcal.ui.viewmodels;

import unnamed.t44;

public final class AppearanceViewModel_HiltModules_KeyModule_ProvideFactory implements t44<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppearanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppearanceViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AppearanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppearanceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
