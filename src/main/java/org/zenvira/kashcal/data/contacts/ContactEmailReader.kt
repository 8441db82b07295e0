package org.zenvira.kashcal.data.contacts

import android.content.ContentResolver
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.ContactEmail
import unnamed.queryContacts

/** Suggests attendees from the device contacts: names and addresses matching what was typed. */
@Singleton
class ContactEmailReader @Inject constructor(
    @ApplicationContext context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) {
    val resolver: ContentResolver = context.contentResolver

    /** Up to 50 contacts whose name or address matches [query]; none for a blank query. */
    suspend fun search(query: String): List<ContactEmail> {
        val trimmed = query.trim()
        if (trimmed.isEmpty()) return emptyList()
        return withContext(ioDispatcher) { queryContacts(trimmed) }
    }
}
