package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** A file in the backup folder. */
data class FolderFile(val uri: String, val name: String, val lastModified: Long?, val isFile: Boolean)

/** What the backup needs to know of a folder: its name, and whether files can be made in it. */
data class FolderInfo(val displayName: String?, val isSupported: Boolean) {
    /** The controller's name of [isSupported]. */
    val isWritable: Boolean get() = isSupported
}

typealias BackupFolderSource = BackupFolder

/**
 * The backup folder, a Storage Access Framework tree the user picked,
 * read and written through DocumentFile on [io].
 */
class BackupFolder(private val context: Context, private val io: CoroutineDispatcher) {

    private fun tree(folderUri: String): DocumentFile =
        DocumentFile.fromTreeUri(context, Uri.parse(folderUri)) ?: throw FolderException(BackupProblem.NO_ACCESS)

    /** The app still holds read and write access to the folder, and it exists. */
    suspend fun hasAccess(folderUri: String): Boolean = withContext(io) {
        val granted = context.contentResolver.persistedUriPermissions.any {
            it.uri.toString() == folderUri && it.isReadPermission && it.isWritePermission
        }
        granted && runCatching { tree(folderUri).let { it.exists() && it.isDirectory } }.getOrDefault(false)
    }

    /** Takes the persistable access a picked tree offers; a tree that offers none gives NO_ACCESS. */
    fun takePermission(folderUri: String) {
        try {
            context.contentResolver.takePersistableUriPermission(
                Uri.parse(folderUri),
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        } catch (e: SecurityException) {
            throw FolderException(BackupProblem.NO_ACCESS)
        }
    }

    /** Gives back the persistable access taken for a folder that is no longer used. */
    fun fetchDocument(folderUri: String) {
        context.contentResolver.releasePersistableUriPermission(
            Uri.parse(folderUri),
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
    }

    /** The controller's name of [inspect]. */
    suspend fun inspectFolder(folderUri: String): FolderInfo = inspect(folderUri)

    /** The controller's name of [listFiles]. */
    suspend fun queryDocuments(folderUri: String): List<FolderFile> = listFiles(folderUri)

    suspend fun inspect(folderUri: String): FolderInfo = withContext(io) {
        val folder = tree(folderUri)
        FolderInfo(folder.name, folder.isDirectory && folder.canWrite())
    }

    suspend fun listFiles(folderUri: String): List<FolderFile> = withContext(io) {
        tree(folderUri).listFiles().map { it.toFolderFile() }
    }

    /** Writes [text] to [fileName] in the folder, creating it or replacing its content. */
    suspend fun writeFile(folderUri: String, fileName: String, text: String) = withContext(io) {
        val folder = tree(folderUri)
        val file = folder.findFile(fileName)?.takeIf { it.isFile } ?: createDocument(folder, fileName)
        val stream = context.contentResolver.openOutputStream(file.uri, "wt")
            ?: throw FolderException(BackupProblem.FAILED)
        stream.use { it.write(text.toByteArray()) }
    }

    /** Creates an empty [fileName]; a provider that renames it because the name is taken gives NAME_TAKEN. */
    suspend fun createFile(folderUri: String, fileName: String): FolderFile = withContext(io) {
        createDocument(tree(folderUri), fileName).toFolderFile()
    }

    suspend fun copyContent(fromUri: String, toUri: String) = withContext(io) {
        val resolver = context.contentResolver
        val input = resolver.openInputStream(Uri.parse(fromUri)) ?: throw FolderException(BackupProblem.FAILED)
        input.use { source ->
            val output = resolver.openOutputStream(Uri.parse(toUri), "wt") ?: throw FolderException(BackupProblem.FAILED)
            output.use { source.copyTo(it) }
        }
    }

    suspend fun delete(fileUri: String): Boolean = withContext(io) {
        DocumentFile.fromSingleUri(context, Uri.parse(fileUri))?.delete() == true
    }

    private fun createDocument(folder: DocumentFile, fileName: String): DocumentFile {
        // The display name is the whole file name, so the provider adds no extension.
        val created = folder.createFile("application/octet-stream", fileName)
            ?: throw FolderException(BackupProblem.UNSUPPORTED)
        if (created.name != fileName) {
            created.delete()
            throw FolderException(BackupProblem.NAME_TAKEN)
        }
        return created
    }

    private fun DocumentFile.toFolderFile() =
        FolderFile(uri.toString(), name.orEmpty(), lastModified().takeIf { it > 0L }, isFile)
}
