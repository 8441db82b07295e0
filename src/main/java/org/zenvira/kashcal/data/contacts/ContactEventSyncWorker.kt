package org.zenvira.kashcal.data.contacts

import android.content.Context
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.data.preferences.KashCalDataStore

/**
 * Brings the contact birthday and anniversary calendars in line with the device contacts, each
 * while it is turned on, and records when each was synced.
 */
class ContactEventSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val birthdayRepository: ContactBirthdayRepository,
    private val anniversaryRepository: ContactAnniversaryRepository,
    private val dataStore: KashCalDataStore,
) : unnamed.WorkerDelegate(context, params) {

    override suspend fun doWork(): Result = try {
        val now = System.currentTimeMillis()
        if (dataStore.contactsBirthdaysEnabled.first()) {
            birthdayRepository.scheduleAnniversaries()
            dataStore.setContactBirthdaysLastSync(now)
        }
        if (dataStore.contactsAnniversariesEnabled.first()) {
            anniversaryRepository.scheduleAnniversaries()
            dataStore.setContactAnniversariesLastSync(now)
        }
        Result.success()
    } catch (e: SecurityException) {
        // Contacts permission withdrawn: nothing to read until it is granted again.
        Log.w(TAG, "Contacts permission missing", e)
        Result.failure()
    } catch (e: Exception) {
        Log.e(TAG, "Contact event sync failed", e)
        Result.retry()
    }

    companion object {
        private const val TAG = "ContactEventSync"
        private const val WORK_NAME = "contact_event_sync"

        /** Runs a sync now, replacing one that is waiting. */
        fun scheduleNow(context: Context) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME, ExistingWorkPolicy.REPLACE, OneTimeWorkRequestBuilder<ContactEventSyncWorker>().build()
            )
        }

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }
}
