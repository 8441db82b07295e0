/*
 * Suspending call that passes an event id and participation status to the event coordinator's
 * replyRsvp.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.CoroutineScope

    class ReplyRsvpOkLambda(val viewModel: HomeViewModel, val eventId: Long, val partstat: String) {
        suspend fun invoke(scope: CoroutineScope): Any? {
            return viewModel.eventCoordinator.replyRsvp(eventId, partstat)
        }
    }
