/*
 * Declares a binding that exposes IcsRefreshWorker_AssistedFactory as an AssistedWorkerFactory.
 */
package org.zenvira.kashcal.data.ics;

import unnamed.AssistedWorkerFactory;

/**
 * Hilt module for IcsRefreshWorker.
 */
public interface IcsRefreshWorker_HiltModule {
    public abstract AssistedWorkerFactory bind(IcsRefreshWorker_AssistedFactory factory);
}
