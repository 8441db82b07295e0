package org.zenvira.kashcal.domain.backup

/**
 * Classified failure while importing a backup.
 */
public sealed class BackupImportError {

    /** The input could not be parsed as a backup. */
    public data class MalformedJson(public val detail: String? = null) : BackupImportError()

    /** A field carries a value that cannot be accepted. */
    public data class InvalidValue(public val detail: String? = null) : BackupImportError()

    /** The backup's format version is newer than the supported one. */
    public data class VersionTooNew(
        public val foundVersion: Int,
        public val supportedVersion: Int,
    ) : BackupImportError()

    /** Applying the backup failed. */
    public data class ApplyFailed(public val detail: String? = null) : BackupImportError()
}
