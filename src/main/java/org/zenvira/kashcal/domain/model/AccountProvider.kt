package org.zenvira.kashcal.domain.model

/**
 * Written here (the first commit lacks it), written from its callers: the kind of an account. Stored in
 * `accounts.provider` by name.
 */
enum class AccountProvider {
    LOCAL,
    ICS,
    CALDAV,
    GOOGLE,
    APPLE,
    CONTACTS
}
