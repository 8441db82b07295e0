package org.zenvira.kashcal.ui.viewmodels;

public final class TagsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced
  static TagsViewModel keepFieldType;

  /**
   * Holds TagsViewModel's qualified name as a plain string, so a class rename won't update it.
   */
  public static String lazyClassKeyName = "org.zenvira.kashcal.ui.viewmodels.TagsViewModel";
}
