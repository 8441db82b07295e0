/*
 * Supplies AvailabilityFormatter instances, which need no dependencies. create() returns one
 * shared factory held in InstanceHolder, while each get() goes through newInstance and so
 * constructs a new formatter.
 */
package org.zenvira.kashcal.domain.availability;

import unnamed.Provider;

public final class AvailabilityFormatter_Factory implements Provider {
  @Override
  public AvailabilityFormatter get() {
    return newInstance();
  }

  public static AvailabilityFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvailabilityFormatter newInstance() {
    return new AvailabilityFormatter();
  }

  public static final class InstanceHolder {
    static final AvailabilityFormatter_Factory INSTANCE = new AvailabilityFormatter_Factory();

    private InstanceHolder() {}
  }
}
