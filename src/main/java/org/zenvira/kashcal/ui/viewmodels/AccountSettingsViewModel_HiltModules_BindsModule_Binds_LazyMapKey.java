/*
 * Holds the AccountSettingsViewModel class name as a string key, plus a field of that type.
 */
package org.zenvira.kashcal.ui.viewmodels;

public final class AccountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel";
}
