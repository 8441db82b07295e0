/*
 * Groups two Hilt module holders for TagsViewModel. One is an abstract binding of it to
 * ViewModelBase; the other is a key module whose provide always returns true.
 */
package org.zenvira.kashcal.ui.viewmodels;

import unnamed.ViewModelBase;

public final class TagsViewModel_HiltModules {
  private TagsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModelBase binds(TagsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
