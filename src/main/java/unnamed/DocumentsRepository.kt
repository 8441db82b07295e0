/*
 * Runs document query blocks on a fixed coroutine context and converts queried rows into
 * DocumentNode values. fetchDocument wraps a NextInstanceQueryCoroutine for the given id and runs
 * it through queryDocuments, which executes it inside withContext on that context. A
 * DocumentQueryException from that path is swallowed, so the call simply returns. The companion
 * holds the column projection for document rows and the row-to-node conversion.
 */
package unnamed

import android.provider.DocumentsContract.Document
import kotlinx.coroutines.withContext

/**
 * Repository for DocumentsProvider operations.
 */
class DocumentsRepository(
    val context: hv0,
    val documentOperationA: DocumentUriOperation,
    val documentOperationB: DocumentUriOperation,
    val documentOperationC: DocumentUriOperation,
    val documentOperationD: DocumentUriOperation,
    val documentOperationE: DocumentUriOperation,
    val queryDispatcher: DocumentUriOperation,
    val renderer: SectionRenderer,
    val documentOperationI: DocumentUriOperation,
    val documentOperationJ: DocumentUriOperation,
    val documentOperationK: DocumentUriOperation,
) : DocumentStore {

    /** Runs [block] on [context]. */
    suspend fun <T> queryDocuments(block: () -> T): T {
        return withContext(context) {
            return@withContext block()
        }
    }

    /**
     * Fetch a Document; a [DocumentQueryException] is ignored.
     */
    suspend fun fetchDocument(documentId: String) {
        try {
            val block =
                NextInstanceQueryCoroutine(this, documentId, 1.toByte())
            // Exceptions other than DocumentQueryException propagate to the caller.
            queryDocuments(block)
        } catch (ignore: DocumentQueryException) {
        }
    }

    companion object {
        /** Columns of a document row. */
        @JvmField
        val DOCUMENT_COLUMNS = arrayOf(
            Document.COLUMN_DOCUMENT_ID,
            Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_LAST_MODIFIED,
            Document.COLUMN_SIZE,
            Document.COLUMN_FLAGS,
            Document.COLUMN_MIME_TYPE,
        )

        /**
         * Convert a queried document row to a DocumentNode.
         */
        @JvmStatic
        fun buildDocumentNode(row: ReminderBatchQuery, documentId: String): DocumentNode {
            return DocumentNode(
                row.id,
                documentId,
                (row.lastModified?.takeIf { it > 0 }),
                row.size,
                (row.flags and 4) != 0
            )
        }
    }
}
