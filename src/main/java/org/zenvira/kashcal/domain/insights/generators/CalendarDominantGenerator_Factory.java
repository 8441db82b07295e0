/*
 * Supplies CalendarDominantGenerator instances through one shared factory that create() returns.
 * Each get() builds a fresh, argument-free generator.
 */
package org.zenvira.kashcal.domain.insights.generators;

import unnamed.Provider;

public final class CalendarDominantGenerator_Factory implements Provider {
  @Override
  public CalendarDominantGenerator get() {
    return newInstance();
  }

  public static CalendarDominantGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalendarDominantGenerator newInstance() {
    return new CalendarDominantGenerator();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes the holder class lazily and only once, so every create() call returns
     * this same instance.
     */
    static final CalendarDominantGenerator_Factory INSTANCE = new CalendarDominantGenerator_Factory();

    private InstanceHolder() {}
  }
}
