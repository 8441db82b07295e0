package org.zenvira.kashcal;

import android.content.Context;

import androidx.work.WorkerParameters;

import org.zenvira.kashcal.data.ics.IcsRefreshWorker;
import org.zenvira.kashcal.data.ics.IcsRefreshWorker_AssistedFactory;
import org.zenvira.kashcal.data.ics.IcsSubscriptionRepository;

import unnamed.WorkerDelegate;

/**
 * Builds IcsRefreshWorker instances. IcsSubscriptionRepository is fetched from the singleton
 * component each time create runs, not once at construction.
 */
public final class IcsRefreshWorkerFactory implements IcsRefreshWorker_AssistedFactory {
  public final SingletonBindingProvider componentHolder;

  public IcsRefreshWorkerFactory(SingletonBindingProvider componentHolder) {
    this.componentHolder = componentHolder;
  }

  @Override
  public WorkerDelegate create(Context context, WorkerParameters workerParams) {
    DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl component = this.componentHolder.singletonComponent;
    return new IcsRefreshWorker(context, workerParams,
      (IcsSubscriptionRepository) component.icsSubscriptionRepositoryProvider.get());
  }
}
