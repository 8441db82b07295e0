/*
 * Supplies NextFreeBlockGenerator instances through one shared factory that create() returns. Each
 * get() builds a fresh generator with no arguments.
 */
package org.zenvira.kashcal.domain.insights.generators;

import unnamed.Provider;

public final class NextFreeBlockGenerator_Factory implements Provider {
  @Override
  public NextFreeBlockGenerator get() {
    return newInstance();
  }

  public static NextFreeBlockGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NextFreeBlockGenerator newInstance() {
    return new NextFreeBlockGenerator();
  }

  public static final class InstanceHolder {
    /**
     * Initialized lazily and only once with the holder class, so every create() call returns this
     * same factory.
     */
    static final NextFreeBlockGenerator_Factory INSTANCE = new NextFreeBlockGenerator_Factory();

    private InstanceHolder() {}
  }
}
