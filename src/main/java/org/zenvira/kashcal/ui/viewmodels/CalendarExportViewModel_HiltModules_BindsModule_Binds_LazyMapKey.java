/*
 * Keeps CalendarExportViewModel's fully qualified class name as a string key, alongside a typed
 * field.
 */
package org.zenvira.kashcal.ui.viewmodels;

public final class CalendarExportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CalendarExportViewModel keepFieldType;

  public static String lazyClassKeyName = "org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel";
}
