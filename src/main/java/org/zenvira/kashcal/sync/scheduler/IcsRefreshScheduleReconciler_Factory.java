/*
 * Builds IcsRefreshScheduleReconciler objects. Each time get runs, it pulls an IcsSubscriptionsDao
 * and an IcsScheduler from two providers and passes them to the constructor through newInstance.
 */
package org.zenvira.kashcal.sync.scheduler;

import org.zenvira.kashcal.data.db.dao.IcsSubscriptionsDao;

import unnamed.Provider;

public final class IcsRefreshScheduleReconciler_Factory implements Provider {
  private final Provider icsSubscriptionsDaoProvider;

  private final Provider icsSchedulerProvider;

  private IcsRefreshScheduleReconciler_Factory(
      Provider icsSubscriptionsDaoProvider,
      Provider icsSchedulerProvider) {
    this.icsSubscriptionsDaoProvider = icsSubscriptionsDaoProvider;
    this.icsSchedulerProvider = icsSchedulerProvider;
  }

  @Override
  public IcsRefreshScheduleReconciler get() {
    // The scheduler provider may return any object of type IcsScheduler or a subtype. Anything
    // else fails the cast with ClassCastException.
    return newInstance((IcsSubscriptionsDao) icsSubscriptionsDaoProvider.get(), (IcsScheduler) icsSchedulerProvider.get());
  }

  /**
   * Swapping the two arguments still compiles but breaks when get runs.
   */
  public static IcsRefreshScheduleReconciler_Factory create(
      Provider icsSubscriptionsDaoProvider,
      Provider icsSchedulerProvider) {
    return new IcsRefreshScheduleReconciler_Factory(icsSubscriptionsDaoProvider, icsSchedulerProvider);
  }

  public static IcsRefreshScheduleReconciler newInstance(IcsSubscriptionsDao icsSubscriptionsDao,
      IcsScheduler icsScheduler) {
    return new IcsRefreshScheduleReconciler(icsSubscriptionsDao, icsScheduler);
  }
}
