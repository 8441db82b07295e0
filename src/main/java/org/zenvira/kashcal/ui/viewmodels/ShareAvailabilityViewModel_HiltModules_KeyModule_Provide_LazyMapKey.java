package org.zenvira.kashcal.ui.viewmodels;

/**
 * The key is a plain string, so renaming or moving the view model means editing it by hand.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShareAvailabilityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Lazy key for {@link org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityViewModel}
   */
  public static String lazyClassKeyName = "org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityViewModel";

  /**
   * Only references the view model type; never assigned.
   */
  @SuppressWarnings("unused")
  static ShareAvailabilityViewModel keepFieldType;
}
