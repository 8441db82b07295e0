/*
 * Looks up the CONTACTS-provider account that matches the settings' email and, if one exists,
 * deletes it by id and logs the removal. When no account matches, nothing is deleted or logged.
 */
package unnamed

import android.util.Log
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.domain.model.AccountProvider

// Removes the contacts account of this sync type, if it exists.
suspend fun BirthdayEventSync.removeAccount() {
    val account = accountRepository.getAccountByProviderAndEmail(
        AccountProvider.CONTACTS,
        calendarSettings.accountEmail()
    )

    if (account != null) {
        accountRepository.deleteAccount(account.id)
        Log.i(calendarSettings.logTag(), "Removed ${calendarSettings.name.lowercase()} calendar and account")
    }
}
