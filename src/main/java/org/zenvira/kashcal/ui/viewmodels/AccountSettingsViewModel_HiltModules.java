package org.zenvira.kashcal.ui.viewmodels;

import unnamed.qw5;

/**
 * Hilt modules that bind {@link AccountSettingsViewModel} and provide its map key.
 */
public final class AccountSettingsViewModel_HiltModules {
  private AccountSettingsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; every KeyModule here returns the same constant.
     */
    public static boolean provide() {
      return true;
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Never implemented in this class; the private constructor stops the holder from being
     * instantiated.
     */
    public abstract qw5 binds(AccountSettingsViewModel vm);
  }
}
