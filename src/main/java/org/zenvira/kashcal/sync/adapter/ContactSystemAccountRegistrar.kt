package org.zenvira.kashcal.sync.adapter

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's account in Android's account list, under which synced contacts are stored (one per
 * login).
 */
@Singleton
class ContactSystemAccountRegistrar @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /** Removes the system account [accountName]; true when there was one to remove. */
    fun unregister(accountName: String): Boolean =
        AccountManager.get(context).removeAccountExplicitly(Account(accountName, accountType(context)))

    companion object {
        fun accountType(context: Context): String = context.packageName
    }
}
