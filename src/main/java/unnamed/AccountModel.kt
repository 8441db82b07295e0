package unnamed

import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.model.AccountProvider

/**
 * One account's group of calendars in the drawer, the settings lists and the calendar pickers:
 * app calendars ([calendars]) or, for a device account, the device calendar items
 * ([deviceCalendars]).
 */
data class AccountModel(
    @JvmField val name: String,
    @JvmField val accountId: Long,
    @JvmField val calendars: List<Calendar>,
    @JvmField val deviceCalendars: List<Any?>,
    @JvmField val accountProvider: AccountProvider? = null,
) {
    companion object {
        /** The same account with only [calendars] (the settings' writable-calendar picker). */
        @JvmStatic
        fun copyWithCalendars(account: AccountModel, calendars: List<Any?>): AccountModel =
            account.copy(calendars = calendars.map { it as Calendar })
    }
}
