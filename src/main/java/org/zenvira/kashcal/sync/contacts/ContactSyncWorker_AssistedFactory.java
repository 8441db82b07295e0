/*
 * Declares how ContactSyncWorker is created: the caller supplies the Context and WorkerParameters
 * at creation time.
 */
package org.zenvira.kashcal.sync.contacts;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.AssistedWorkerFactory;
import unnamed.WorkerDelegate;

public interface ContactSyncWorker_AssistedFactory extends AssistedWorkerFactory {
  @Override
  WorkerDelegate create(Context context, WorkerParameters parameters);
}
