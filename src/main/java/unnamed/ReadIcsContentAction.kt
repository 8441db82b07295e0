/*
 * Delegates reading ICS content from a Uri to the activity's icsFileReader and returns its Result
 * unchanged.
 */
package unnamed

import android.net.Uri

import org.zenvira.kashcal.SettingsActivity
import org.zenvira.kashcal.util.IcsFileReader

internal suspend fun SettingsActivity.readIcsContent(activity: Uri): Result<String> {
    val reader: IcsFileReader = this.icsFileReader
    val result = reader.readIcsContent(activity)
    return result
}
