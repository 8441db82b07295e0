/*
 * Supplies MeetingFreeDaysGenerator instances through one shared factory that create() returns.
 * Each get() builds a fresh, argument-free generator.
 */
package org.zenvira.kashcal.domain.insights.generators;

import unnamed.Provider;

public final class MeetingFreeDaysGenerator_Factory implements Provider {
  @Override
  public MeetingFreeDaysGenerator get() {
    return newInstance();
  }

  public static MeetingFreeDaysGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeetingFreeDaysGenerator newInstance() {
    return new MeetingFreeDaysGenerator();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized by the JVM, so every create() call
     * returns this shared factory.
     */
    static final MeetingFreeDaysGenerator_Factory INSTANCE = new MeetingFreeDaysGenerator_Factory();

    private InstanceHolder() {}
  }
}
