/*
 * Exposes the boolean from CalendarExportViewModel_HiltModules.KeyModule.provide() through the raw
 * Provider interface, sharing one factory object returned by create().
 */
package org.zenvira.kashcal.ui.viewmodels;

import unnamed.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarExportViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to fit get()'s Boolean return type.
    return provide();
  }

  public static CalendarExportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only on first access, so the single factory is built lazily
    // and once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CalendarExportViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CalendarExportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarExportViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
