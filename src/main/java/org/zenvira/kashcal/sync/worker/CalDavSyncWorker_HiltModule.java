/*
 * Exposes CalDavSyncWorker_AssistedFactory under its AssistedWorkerFactory supertype.
 */
package org.zenvira.kashcal.sync.worker;

import unnamed.AssistedWorkerFactory;

public interface CalDavSyncWorker_HiltModule {
  AssistedWorkerFactory bind(CalDavSyncWorker_AssistedFactory factory);
}
