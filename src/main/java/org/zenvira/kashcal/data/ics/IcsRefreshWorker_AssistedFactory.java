/*
 * Narrows AssistedWorkerFactory's create for IcsRefreshWorker, taking the Context and
 * WorkerParameters that are known only when the worker is built.
 */
package org.zenvira.kashcal.data.ics;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.AssistedWorkerFactory;
import unnamed.WorkerDelegate;

public interface IcsRefreshWorker_AssistedFactory extends AssistedWorkerFactory
{
    @Override
    WorkerDelegate create(Context context, WorkerParameters parameters);
}
