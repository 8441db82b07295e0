package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.data.db.entity.Calendar;
import org.zenvira.kashcal.data.preferences.DefaultCalendar;

/**
 * Selecting this calendar reports it to the callback, then runs onDone.
 */
public final class RoomCallbackAction implements NullaryFunction {

    public final Callback callback;

    public final Calendar calendar;

    public final NullaryFunction onDone;

    public RoomCallbackAction(Callback callback, Calendar calendar, NullaryFunction onDone) {
        this.callback = callback;
        this.calendar = calendar;
        this.onDone = onDone;
    }

    @Override // unnamed.NullaryFunction

    public final Object invoke() {
        // The selection carries only the calendar id, and the callback runs before onDone.
        this.callback.invoke(new DefaultCalendar.Room(this.calendar.getId()));
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
