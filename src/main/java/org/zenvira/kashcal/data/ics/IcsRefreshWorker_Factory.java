/*
 * Creates IcsRefreshWorker instances by joining the Context and WorkerParameters given per call
 * with an IcsSubscriptionRepository taken from a provider.
 */
package org.zenvira.kashcal.data.ics;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.InjectProvider;

/**
 * Not an InjectProvider, because its get needs two arguments that exist only when a worker is
 * requested.
 */
public final class IcsRefreshWorker_Factory {
  private final InjectProvider repositoryProvider;

  private IcsRefreshWorker_Factory(InjectProvider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public IcsRefreshWorker get(Context context, WorkerParameters params) {
    // The context and params pass through unchanged, while the repository is fetched from the
    // provider anew on every call.
    return newInstance(context, params, (IcsSubscriptionRepository) repositoryProvider.get());
  }

  public static IcsRefreshWorker_Factory create(
      InjectProvider repositoryProvider) {
    return new IcsRefreshWorker_Factory(repositoryProvider);
  }

  public static IcsRefreshWorker newInstance(Context context, WorkerParameters params,
      IcsSubscriptionRepository repository) {
    return new IcsRefreshWorker(context, params, repository);
  }
}
