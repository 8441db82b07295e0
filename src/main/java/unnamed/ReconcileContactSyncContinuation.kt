/*
 * Delegates, in one suspending call, to the application's contact sync schedule reconciler.
 */
package unnamed

import org.zenvira.kashcal.KashCalApplication

suspend fun KashCalApplication.ReconcileContactSyncContinuation() {
        contactSyncScheduleReconciler.reconcile()
    }
