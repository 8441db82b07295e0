package org.zenvira.kashcal.ui.viewmodels;

import unnamed.qw5;

/**
 * Hilt modules that bind {@link AppLockViewModel} and provide its map key.
 */
public final class AppLockViewModel_HiltModules {
  private AppLockViewModel_HiltModules() {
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
     * A declaration only; nothing here implements it.
     */
    public abstract qw5 binds(AppLockViewModel vm);
  }
}
