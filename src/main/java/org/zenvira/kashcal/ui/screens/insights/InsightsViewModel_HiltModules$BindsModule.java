/*
 * Abstract class with one abstract method taking an InsightsViewModel and returning qw5.
 */
package org.zenvira.kashcal.ui.screens.insights;

import unnamed.qw5;

public abstract class InsightsViewModel_HiltModules$BindsModule {
  private InsightsViewModel_HiltModules$BindsModule() {
  }

  public abstract qw5 binds(InsightsViewModel vm);
}
