/*
 * Supplies BackToBackGenerator instances through one shared factory that create() returns. Each
 * get() builds a fresh generator that needs no dependencies.
 */
package org.zenvira.kashcal.domain.insights.generators;

import unnamed.Provider;

public final class BackToBackGenerator_Factory implements Provider {
  @Override
  public BackToBackGenerator get() {
    return newInstance();
  }

  public static BackToBackGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackToBackGenerator newInstance() {
    return new BackToBackGenerator();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder once, on first use, so every create() call returns this
     * same object.
     */
    static final BackToBackGenerator_Factory INSTANCE = new BackToBackGenerator_Factory();

    private InstanceHolder() {}
  }
}
