package org.zenvira.kashcal.ui.viewmodels;

public final class ShareCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced
  static ShareCardViewModel keepFieldType;

  /**
   * Holds ShareCardViewModel's fully qualified name as a plain string, so a class rename won't
   * update it.
   */
  public static String lazyClassKeyName = "org.zenvira.kashcal.ui.viewmodels.ShareCardViewModel";
}
