package org.zenvira.kashcal.ui.viewmodels;

public final class ShareCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced
  static ShareCardViewModel keepFieldType;

  /**
   * Plain string copy of ShareCardViewModel's qualified name. Keep it in step with the class.
   */
  public static String lazyClassKeyName = "org.zenvira.kashcal.ui.viewmodels.ShareCardViewModel";
}
