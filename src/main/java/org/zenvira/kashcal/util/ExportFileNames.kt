package org.zenvira.kashcal.util

import java.util.Locale

/*
 * Written here (the first commit lacks it), written from its callers (ExportFileNamer,
 * CalendarBackupRunner, IcsExporter): the base names of exported `.ics` files.
 */

/** Characters that no file system on the share targets accepts in a name. */
private val UNSAFE_FILE_CHARS = Regex("[\\\\/:*?\"<>|\\u0000-\\u001F]")

/** [name] with unsafe characters replaced by `_`, trimmed of blanks and dots; [fallback] when nothing is left. */
fun sanitizeExportBaseName(name: String, fallback: String): String =
    UNSAFE_FILE_CHARS.replace(name, "_").trim().trim('.').trim().take(100).ifEmpty { fallback }

/** The key under which two file names count as the same on a case-insensitive file system. */
fun foldFileNameCase(name: String): String = name.lowercase(Locale.ROOT)
