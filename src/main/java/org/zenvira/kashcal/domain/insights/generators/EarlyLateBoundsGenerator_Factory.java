/*
 * Supplies EarlyLateBoundsGenerator instances through one shared factory that create() returns.
 * Each get() builds a fresh generator with no dependencies.
 */
package org.zenvira.kashcal.domain.insights.generators;

import unnamed.Provider;

public final class EarlyLateBoundsGenerator_Factory implements Provider {
  @Override
  public EarlyLateBoundsGenerator get() {
    return newInstance();
  }

  public static EarlyLateBoundsGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EarlyLateBoundsGenerator newInstance() {
    return new EarlyLateBoundsGenerator();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, on the first access to InstanceHolder, so every create() call shares this
     * factory object.
     */
    static final EarlyLateBoundsGenerator_Factory INSTANCE = new EarlyLateBoundsGenerator_Factory();

    private InstanceHolder() {}
  }
}
