/*
 * Groups two Hilt module holders for ShareCardViewModel. One is an abstract binding of the view
 * model to ViewModelBase; the other is a key module whose provide always returns true.
 */
package org.zenvira.kashcal.ui.viewmodels;

import unnamed.ViewModelBase;

public final class ShareCardViewModel_HiltModules {
  private ShareCardViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModelBase binds(ShareCardViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
