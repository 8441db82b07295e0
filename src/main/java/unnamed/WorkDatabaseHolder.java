/*
 * Holds a single WorkDatabase reference in an immutable field.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder
{
    public final WorkDatabase database;

    public WorkDatabaseHolder(WorkDatabase database)
    {
        this.database = database;
    }
}
