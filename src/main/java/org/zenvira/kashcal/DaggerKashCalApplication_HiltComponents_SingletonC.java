/*
 * Starts the component chain. builder() hands out a new Builder, the application context module is
 * set on it, and build() turns that module into the singleton component. Every other component
 * here is created under that singleton component.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import unnamed.Preconditions;
import unnamed.WeekDateCalculator;

/**
 * The root of Hilt's generated component: its builder takes
 * the application context module and builds the singleton component.
 */
public final class DaggerKashCalApplication_HiltComponents_SingletonC {
  /**
   * No instances; the class exists only to host builder().
   */
  private DaggerKashCalApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // The module is checked when it is passed in, before it is stored.
      Preconditions.checkNotNull(applicationContextModule);
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    public KashCalApplication_HiltComponents$SingletonC build() {
      // The module and its class go to a requirement check before SingletonCImpl is constructed
      // from the module.
      WeekDateCalculator.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl(applicationContextModule);
    }
  }
}
