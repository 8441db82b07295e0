package org.zenvira.kashcal.domain.backup

/**
 * Backup file format version; change it when serialized fields change shape.
 */
internal const val BACKUP_FILE_FORMAT_VERSION = 1

/**
 * Maximum backup file size in bytes (10 MiB).
 */
internal const val MAX_BACKUP_FILE_BYTES: Long = 10L * 1024 * 1024
