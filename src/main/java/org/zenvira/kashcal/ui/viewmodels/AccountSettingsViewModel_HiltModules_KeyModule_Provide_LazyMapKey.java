/*
 * Holds the AccountSettingsViewModel class name string, identical to the one in the BindsModule
 * key holder.
 */
package org.zenvira.kashcal.ui.viewmodels;

public final class AccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccountSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel";
}
