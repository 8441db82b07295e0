/*
 * Supplies ZoneSource objects. create returns one shared factory held in a nested class, and each
 * get builds a new ZoneSource with no arguments.
 */
package org.zenvira.kashcal.util;

import unnamed.Provider;

public final class ZoneSource_Factory implements Provider {
  @Override
  public ZoneSource get() {
    return newInstance();
  }

  public static ZoneSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZoneSource newInstance() {
    return new ZoneSource();
  }

  public static final class InstanceHolder {
    static final ZoneSource_Factory INSTANCE = new ZoneSource_Factory();

    private InstanceHolder() {
    }
  }
}
