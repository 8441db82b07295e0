/*
 * Hands out a new ICloudQuirks on each get and needs no dependencies.
 */
package org.zenvira.kashcal.sync.provider.icloud;

import unnamed.Provider;

public final class ICloudQuirks_Factory implements Provider {
  @Override
  public ICloudQuirks get() {
    return newInstance();
  }

  public static ICloudQuirks_Factory create() {
    // Returns one shared factory held in InstanceHolder, which the JVM initializes on first use.
    return InstanceHolder.INSTANCE;
  }

  public static ICloudQuirks newInstance() {
    return new ICloudQuirks();
  }

  public static final class InstanceHolder {
    static final ICloudQuirks_Factory INSTANCE = new ICloudQuirks_Factory();

    private InstanceHolder() {}
  }
}
