/*
 * Holds a fixed snapshot of an event form's data and callbacks, and when called with a composer
 * and an integer it hands all of them to one of two EventFormSheetKt functions. The constructor
 * copies each argument into a public final field, so every call of invoke sees the same
 * references. The mode byte picks the target: 0 goes to showEventFormContentSheet and every other
 * value goes to buildEventFormSheet. Both targets receive the same fifty-two captured values in
 * the same order, followed by the composer and the integer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import org.zenvira.kashcal.data.db.entity.Account;
import org.zenvira.kashcal.data.db.entity.Event;
import org.zenvira.kashcal.data.preferences.DefaultCalendar;
import org.zenvira.kashcal.ui.components.EventFormSheetKt;
import org.zenvira.kashcal.util.CalendarIntentData;
import org.zenvira.kashcal.util.location.LocationSuggestionService;

public final class EventFormSheetLambda implements Function2 {
    /**
     * Only invoke reads this, as a two-way choice: 0 against everything else.
     */
    public final byte mode;
    public final ActionFunction contextProvider;
    /**
     * Boxed Long fields can be null, unlike the int and boolean fields, and they are forwarded as
     * they are with no default filled in.
     */
    public final Long calendarId;
    public final Long startMillis;
    public final Long endMillis;
    public final Event event;
    public final Long originalStart;
    public final CalendarIntentData intentData;
    /**
     * The lists are stored by reference, not copied, so changes made to them elsewhere after
     * construction reach the sheet functions.
     */
    public final List accounts;
    public final List calendars;
    public final List locations;
    public final DefaultCalendar defaultCalendar;
    public final ActionFunction timezoneProvider;
    /**
     * The function, ContentSlot and ActionFunction fields are callbacks captured at construction;
     * this class never calls them itself and only passes them on.
     */
    public final Function2 onSave;
    public final SevenArgFunction onDismiss;
    /**
     * Int fields such as colorIndex, reminderCount, attendeeCount, repeatMode and flags get no
     * range check here.
     */
    public final int colorIndex;
    public final ContentSlot onChange;
    public final Function2 onSelectAccount;
    public final Function2 onDelete;
    public final int reminderCount;
    public final int attendeeCount;
    public final int repeatMode;
    public final Function1 colorPicker;
    public final LocationSuggestionService locationService;
    public final Function2 onLocation;
    public final List suggestions;
    public final String title;
    public final int flags;
    public final Long reminderTime;
    public final Long untilMillis;
    public final Function2 onTitle;
    public final Function2 onStart;
    public final Function2 onEnd;
    public final List emails;
    public final List attachments;
    /**
     * Boolean fields go through unchanged, and this class never branches on them.
     */
    public final boolean allDay;
    public final boolean hasAlarm;
    public final Function1 onAllDay;
    public final Function2 onReminder;
    public final Account account;
    public final boolean isReadOnly;
    public final Function1 onAccount;
    public final ContentSlot onInvite;
    public final Function2 onTravel;
    public final UserSettings userSettings;
    public final ActionFunction onNotes;
    public final boolean isNew;
    public final ActionFunction onUrl;
    public final boolean isPrivate;
    public final Function1 onColor;
    public final MutableState lazyHeader;
    public final MutableState lazyBody;
    public final MutableState lazyFooter;

    /**
     * Parameter order matches field order and the argument order of both sheet calls, except that
     * mode comes last. Keep all three in step when adding a value, because swapping two arguments
     * of the same type, such as the several Long or Function2 slots, still compiles and silently
     * exchanges them.
     */
    public EventFormSheetLambda(ActionFunction contextProvider, Long calendarId, Long startMillis, Long endMillis,
            Event event, Long originalStart, CalendarIntentData intentData, List accounts, List calendars,
            List locations, DefaultCalendar defaultCalendar, ActionFunction timezoneProvider, Function2 onSave,
            SevenArgFunction onDismiss, int colorIndex, ContentSlot onChange, Function2 onSelectAccount,
            Function2 onDelete, int reminderCount, int attendeeCount, int repeatMode, Function1 colorPicker,
            LocationSuggestionService locationService, Function2 onLocation, List suggestions,
            String title, int flags, Long reminderTime, Long untilMillis, Function2 onTitle,
            Function2 onStart, Function2 onEnd, List emails, List attachments, boolean allDay,
            boolean hasAlarm, Function1 onAllDay, Function2 onReminder, Account account, boolean isReadOnly,
            Function1 onAccount, ContentSlot onInvite, Function2 onTravel,
            UserSettings userSettings, ActionFunction onNotes, boolean isNew, ActionFunction onUrl,
            boolean isPrivate, Function1 onColor, MutableState lazyHeader, MutableState lazyBody,
            MutableState lazyFooter, byte mode) {
        // Mode is stored first even though it is passed last; the order of assignments has no
        // effect, because nothing reads the fields during construction.
        this.mode = mode;
        this.contextProvider = contextProvider;
        this.calendarId = calendarId;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.event = event;
        this.originalStart = originalStart;
        this.intentData = intentData;
        this.accounts = accounts;
        this.calendars = calendars;
        this.locations = locations;
        this.defaultCalendar = defaultCalendar;
        this.timezoneProvider = timezoneProvider;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
        this.colorIndex = colorIndex;
        this.onChange = onChange;
        this.onSelectAccount = onSelectAccount;
        this.onDelete = onDelete;
        this.reminderCount = reminderCount;
        this.attendeeCount = attendeeCount;
        this.repeatMode = repeatMode;
        this.colorPicker = colorPicker;
        this.locationService = locationService;
        this.onLocation = onLocation;
        this.suggestions = suggestions;
        this.title = title;
        this.flags = flags;
        this.reminderTime = reminderTime;
        this.untilMillis = untilMillis;
        this.onTitle = onTitle;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.emails = emails;
        this.attachments = attachments;
        this.allDay = allDay;
        this.hasAlarm = hasAlarm;
        this.onAllDay = onAllDay;
        this.onReminder = onReminder;
        this.account = account;
        this.isReadOnly = isReadOnly;
        this.onAccount = onAccount;
        this.onInvite = onInvite;
        this.onTravel = onTravel;
        this.userSettings = userSettings;
        this.onNotes = onNotes;
        this.isNew = isNew;
        this.onUrl = onUrl;
        this.isPrivate = isPrivate;
        this.onColor = onColor;
        this.lazyHeader = lazyHeader;
        this.lazyBody = lazyBody;
        this.lazyFooter = lazyFooter;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            // Mode 0 passes every captured value, then the composer and the integer unchanged, and
            // returns whatever the function returns.
            case 0: {
                Composer composer = (Composer) p0;
                Integer num = (Integer) p1;
                return EventFormSheetKt.showEventFormContentSheet(this.contextProvider, this.calendarId, this.startMillis, this.endMillis, this.event, this.originalStart, this.intentData, this.accounts, this.calendars, this.locations, this.defaultCalendar, this.timezoneProvider, this.onSave, this.onDismiss, this.colorIndex, this.onChange, this.onSelectAccount, this.onDelete, this.reminderCount, this.attendeeCount, this.repeatMode, this.colorPicker, this.locationService, this.onLocation, this.suggestions, this.title, this.flags, this.reminderTime, this.untilMillis, this.onTitle, this.onStart, this.onEnd, this.emails, this.attachments, this.allDay, this.hasAlarm, this.onAllDay, this.onReminder, this.account, this.isReadOnly, this.onAccount, this.onInvite, this.onTravel, this.userSettings, this.onNotes, this.isNew, this.onUrl, this.isPrivate, this.onColor, this.lazyHeader, this.lazyBody, this.lazyFooter, composer, num);
            }
            // Any mode other than 0 reaches buildEventFormSheet with an identical argument list;
            // only the target function differs between the two branches.
            default: {
                Composer composer = (Composer) p0;
                Integer num = (Integer) p1;
                return EventFormSheetKt.buildEventFormSheet(this.contextProvider, this.calendarId, this.startMillis, this.endMillis, this.event, this.originalStart, this.intentData, this.accounts, this.calendars, this.locations, this.defaultCalendar, this.timezoneProvider, this.onSave, this.onDismiss, this.colorIndex, this.onChange, this.onSelectAccount, this.onDelete, this.reminderCount, this.attendeeCount, this.repeatMode, this.colorPicker, this.locationService, this.onLocation, this.suggestions, this.title, this.flags, this.reminderTime, this.untilMillis, this.onTitle, this.onStart, this.onEnd, this.emails, this.attachments, this.allDay, this.hasAlarm, this.onAllDay, this.onReminder, this.account, this.isReadOnly, this.onAccount, this.onInvite, this.onTravel, this.userSettings, this.onNotes, this.isNew, this.onUrl, this.isPrivate, this.onColor, this.lazyHeader, this.lazyBody, this.lazyFooter, composer, num);
            }
        }
    }
}
