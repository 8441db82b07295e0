/*
 * Builds RecentChangesRecorder objects from a t44 source for the database: create() keeps that
 * source, and each get() pulls a value from it, casts it to KashCalDatabase and passes it to
 * newInstance(), which constructs a new recorder.
 */
package org.zenvira.kashcal.domain.changes;

import org.zenvira.kashcal.data.db.KashCalDatabase;

import unnamed.t44;

public final class RecentChangesRecorder_Factory implements t44 {
    private final t44 databaseProvider;

    private RecentChangesRecorder_Factory(t44 databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static RecentChangesRecorder_Factory create(t44 databaseProvider) {
        return new RecentChangesRecorder_Factory(databaseProvider);
    }

    public static RecentChangesRecorder newInstance(KashCalDatabase database) {
        return new RecentChangesRecorder(database);
    }

    @Override
    public RecentChangesRecorder get() {
        return newInstance((KashCalDatabase) databaseProvider.get());
    }
}
