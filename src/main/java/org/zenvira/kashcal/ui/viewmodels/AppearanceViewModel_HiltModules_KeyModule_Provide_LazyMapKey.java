/*
 * Same AppearanceViewModel class name string as the Binds key holder, plus a typed field.
 */
package org.zenvira.kashcal.ui.viewmodels;

public final class AppearanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AppearanceViewModel keepFieldType;

  public static String lazyClassKeyName = "org.zenvira.kashcal.ui.viewmodels.AppearanceViewModel";
}
