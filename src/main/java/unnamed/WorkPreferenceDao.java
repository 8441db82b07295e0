/*
 * Preference table access for WorkManager's database: each read and write runs as a lambda through
 * ClickableModifiers.performBlocking on the held RoomDatabase, and the observable read is a
 * LiveData that Room's invalidation tracker recomputes when the Preference table changes.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

public final class WorkPreferenceDao implements PreferenceDao {
    public final RoomDatabase __db;
    public final InsertAdapter __preferenceConverter;

    public WorkPreferenceDao(WorkDatabase_Impl database) {
        database.getClass();
        this.__db = database;
        this.__preferenceConverter = new InsertAdapter((byte) 1);
    }

    @Override
    public final Long getLongValue(String key) {
        // getClass throws NullPointerException on a null key before any database work.
        key.getClass();
        MultiCaseLambda multiCaseLambda = new MultiCaseLambda(key, (byte) 5);
        // The one-shot read runs MultiCaseLambda variant 5 with flags true, false, the reverse of
        // insertPreference's false, true.
        return (Long) ClickableModifiers.performBlocking(this.__db, true, false, multiCaseLambda);
    }

    @Override
    public final LiveData getObservableLongValue(String key) {
        key.getClass();
        // The LiveData watches only the Preference table, is not run in a transaction, and
        // computes its value with MultiCaseLambda variant 4.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Preference"}, false, new MultiCaseLambda(key, (byte) 4));
    }

    @Override
    public final void insertPreference(Preference preference) {
        preference.getClass();
        PairCaptureLambda insertLambda = new PairCaptureLambda(this, preference, (byte) 29);
        ClickableModifiers.performBlocking(this.__db, false, true, insertLambda);
    }
}
