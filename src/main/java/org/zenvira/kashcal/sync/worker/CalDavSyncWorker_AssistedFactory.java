package org.zenvira.kashcal.sync.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.AssistedWorkerFactory;
import unnamed.WorkerDelegate;

/**
 * Assisted factory for creating CalDavSyncWorker with runtime parameters.
 */
public interface CalDavSyncWorker_AssistedFactory extends AssistedWorkerFactory {
    /**
     * Context and parameters come from the worker runtime at each creation, not from the
     * dependency graph.
     */
    @Override
    WorkerDelegate create(Context context, WorkerParameters params);
}
