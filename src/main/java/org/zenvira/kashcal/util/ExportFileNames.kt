package org.zenvira.kashcal.util

import android.content.res.Resources
import java.util.Locale
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer

/*
 * The base names of exported `.ics` files.
 */

/** Characters that no file system on the share targets accepts in a name. */
private val UNSAFE_FILE_CHARS = Regex("[\\\\/:*?\"<>|\\u0000-\\u001F]")

/** [name] with unsafe characters replaced by `_`, trimmed of blanks and dots; [fallback] when nothing is left. */
fun sanitizeExportBaseName(name: String, fallback: String): String =
    UNSAFE_FILE_CHARS.replace(name, "_").trim().trim('.').trim().take(100).ifEmpty { fallback }

/** The key under which two file names count as the same on a case-insensitive file system. */
fun foldFileNameCase(name: String): String = name.lowercase(Locale.ROOT)

/** The name a calendar's export file is made from: its shown name ("My calendar" for the default offline calendar). */
fun Calendar.calendarFileName(resources: Resources): String =
    if (caldavUrl == LocalCalendarInitializer.DEFAULT_URL) resources.getString(R.string.default_calendar_name) else displayName
