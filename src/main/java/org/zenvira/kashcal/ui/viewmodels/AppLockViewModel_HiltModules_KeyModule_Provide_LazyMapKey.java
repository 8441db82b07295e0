/*
 * Same AppLockViewModel class name string as the Binds key holder, plus a typed field.
 */
package org.zenvira.kashcal.ui.viewmodels;

public final class AppLockViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AppLockViewModel keepFieldType;

  public static String lazyClassKeyName = "org.zenvira.kashcal.ui.viewmodels.AppLockViewModel";
}
