/*
 * Binds the contact-sync assisted factory as an AssistedWorkerFactory.
 */
package org.zenvira.kashcal.sync.contacts;

import unnamed.AssistedWorkerFactory;

public interface ContactSyncWorker_HiltModule {
  AssistedWorkerFactory bind(ContactSyncWorker_AssistedFactory factory);
}
