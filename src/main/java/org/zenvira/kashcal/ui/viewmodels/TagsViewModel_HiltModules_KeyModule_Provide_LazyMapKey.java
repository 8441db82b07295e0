package org.zenvira.kashcal.ui.viewmodels;

public final class TagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced
  static TagsViewModel keepFieldType;

  /**
   * Plain string copy of TagsViewModel's qualified name. Keep it matched to the class.
   */
  public static String lazyClassKeyName = "org.zenvira.kashcal.ui.viewmodels.TagsViewModel";
}
