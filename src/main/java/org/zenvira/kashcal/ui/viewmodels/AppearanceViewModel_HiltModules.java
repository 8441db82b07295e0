package org.zenvira.kashcal.ui.viewmodels;

import unnamed.qw5;

/**
 * Hilt modules that bind {@link AppearanceViewModel} and provide its map key.
 */
public final class AppearanceViewModel_HiltModules {
  private AppearanceViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * A declaration only; the private constructor blocks instantiation.
     */
    public abstract qw5 binds(AppearanceViewModel vm);
  }
}
