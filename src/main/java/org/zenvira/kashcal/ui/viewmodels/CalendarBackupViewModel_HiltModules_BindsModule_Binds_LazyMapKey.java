/*
 * Keeps CalendarBackupViewModel's fully qualified class name as a string key, alongside a typed
 * field.
 */
package org.zenvira.kashcal.ui.viewmodels;

public final class CalendarBackupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CalendarBackupViewModel keepFieldType;

  public static String lazyClassKeyName = "org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel";
}
