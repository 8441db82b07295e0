/*
 * Supplies HeaviestUpcomingGenerator instances through one shared factory that create() returns.
 * Each get() builds a fresh, argument-free generator.
 */
package org.zenvira.kashcal.domain.insights.generators;

import unnamed.Provider;

public final class HeaviestUpcomingGenerator_Factory implements Provider {
  @Override
  public HeaviestUpcomingGenerator get() {
    return newInstance();
  }

  public static HeaviestUpcomingGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeaviestUpcomingGenerator newInstance() {
    return new HeaviestUpcomingGenerator();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this once, when the holder class is first initialized, so every create()
     * call returns the same factory.
     */
    static final HeaviestUpcomingGenerator_Factory INSTANCE = new HeaviestUpcomingGenerator_Factory();

    private InstanceHolder() {}
  }
}
