/*
 * Keeps one DataStore per key for the whole process, created through the provider on first load
 * and reused afterwards. The mutex serialises lookup, creation and deletion, so concurrent first
 * loads of a key share one instance. Reads and updates hold the lock only while fetching the
 * store.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object FileCacheStore {
    private val cache = LinkedHashMap<String, DataStore<Any?>>()
    private val mutex = Mutex()

    suspend fun loadCachedFile(
        context: Context,
        provider: CachedFileProvider,
        key: String
    ): DataStore<Any?> = mutex.withLock {
        val cached = cache[key]
        if (cached != null) return@withLock cached
        provider.loadContent(context, key).also { cache[key] = it }
    }

    suspend fun deleteCachedFile(
        context: Context,
        provider: CachedFileProvider,
        key: String
    ) {
        mutex.withLock {
            // Dropping the entry means the next load recreates the store through the provider.
            cache.remove(key)
            provider.fileFor(context, key).delete()
        }
    }

    suspend fun readCachedData(context: Context, provider: CachedFileProvider, key: String): Any? =
        loadCachedFile(context, provider, key).data.r()

    suspend fun processCachedFile(
        context: Context,
        provider: CachedFileProvider,
        key: String,
        function: suspend (Any?) -> Any?
    ): Any? = loadCachedFile(context, provider, key).updateData(function)
}
