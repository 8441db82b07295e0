/*
 * Keeps AppLockViewModel's fully qualified class name as a string key, with a typed field.
 */
package org.zenvira.kashcal.ui.viewmodels;

public final class AppLockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AppLockViewModel keepFieldType;

  public static String lazyClassKeyName = "org.zenvira.kashcal.ui.viewmodels.AppLockViewModel";
}
