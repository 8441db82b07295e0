/*
 * Supplies LightestDayGenerator instances through one shared factory that create() returns. Each
 * get() builds a fresh generator with no arguments.
 */
package org.zenvira.kashcal.domain.insights.generators;

import unnamed.Provider;

public final class LightestDayGenerator_Factory implements Provider {
  @Override
  public LightestDayGenerator get() {
    return newInstance();
  }

  public static LightestDayGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LightestDayGenerator newInstance() {
    return new LightestDayGenerator();
  }

  public static final class InstanceHolder {
    /**
     * Built once, on first use of InstanceHolder, so every create() call gets this same factory.
     */
    static final LightestDayGenerator_Factory INSTANCE = new LightestDayGenerator_Factory();

    private InstanceHolder() {}
  }
}
