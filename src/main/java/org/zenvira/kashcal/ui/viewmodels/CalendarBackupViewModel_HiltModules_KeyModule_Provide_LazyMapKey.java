/*
 * Same CalendarBackupViewModel class name string as the Binds key holder, alongside a typed field.
 */
package org.zenvira.kashcal.ui.viewmodels;

public final class CalendarBackupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CalendarBackupViewModel keepFieldType;

  public static String lazyClassKeyName = "org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel";
}
