/*
 * Value type for one row identified by an event id, a calendar id and a required uid, with an
 * optional original id, optional original instance time, optional organizer, a status and an
 * all-day flag. equals, hashCode and toString each cover all eight fields, so two rows with
 * identical contents compare equal and hash alike.
 */
package unnamed;

public final class DeviceUidRow {
    public final String uid;
    public final long eventId;
    public final int status;
    public final boolean isAllDay;
    public final String organizer;
    public final Long originalId;
    public final long calendarId;
    public final Long originalInstanceTime;

    public DeviceUidRow(long j, long j2, String uid, Long l, Long l2, String str, int i, boolean z) {
        // getClass throws NullPointerException for a null uid before any field is assigned, which
        // keeps uid non-null for equals and hashCode.
        uid.getClass();
        this.eventId = j;
        this.calendarId = j2;
        this.uid = uid;
        this.originalId = l;
        this.originalInstanceTime = l2;
        this.organizer = str;
        this.status = i;
        this.isAllDay = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceUidRow)) {
            return false;
        }
        DeviceUidRow deviceUidRow = (DeviceUidRow) obj;
        // The nullable fields go through ObjectsCompat.equal, so two nulls count as equal while a
        // null and a non-null value do not.
        if (this.eventId != deviceUidRow.eventId || this.calendarId != deviceUidRow.calendarId || !ObjectsCompat.equal(this.uid, deviceUidRow.uid) || !ObjectsCompat.equal(this.originalId, deviceUidRow.originalId) || !ObjectsCompat.equal(this.originalInstanceTime, deviceUidRow.originalInstanceTime) || !ObjectsCompat.equal(this.organizer, deviceUidRow.organizer) || this.status != deviceUidRow.status || this.isAllDay != deviceUidRow.isAllDay) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with a multiplier of 31 through the helpers, in this order: eventId,
        // calendarId, uid, originalId, originalInstanceTime, organizer and status. isAllDay's hash
        // is added last without a multiplier. Any null nullable field contributes 0.
        int iCombineString = (BuilderKt.combineString(BuilderKt.combineLong(this.calendarId, Long.hashCode(this.eventId) * 31, 31), 31, this.uid) + (this.originalId == null ? 0 : this.originalId.hashCode())) * 31;
        Long l = this.originalInstanceTime;
        int iHashCode = (iCombineString + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.organizer;
        return Boolean.hashCode(this.isAllDay) + HashKt.combine(this.status, (iHashCode + (str != null ? str.hashCode() : 0)) * 31, 31);
    }

    @Override
    public final String toString() {
        // The helpers get the opening labels and the first three values, and the remaining fields
        // are appended here in the same order. StringBuilder.append prints a null Long or String
        // as "null".
        StringBuilder sbStartRow = BuilderKt.startRow(this.eventId, "DeviceUidRow(eventId=", ", calendarId=");
        BuilderKt.appendField(this.calendarId, ", uid=", this.uid, sbStartRow);
        sbStartRow.append(", originalId=");
        sbStartRow.append(this.originalId);
        sbStartRow.append(", originalInstanceTime=");
        sbStartRow.append(this.originalInstanceTime);
        sbStartRow.append(", organizer=");
        sbStartRow.append(this.organizer);
        sbStartRow.append(", status=");
        sbStartRow.append(this.status);
        sbStartRow.append(", isAllDay=");
        sbStartRow.append(this.isAllDay);
        sbStartRow.append(")");
        return sbStartRow.toString();
    }
}
