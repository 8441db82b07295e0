package org.zenvira.kashcal.ui.viewmodels;

import unnamed.qw5;

/**
 * Hilt modules that bind {@link CalendarBackupViewModel} and provide its map key.
 */
public final class CalendarBackupViewModel_HiltModules {
  private CalendarBackupViewModel_HiltModules() {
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
     * A declaration only; the holder is never instantiated because its constructor is private.
     */
    public abstract qw5 binds(CalendarBackupViewModel vm);
  }
}
