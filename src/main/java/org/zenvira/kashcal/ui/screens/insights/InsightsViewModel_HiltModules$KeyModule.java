/*
 * Uninstantiable holder whose static provide method always returns true.
 */
package org.zenvira.kashcal.ui.screens.insights;

public final class InsightsViewModel_HiltModules$KeyModule {
  private InsightsViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
