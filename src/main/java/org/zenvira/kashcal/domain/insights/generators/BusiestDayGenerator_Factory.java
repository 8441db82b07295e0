/*
 * Supplies BusiestDayGenerator instances through one shared factory from create(). Each get()
 * builds a fresh generator with no arguments.
 */
package org.zenvira.kashcal.domain.insights.generators;

import unnamed.Provider;

public final class BusiestDayGenerator_Factory implements Provider {
  @Override
  public BusiestDayGenerator get() {
    return newInstance();
  }

  public static BusiestDayGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BusiestDayGenerator newInstance() {
    return new BusiestDayGenerator();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized, so every create() call returns this
     * same factory.
     */
    static final BusiestDayGenerator_Factory INSTANCE = new BusiestDayGenerator_Factory();

    private InstanceHolder() {}
  }
}
