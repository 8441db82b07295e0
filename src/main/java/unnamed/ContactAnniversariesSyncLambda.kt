package unnamed

import android.content.Context
import org.zenvira.kashcal.data.contacts.ContactEventManager
import org.zenvira.kashcal.data.contacts.ContactEventSyncWorker

/**
 * Reads the contact anniversaries setting once; when it is off, runs the manager's
 * cleanup and cancels the contact event sync worker.
 *
 * @param manager The manager whose setting and context are used
 */
class ContactAnniversariesSyncLambda(
    private val manager: ContactEventManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val enabledFlow = manager.settings.contactsAnniversariesEnabled
        // first() reads only the current setting and stops collecting, so later changes never
        // rerun this.
        val enabled = enabledFlow.first() as Boolean
        if (!enabled) {
            // Cleanup and cancelling the worker happen only when the setting is off; when on,
            // nothing is done.
            manager.cleanup()
            val context: Context = manager.context
            ContactEventSyncWorker.cancel(context)
        }
    }
}
