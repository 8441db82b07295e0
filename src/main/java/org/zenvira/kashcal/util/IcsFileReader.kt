package org.zenvira.kashcal.util

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.FileNotFoundException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Reads the text of an `.ics` file opened with the app or picked in Settings.
 */
class IcsFileReader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) {
    /** The file's text (UTF-8), or a failure when the URI cannot be opened or read. */
    suspend fun readIcsContent(uri: Uri): Result<String> = withContext(ioDispatcher) {
        try {
            val stream = context.contentResolver.openInputStream(uri)
                ?: throw FileNotFoundException("Could not open $uri")
            Result.success(stream.use { it.readBytes().toString(Charsets.UTF_8) })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
