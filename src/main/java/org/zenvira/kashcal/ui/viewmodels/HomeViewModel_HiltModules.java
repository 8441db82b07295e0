/*
 * Holds two nested types for HomeViewModel: BindsModule, whose abstract binds() takes the view
 * model and yields a ViewModelBase, and KeyModule, whose provide() returns the constant true;
 * private constructors block outside instantiation.
 */
package org.zenvira.kashcal.ui.viewmodels;

import unnamed.ViewModelBase;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  /**
   * A {@link ViewModelBase} binds module.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModelBase binds(HomeViewModel vm);
  }

  /**
   * A {@link ViewModelBase} key module.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
