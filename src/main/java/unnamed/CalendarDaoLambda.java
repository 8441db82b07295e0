/*
 * Binds a calendars DAO and one Calendar into a callback. When the callback is invoked with a
 * SqlConnection, it runs the insert, update, upsert or delete query chosen by the kind byte fixed
 * at construction. The result of that static DAO call is returned unchanged.
 */
package unnamed;

import org.zenvira.kashcal.data.db.dao.CalendarsDao_Impl;
import org.zenvira.kashcal.data.db.entity.Calendar;

public final class CalendarDaoLambda implements Callback {
    public final byte kind;
    public final CalendarsDao_Impl dao;
    public final Calendar calendar;

    public CalendarDaoLambda(CalendarsDao_Impl dao, Calendar calendar, byte kind) {
        this.kind = kind;
        this.dao = dao;
        this.calendar = calendar;
    }

    @Override
    public final Object invoke(Object p0) {
        SqlConnection connection = (SqlConnection) p0;
        switch (kind) {
            case 0:
                return CalendarsDao_Impl.insertQuery(dao, calendar, connection);
            case 1:
                return CalendarsDao_Impl.updateQuery(dao, calendar, connection);
            case 2:
                return CalendarsDao_Impl.upsertQuery(dao, calendar, connection);
            // Any kind other than 0, 1 or 2 falls through to delete, so kind 3 or -1 also deletes.
            default:
                return CalendarsDao_Impl.deleteQuery(dao, calendar, connection);
        }
    }
}
