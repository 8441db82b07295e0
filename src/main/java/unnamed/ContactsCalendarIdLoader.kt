/*
 * Looks up the contacts-provider account for the configured calendar email and returns the id of
 * that account's first calendar, or null when either is missing.
 */
package unnamed

import org.zenvira.kashcal.domain.model.AccountProvider

class ContactsCalendarIdLoader(private val host: BirthdayEventSync) {
    suspend fun load(): Long? {
        val account = host.accountRepository.getAccountByProviderAndEmail(
            AccountProvider.CONTACTS,
            host.calendarSettings.email()
        ) ?: return null
        return host.calendarsDao.getByAccountIdOnce(account.id).firstOrNull()?.id
    }
}
