package org.zenvira.kashcal.sync.session

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The latest sync sessions, newest first, at most [MAX_SESSIONS], kept in the app's files as
 * JSON so that the history outlives the process.
 */
@Singleton
class SyncSessionStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val file: File get() = File(context.filesDir, FILE_NAME)
    private val serializer = ListSerializer(SyncSession.serializer())
    private val json = Json { ignoreUnknownKeys = true }

    private val _sessions = MutableStateFlow(load())
    val sessions: StateFlow<List<SyncSession>> = _sessions.asStateFlow()

    /** Adds [session] in front and writes the history back. */
    @Synchronized
    fun add(session: SyncSession) {
        _sessions.update { (listOf(session) + it).take(MAX_SESSIONS) }
        file.writeText(json.encodeToString(serializer, _sessions.value))
    }

    /** An unreadable file reads as an empty history. */
    private fun load(): List<SyncSession> =
        runCatching { json.decodeFromString(serializer, file.readText()) }.getOrDefault(emptyList())

    companion object {
        const val FILE_NAME = "sync_sessions.json"
        const val MAX_SESSIONS = 50
    }
}
