package org.zenvira.kashcal.data.contacts

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.coordinator.EventCoordinator

/**
 * Keeps the contact birthday and anniversary calendars following the contacts: while observing,
 * a change of the contacts schedules a sync; a kind that is turned off has its calendar removed.
 */
@Singleton
class ContactEventManager @Inject constructor(
    @ApplicationContext val context: Context,
    val settings: KashCalDataStore,
    private val eventCoordinator: EventCoordinator,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var observer: ContentObserver? = null

    /** Registers the contacts observer once; without the contacts permission nothing is watched. */
    fun startObserving() {
        synchronized(this) {
            if (observer != null) return
            val o = object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) = ContactEventSyncWorker.scheduleNow(context)
            }
            try {
                context.contentResolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, o)
                observer = o
            } catch (e: SecurityException) {
                Log.w(TAG, "Contacts permission missing, not observing", e)
            }
        }
    }

    /** Removes the calendars of the kinds that are turned off. */
    suspend fun cleanup() {
        if (!settings.contactsBirthdaysEnabled.first()) cleanupContactBirthdays()
        if (!settings.contactsAnniversariesEnabled.first()) cleanupContactAnniversaries()
    }

    suspend fun cleanupContactBirthdays() = eventCoordinator.cleanupContactBirthdays()

    suspend fun cleanupContactAnniversaries() = eventCoordinator.cleanupContactAnniversaries()

    private companion object {
        const val TAG = "ContactEventManager"
    }
}
