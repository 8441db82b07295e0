/*
 * Supplies LongestFreeGenerator instances through one shared factory that create() returns. Each
 * get() builds a fresh generator with no dependencies.
 */
package org.zenvira.kashcal.domain.insights.generators;

import unnamed.Provider;

public final class LongestFreeGenerator_Factory implements Provider {
  @Override
  public LongestFreeGenerator get() {
    return newInstance();
  }

  public static LongestFreeGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LongestFreeGenerator newInstance() {
    return new LongestFreeGenerator();
  }

  public static final class InstanceHolder {
    /**
     * Holder class initialization runs once and lazily, so every create() call returns this same
     * factory.
     */
    static final LongestFreeGenerator_Factory INSTANCE = new LongestFreeGenerator_Factory();

    private InstanceHolder() {}
  }
}
