/*
 * Callback that defers one of three database calls until a SqlConnection is passed to invoke. The
 * constructor that ran sets kind: 0 for a PendingOperationsDao_Impl query, 1 for a
 * PendingOperationsDao_Impl update, and 2 for an EventsDao_Impl range query. Each call receives
 * the stored start time, end time and flags.
 */
package unnamed;

import org.zenvira.kashcal.EventsDao_Impl;
import org.zenvira.kashcal.PendingOperationsDao_Impl;

public final class DaoQueryFunction implements Callback {
    public final byte kind;
    public final long startTime;
    public final long endTime;
    public final long flags;
    public final Object payload;

    /**
     * Kind 1 (update). Only parameter order sets it apart from the kind 0 constructor: here a long
     * comes first, there the String comes first.
     */
    public DaoQueryFunction(long startTime, String payload, long endTime, long flags) {
        this.kind = (byte) 1;
        this.startTime = startTime;
        this.payload = payload;
        this.endTime = endTime;
        this.flags = flags;
    }

    public DaoQueryFunction(String payload, long startTime, long endTime, long flags) {
        this.kind = (byte) 0;
        this.payload = payload;
        this.startTime = startTime;
        this.endTime = endTime;
        this.flags = flags;
    }

    /**
     * Kind 2: payload holds the EventsDao_Impl instance itself rather than a string.
     */
    public DaoQueryFunction(long startTime, long endTime, long flags, EventsDao_Impl eventsDao_Impl) {
        this.kind = (byte) 2;
        this.startTime = startTime;
        this.endTime = endTime;
        this.flags = flags;
        this.payload = eventsDao_Impl;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Object obj2 = this.payload;
        // Any kind other than 0 or 1 takes the EventsDao_Impl branch, which casts payload to
        // EventsDao_Impl. In every branch the argument must be a SqlConnection.
        switch (b) {
            case 0:
                return PendingOperationsDao_Impl.runQuery((String) obj2, this.startTime, this.endTime, this.flags, (SqlConnection) obj);
            case 1:
                return PendingOperationsDao_Impl.runUpdate((String) obj2, this.startTime, this.endTime, this.flags, (SqlConnection) obj);
            default:
                return EventsDao_Impl.runRangeQuery(this.startTime, this.endTime, this.flags, (EventsDao_Impl) obj2, (SqlConnection) obj);
        }
    }
}
