/*
 * Immutable value object for one calendar event row: identifiers, text fields, a start and
 * optional end, recurrence strings, links to an original series instance, integer status codes,
 * colors and a category list. Equality and hashing cover every field in the same order, so two
 * separately built events with identical data are equal and can serve as map keys. Changes are
 * made by building a new object, as withCategories does, never by mutation. Several getters expose
 * the same stored field under different names, so callers reading begin, beginMillis or dtStart
 * all see startTs.
 */
package unnamed;

import java.util.List;

public final class DeviceEvent {

    public final long eventId;

    public final long calendarId;

    /**
     * Must be non-null: equals calls title.equals and hashCode calls title.hashCode directly,
     * unlike the nullable text fields.
     */
    public final String title;

    public final String description;

    public final String location;

    public final long startTs;

    /**
     * Nullable, unlike startTs; a row may carry a duration string instead of an end, and both are
     * compared with Equality.areEqual.
     */
    public final Long endTs;

    public final String duration;

    public final boolean isAllDay;

    /**
     * Only this rule string decides isRecurring; rdate, exdate and exrule do not.
     */
    public final String rrule;

    public final String rdate;

    public final String exdate;

    public final String exrule;

    /**
     * Must be non-null for the same reason as title: equals and hashCode dereference it directly.
     */
    public final String timezone;

    /**
     * Null for an event that is not an exception to a series; paired with originalInstanceTime
     * below.
     */
    public final Long originalId;

    public final Long originalInstanceTime;

    public final int status;

    public final int availability;

    public final int accessLevel;

    public final Integer calendarColor;

    public final Integer eventColor;

    /**
     * Stored as passed, not copied, so later changes to the caller's list show through this event
     * and alter its hashCode.
     */
    public final List categories;

    public DeviceEvent(long eventId, long calendarId, String title, String description, String location, long startTs, Long endTs, String duration, boolean isAllDay, String rrule, String rdate, String exdate, String exrule, String timezone, Long originalId, Long originalInstanceTime, int status, int availability, int accessLevel, Integer calendarColor, Integer eventColor, List categories) {
        // Throws NullPointerException at construction when categories is null; no other reference
        // argument is checked here.
        categories.getClass();
        this.eventId = eventId;
        this.calendarId = calendarId;
        this.title = title;
        this.description = description;
        this.location = location;
        this.startTs = startTs;
        this.endTs = endTs;
        this.duration = duration;
        this.isAllDay = isAllDay;
        this.rrule = rrule;
        this.rdate = rdate;
        this.exdate = exdate;
        this.exrule = exrule;
        this.timezone = timezone;
        this.originalId = originalId;
        this.originalInstanceTime = originalInstanceTime;
        this.status = status;
        this.availability = availability;
        this.accessLevel = accessLevel;
        this.calendarColor = calendarColor;
        this.eventColor = eventColor;
        this.categories = categories;
    }

    // Copy of the given event with only the categories replaced.
    public static DeviceEvent withCategories(DeviceEvent event, List categories) {
        // Every other field is passed through unchanged in constructor order, so adding a field
        // means updating this call too.
        return new DeviceEvent(event.eventId, event.calendarId, event.title, event.description, event.location, event.startTs, event.endTs, event.duration, event.isAllDay, event.rrule, event.rdate, event.exdate, event.exrule, event.timezone, event.originalId, event.originalInstanceTime, event.status, event.availability, event.accessLevel, event.calendarColor, event.eventColor, categories);
    }

    // The names the callers read: the event id as printed ("id"), the series it belongs to, and
    // an instance's own start. An instance read from the provider carries its begin in startTs.
    public final long getId() {
        return this.eventId;
    }

    public final Long getOriginalEventId() {
        return this.originalId;
    }

    public final Long getOriginalTime() {
        return this.originalInstanceTime;
    }

    public final long getBegin() {
        return this.startTs;
    }

    public final long getBeginMillis() {
        return this.startTs;
    }

    /** The row's DTSTART (the event form's load reads it as the series' first start). */
    public final long getDtStart() {
        return this.startTs;
    }

    public final boolean getAllDay() {
        return this.isAllDay;
    }

