/*
 * Provides a new WorkManagerIcsScheduler on each get, built from whatever Context the single
 * stored provider returns at that moment.
 */
package org.zenvira.kashcal.sync.scheduler;

import android.content.Context;

import unnamed.Provider;

public final class WorkManagerIcsScheduler_Factory implements Provider {
  private final Provider contextProvider;

  private WorkManagerIcsScheduler_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManagerIcsScheduler get() {
    // A provider that returns something other than a Context fails here with ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static WorkManagerIcsScheduler_Factory create(Provider contextProvider) {
    return new WorkManagerIcsScheduler_Factory(contextProvider);
  }

  public static WorkManagerIcsScheduler newInstance(Context context) {
    return new WorkManagerIcsScheduler(context);
  }
}
