/*
 * Holds one reminder occurrence: the event and calendar ids, the occurrence start, title and
 * location, the all-day flag, the reminder offset, the trigger time and the calendar color.
 * equals, hashCode and toString each cover all nine fields in declaration order.
 */
package unnamed;

/**
 * An upcoming reminder for an event occurrence, with its trigger time and calendar details.
 */
public final class UpcomingDeviceReminder {
    public final long eventId;
    public final long occurrenceStartTs;
    public final String title;
    public final String location;
    public final boolean isAllDay;
    public final int reminderMinutes;
    public final long triggerTime;
    public final int calendarColor;
    public final long calendarId;

    public UpcomingDeviceReminder(
            long eventId,
            long occurrenceStartTs,
            String title,
            String location,
            boolean isAllDay,
            int reminderMinutes,
            long triggerTime,
            int calendarColor,
            long calendarId) {
        this.eventId = eventId;
        this.occurrenceStartTs = occurrenceStartTs;
        this.title = title;
        this.location = location;
        this.isAllDay = isAllDay;
        this.reminderMinutes = reminderMinutes;
        this.triggerTime = triggerTime;
        this.calendarColor = calendarColor;
        this.calendarId = calendarId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpcomingDeviceReminder)) return false;
        UpcomingDeviceReminder that = (UpcomingDeviceReminder) o;
        // title is compared with equals, so a null title on this object throws
        // NullPointerException, while location is compared through EqualityUtil.areEqual.
        return eventId == that.eventId
            && occurrenceStartTs == that.occurrenceStartTs
            && title.equals(that.title)
            && EqualityUtil.areEqual(location, that.location)
            && isAllDay == that.isAllDay
            && reminderMinutes == that.reminderMinutes
            && triggerTime == that.triggerTime
            && calendarColor == that.calendarColor
            && calendarId == that.calendarId;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31 through the helpers, in the same order as
        // equals, and a null location contributes 0.
        int i = 31 * Long.hashCode(eventId);
        int d = HashingHelper.mixLong(occurrenceStartTs, i, 31);
        int a = HashingHelper.mixString(d, 31, title);
        String str = location;
        int c = HashingHelper.mixBoolean((a + (str == null ? 0 : str.hashCode())) * 31, 31, isAllDay);
        return Long.hashCode(calendarId) + HashMixer.mixInt(calendarColor, HashingHelper.mixLong(triggerTime, HashMixer.mixInt(reminderMinutes, c, 31), 31), 31);
    }

    @Override
    public String toString() {
        // The output has the form UpcomingDeviceReminder(eventId=…, occurrenceStartTs=…, title=…,
        // …, calendarId=…), and StringBuilder prints a null location as null.
        StringBuilder u = HashingHelper.builderOf(eventId, "UpcomingDeviceReminder(eventId=", ", occurrenceStartTs=");
        HashingHelper.appendField(occurrenceStartTs, ", title=", title, u);
        u.append(", location=");
        u.append(location);
        u.append(", isAllDay=");
        u.append(isAllDay);
        u.append(", reminderMinutes=");
        u.append(reminderMinutes);
        u.append(", triggerTime=");
        u.append(triggerTime);
        u.append(", calendarColor=");
        u.append(calendarColor);
        u.append(", calendarId=");
        u.append(calendarId);
        u.append(")");
        return u.toString();
    }
}
