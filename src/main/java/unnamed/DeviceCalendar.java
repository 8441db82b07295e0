/*
 * Immutable value type for one device calendar: its id, name, colour, owning account, visibility
 * and access level. It has field-wise equality and hashing over all eight fields, plus a check for
 * non-local accounts.
 */
package unnamed;

public final class DeviceCalendar {
    public final int accessLevel;
    public final String accountName;
    public final String accountType;
    public final int color;
    public final long calendarId;
    public final String displayName;
    public final boolean isVisible;
    public final String ownerAccount;

    public DeviceCalendar(long calendarId, String displayName, int color, String accountName, String accountType, boolean isVisible, int accessLevel, String ownerAccount) {
        this.calendarId = calendarId;
        this.displayName = displayName;
        this.color = color;
        this.accountName = accountName;
        this.accountType = accountType;
        this.isVisible = isVisible;
        this.accessLevel = accessLevel;
        this.ownerAccount = ownerAccount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeviceCalendar) {
                DeviceCalendar deviceCalendar = (DeviceCalendar) obj;
                // All eight fields take part. Strings use equals, so a null string field on this
                // side throws NullPointerException.
                if (this.calendarId == deviceCalendar.calendarId && this.displayName.equals(deviceCalendar.displayName) && this.color == deviceCalendar.color && this.accountName.equals(deviceCalendar.accountName) && this.accountType.equals(deviceCalendar.accountType) && this.isVisible == deviceCalendar.isVisible && this.accessLevel == deviceCalendar.accessLevel && this.ownerAccount.equals(deviceCalendar.ownerAccount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in equals order with multiplier 31, then adds ownerAccount's hash last
        // without a further multiply. Equal calendars therefore hash the same.
        int nameHash = HashCombiner.mixString(Long.hashCode(this.calendarId) * 31, 31, this.displayName);
        int visibleHash = HashCombiner.mixBoolean(HashCombiner.mixString(HashCombiner.mixString(BuilderKt.mixInt(this.color, nameHash, 31), 31, this.accountName), 31, this.accountType), 31, this.isVisible);
        int accessHash = BuilderKt.mixInt(this.accessLevel, visibleHash, 31);
        return this.ownerAccount.hashCode() + accessHash;
    }

    public final boolean isNonLocal() {
        // The comparison ignores case, so "LOCAL" and "local" both count as local. Any other
        // account type, an empty one included, is non-local.
        return !this.accountType.equalsIgnoreCase("LOCAL");
    }

    @Override
    public final String toString() {
        return BuilderKt.startBuilder(this.calendarId, "DeviceCalendar(id=", ", displayName=", this.displayName).append(", color=").append(this.color).append(", accountName=")
                .append(this.accountName).append(", accountType=").append(this.accountType).append(", visible=").append(this.isVisible).append(", accessLevel=")
                .append(this.accessLevel).append(", ownerAccount=").append(this.ownerAccount).append(")").toString();
    }
}
