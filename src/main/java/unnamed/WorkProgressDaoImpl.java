/*
 * Implements the work-progress DAO by running a callable through ClickableModifiers.runTransaction
 * on the database for each method, after a getClass null check on the argument. The single query
 * passes true, false and returns the callable's WorkData, while the three writes pass false, true.
 * Byte codes pick the statement each callable runs.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;

public final class WorkProgressDaoImpl implements WorkProgressDao {
    public final RoomDatabase __db;
    public final ProgressConverter __insertAdapterOfProgress;

    public WorkProgressDaoImpl(WorkDatabase_Impl workDatabase_Impl) {
        workDatabase_Impl.getClass();
        this.__db = workDatabase_Impl;
        this.__insertAdapterOfProgress = new ProgressConverter((byte) 4);
    }

    @Override
    public final void delete(String str) {
        str.getClass();
        ClickableModifiers.runTransaction(this.__db, false, true, new WorkSpecIdCallable(str, (byte) 11));
    }

    @Override
    public final void deleteAll() {
        ClickableModifiers.runTransaction(this.__db, false, true, new DeleteAllCallable((byte) 0));
    }

    @Override
    public final WorkData getProgressForWorkSpecId(String str) {
        str.getClass();
        return (WorkData) ClickableModifiers.runTransaction(this.__db, true, false, new WorkSpecIdCallable(str, (byte) 10));
    }

    @Override
    public final void insert(WorkProgress workProgress) {
        workProgress.getClass();
        // The DAO itself goes to InsertCallable alongside the row.
        ClickableModifiers.runTransaction(this.__db, false, true, new InsertCallable(this, workProgress, (byte) 5));
    }
}
