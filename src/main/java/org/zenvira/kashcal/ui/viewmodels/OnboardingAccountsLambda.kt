/*
 * Suspending call that returns the home view model's account repository getAllAccounts result,
 * untyped.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.CoroutineScope

    class OnboardingAccountsLambda(val viewModel: HomeViewModel) {
        suspend fun invoke(
            scope: CoroutineScope
        ): Any? {
            return viewModel.accountRepository.getAllAccounts()
        }
    }