    public final boolean isRecurring() {
        // Null and the empty string both give false; for example, rrule "" returns false, while
        // any non-empty rule returns true without being parsed.
        return this.rrule != null && !this.rrule.isEmpty();
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceEvent)) {
            return false;
        }
        DeviceEvent h = (DeviceEvent) o;
        // Primitives compare with ==, title and timezone with equals, and every nullable field
        // through Equality.areEqual; the field order mirrors hashCode so equal objects always hash
        // alike.
        return this.eventId == h.eventId && this.calendarId == h.calendarId && this.title.equals(h.title) && Equality.areEqual(this.description, h.description) && Equality.areEqual(this.location, h.location) && this.startTs == h.startTs && Equality.areEqual(this.endTs, h.endTs) && Equality.areEqual(this.duration, h.duration) && this.isAllDay == h.isAllDay && Equality.areEqual(this.rrule, h.rrule) && Equality.areEqual(this.rdate, h.rdate) && Equality.areEqual(this.exdate, h.exdate) && Equality.areEqual(this.exrule, h.exrule) && this.timezone.equals(h.timezone) && Equality.areEqual(this.originalId, h.originalId) && Equality.areEqual(this.originalInstanceTime, h.originalInstanceTime) && this.status == h.status && this.availability == h.availability && this.accessLevel == h.accessLevel && Equality.areEqual(this.calendarColor, h.calendarColor) && Equality.areEqual(this.eventColor, h.eventColor) && Equality.areEqual(this.categories, h.categories);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds each field into an int with the multiplier 31, a null field contributing 0; for
        // example, eventId 1 and calendarId 2 give 1 * 31 + 2 = 33 before title is added. Overflow
        // wraps silently, as int arithmetic does.
        int j = (((((((Long.hashCode(this.eventId) * 31) + Long.hashCode(this.calendarId)) * 31) + this.title.hashCode()) * 31) + (this.description == null ? 0 : this.description.hashCode())) * 31) + (this.location == null ? 0 : this.location.hashCode());
        int hashCode = (((((((j * 31) + Long.hashCode(this.startTs)) * 31) + (this.endTs == null ? 0 : this.endTs.hashCode())) * 31) + (this.duration == null ? 0 : this.duration.hashCode())) * 31) + Boolean.hashCode(this.isAllDay);
        int i = (((((((hashCode * 31) + (this.rrule == null ? 0 : this.rrule.hashCode())) * 31) + (this.rdate == null ? 0 : this.rdate.hashCode())) * 31) + (this.exdate == null ? 0 : this.exdate.hashCode())) * 31) + (this.exrule != null ? this.exrule.hashCode() : 0);
        int hashCode2 = (((((((((i * 31) + this.timezone.hashCode()) * 31) + (this.originalId == null ? 0 : this.originalId.hashCode())) * 31) + (this.originalInstanceTime == null ? 0 : this.originalInstanceTime.hashCode())) * 31) + Integer.hashCode(this.status)) * 31) + Integer.hashCode(this.availability);
        // The trailing multiply by 31 makes room for categories, which is added on the next line.
        int hashCode3 = ((((((hashCode2 * 31) + Integer.hashCode(this.accessLevel)) * 31) + (this.calendarColor == null ? 0 : this.calendarColor.hashCode())) * 31) + (this.eventColor != null ? this.eventColor.hashCode() : 0)) * 31;
        return hashCode3 + this.categories.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Labels eventId as "id" in the output, matching getId rather than the field name.
        return "DeviceEvent(id=" + this.eventId + ", calendarId=" + this.calendarId + ", title=" + this.title + ", description=" + this.description + ", location=" + this.location + ", startTs=" + this.startTs + ", endTs=" + this.endTs + ", duration=" + this.duration + ", isAllDay=" + this.isAllDay + ", rrule=" + this.rrule + ", rdate=" + this.rdate + ", exdate=" + this.exdate + ", exrule=" + this.exrule + ", timezone=" + this.timezone + ", originalId=" + this.originalId + ", originalInstanceTime=" + this.originalInstanceTime + ", status=" + this.status + ", availability=" + this.availability + ", accessLevel=" + this.accessLevel + ", calendarColor=" + this.calendarColor + ", eventColor=" + this.eventColor + ", categories=" + this.categories + ")";
    }
}
