/*
 * Creates FreeBlockFinder objects with no arguments. The stateless factory is shared via
 * InstanceHolder, yet get() calls newInstance, which builds a fresh finder on every request.
 */
package org.zenvira.kashcal.domain.availability;

import unnamed.Provider;

public final class FreeBlockFinder_Factory implements Provider {
  @Override
  public FreeBlockFinder get() {
    return newInstance();
  }

  public static FreeBlockFinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreeBlockFinder newInstance() {
    return new FreeBlockFinder();
  }

  public static final class InstanceHolder {
    static final FreeBlockFinder_Factory INSTANCE = new FreeBlockFinder_Factory();

    private InstanceHolder() {}
  }
}
