/*
 * Immutable value holding calendar backup options: an on/off switch, a target folder URI and
 * display name, an interval in hours and how many backups to keep. New instances come from the
 * constructor or from copy, which merges an existing instance with replacement values under a bit
 * mask. equals and hashCode read the same five fields, so equal instances always hash alike.
 */
package unnamed;

public final class CalendarBackupSettings {
    public final boolean enabled;
    public final String folderName;
    public final String folderUri;
    public final int intervalHours;
    public final int keepCount;

    /**
     * Parameter order differs from field order: intervalHours and keepCount come first and enabled
     * comes last, so positional callers must follow this signature.
     */
    public CalendarBackupSettings(int intervalHours, int keepCount, String folderUri, String folderName, boolean enabled) {
        this.enabled = enabled;
        this.folderUri = folderUri;
        this.folderName = folderName;
        this.intervalHours = intervalHours;
        this.keepCount = keepCount;
    }

    // each bit of mask keeps the matching value of settings instead of the given one
    public static CalendarBackupSettings copy(CalendarBackupSettings settings, boolean enabled, String folderUri,
            String folderName, int intervalHours, int keepCount, int mask) {
        // Example: mask 6 (bits 2 and 4) keeps settings.folderUri and settings.folderName and
        // takes enabled, intervalHours and keepCount from the arguments. Mask 0 takes every
        // argument, and mask 0x1F gives a field-for-field duplicate of settings.
        boolean newEnabled = (mask & 1) != 0 ? settings.enabled : enabled;
        String newFolderUri = (mask & 2) != 0 ? settings.folderUri : folderUri;
        String newFolderName = (mask & 4) != 0 ? settings.folderName : folderName;
        int newIntervalHours = (mask & 8) != 0 ? settings.intervalHours : intervalHours;
        int newKeepCount = (mask & 0x10) != 0 ? settings.keepCount : keepCount;
        return new CalendarBackupSettings(newIntervalHours, newKeepCount, newFolderUri, newFolderName, newEnabled);
    }

    /**
     * folderName, intervalHours and keepCount are not checked, and an enabled instance with a null
     * folderUri counts as not configured.
     */
    public final boolean isConfigured() {
        return this.enabled && this.folderUri != null;
    }

    /**
     * The same reference returns true at once. Otherwise obj must be a CalendarBackupSettings
     * whose five fields all match, with the strings compared through Checks.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CalendarBackupSettings) {
                CalendarBackupSettings calendarBackupSettings = (CalendarBackupSettings) obj;
                if (this.enabled == calendarBackupSettings.enabled) {
                    if (Checks.areEqual(this.folderUri, calendarBackupSettings.folderUri)) {
                        if (Checks.areEqual(this.folderName, calendarBackupSettings.folderName)) {
                            if (this.intervalHours == calendarBackupSettings.intervalHours) {
                                if (this.keepCount == calendarBackupSettings.keepCount) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A null folderUri or folderName contributes 0, and keepCount's hash is added last without a
     * further multiply by 31.
     */
    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.enabled) * 31;
        String folderUri = this.folderUri;
        int hashCode2 = (hashCode + (folderUri == null ? 0 : folderUri.hashCode())) * 31;
        String folderName = this.folderName;
        int hashCode3 = (hashCode2 + (folderName != null ? folderName.hashCode() : 0)) * 31;
        int hashCode4 = HashUtil.mix(this.intervalHours, hashCode3, 31);
        return Integer.hashCode(this.keepCount) + hashCode4;
    }

    /**
     * keepCount and the closing parenthesis are handed to StringHelper.appendTail to finish the
     * builder.
     */
    @Override
    public final String toString() {
        return StringHelper.appendTail(new StringBuilder("CalendarBackupSettings(enabled=").append(this.enabled)
                .append(", folderUri=").append(this.folderUri).append(", folderName=").append(this.folderName)
                .append(", intervalHours=").append(this.intervalHours).append(", keepCount="), this.keepCount, ")");
    }
}
