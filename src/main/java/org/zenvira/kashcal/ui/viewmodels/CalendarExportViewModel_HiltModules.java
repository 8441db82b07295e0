package org.zenvira.kashcal.ui.viewmodels;

import unnamed.qw5;

/**
 * Hilt modules that bind {@link CalendarExportViewModel} and provide its map key.
 */
public final class CalendarExportViewModel_HiltModules {
  private CalendarExportViewModel_HiltModules() {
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
     * A declaration only; the private constructor prevents instantiation.
     */
    public abstract qw5 binds(CalendarExportViewModel vm);
  }
}
