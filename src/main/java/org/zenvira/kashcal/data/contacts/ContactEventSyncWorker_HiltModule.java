/*
 * Declares a binding that exposes ContactEventSyncWorker_AssistedFactory to callers that ask for
 * an AssistedWorkerFactory.
 */
package org.zenvira.kashcal.data.contacts;

import unnamed.AssistedWorkerFactory;
import unnamed.ContactEventSyncWorker_AssistedFactory;

/**
 * Hilt module for ContactEventSyncWorker.
 */
public interface ContactEventSyncWorker_HiltModule {
    public abstract AssistedWorkerFactory bind(ContactEventSyncWorker_AssistedFactory factory);
}
