/*
 * Reads all content at the URI into a string through the activity's content resolver, and throws
 * IllegalStateException when no stream opens.
 */
package unnamed

import android.net.Uri
import org.zenvira.kashcal.SettingsActivity
import java.io.ByteArrayOutputStream

suspend fun readUriText(activity: SettingsActivity, uri: Uri): String? {
    val inputStream = activity.getContentResolver().openInputStream(uri);
    if (inputStream != null) {
        val text = inputStream.use { stream ->
            val buffer = ByteArrayOutputStream(Math.max(8192, stream.available()));
            JobUtils.copyTo(stream, buffer, 8192);
            String(buffer.toByteArray(), TextCharsets.DEFAULT);
        };
        return text;
    }
    error("Could not open input stream");
}
