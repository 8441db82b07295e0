/*
 * Wires together the inputs DebugReportExporter needs: an Android Context, the KashCalDatabase, a
 * KashCalDataStore, a SyncSessionStore, a WorkScheduler, a DebugReportPlatform and an hv0.
 * create() records the sources in that order, and get() resolves them in the same order and
 * forwards the results to newInstance(), which constructs the exporter.
 */
package org.zenvira.kashcal.domain.diagnostics;

import android.content.Context;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.sync.session.SyncSessionStore;

import unnamed.WorkScheduler;
import unnamed.hv0;
import unnamed.t44;

/**
 * Builds a DebugReportExporter from seven providers. The work manager and IO dispatcher values are
 * cast to WorkScheduler and hv0 and passed through unchanged.
 */
public final class DebugReportExporter_Factory implements t44 {
    private final t44 contextProvider;

    private final t44 databaseProvider;

    private final t44 dataStoreProvider;

    private final t44 syncSessionStoreProvider;

    private final t44 workManagerProvider;

    /**
     * get() casts this source's value to DebugReportPlatform rather than to any narrower type, so
     * the source may yield any object of that type.
     */
    private final t44 platformProvider;

    private final t44 ioDispatcherProvider;

    private DebugReportExporter_Factory(t44 contextProvider,
            t44 databaseProvider, t44 dataStoreProvider,
            t44 syncSessionStoreProvider, t44 workManagerProvider,
            t44 platformProvider,
            t44 ioDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.syncSessionStoreProvider = syncSessionStoreProvider;
        this.workManagerProvider = workManagerProvider;
        this.platformProvider = platformProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    /**
     * All seven parameters share the type t44, so their order must match the field each one is
     * stored in; a swap still compiles and fails only as a ClassCastException inside get().
     */
    public static DebugReportExporter_Factory create(t44 contextProvider,
            t44 databaseProvider, t44 dataStoreProvider,
            t44 syncSessionStoreProvider, t44 workManagerProvider,
            t44 platformProvider,
            t44 ioDispatcherProvider) {
        return new DebugReportExporter_Factory(contextProvider, databaseProvider, dataStoreProvider, syncSessionStoreProvider, workManagerProvider, platformProvider, ioDispatcherProvider);
    }

    public static DebugReportExporter newInstance(Context context, KashCalDatabase database,
            KashCalDataStore dataStore, SyncSessionStore syncSessionStore,
            WorkScheduler workManager, DebugReportPlatform platform,
            hv0 ioDispatcher) {
        return new DebugReportExporter(context, database, dataStore, syncSessionStore, workManager, platform, ioDispatcher);
    }

    /**
     * Each call builds a fresh DebugReportExporter from whatever the seven sources return at that
     * moment; nothing is cached between calls.
     */
    @Override
    public DebugReportExporter get() {
        return newInstance((Context) contextProvider.get(), (KashCalDatabase) databaseProvider.get(),
                (KashCalDataStore) dataStoreProvider.get(), (SyncSessionStore) syncSessionStoreProvider.get(),
                (WorkScheduler) workManagerProvider.get(), (DebugReportPlatform) platformProvider.get(),
                (hv0) ioDispatcherProvider.get());
    }
}
