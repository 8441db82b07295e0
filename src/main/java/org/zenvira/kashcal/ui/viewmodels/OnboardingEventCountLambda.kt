/*
 * Suspending call that returns the view model's event reader total event count, untyped.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.CoroutineScope

    class OnboardingEventCountLambda(val viewModel: HomeViewModel) {
        suspend fun invoke(
            scope: CoroutineScope
        ): Any? {
            return viewModel.eventReader.getTotalEventCount()
        }
    }
