/*
 * Supplies WeekendLoadGenerator instances through one shared factory that create() returns. Each
 * get() builds a fresh generator with no arguments.
 */
package org.zenvira.kashcal.domain.insights.generators;

import unnamed.Provider;

public final class WeekendLoadGenerator_Factory implements Provider {
  @Override
  public WeekendLoadGenerator get() {
    return newInstance();
  }

  public static WeekendLoadGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeekendLoadGenerator newInstance() {
    return new WeekendLoadGenerator();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the holder class is first initialized, so every create() call returns
     * this same factory.
     */
    static final WeekendLoadGenerator_Factory INSTANCE = new WeekendLoadGenerator_Factory();

    private InstanceHolder() {}
  }
}
