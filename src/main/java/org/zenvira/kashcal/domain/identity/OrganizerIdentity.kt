package org.zenvira.kashcal.domain.identity

import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.util.AddressNormalizer

/**
 * Whether the signed-in [account] may edit [event] as its organizer. An event without an organizer
 * is the user's own; otherwise the organizer must be one of the account's addresses (its e-mail or
 * calendar user addresses), compared in [AddressNormalizer]'s canonical form. A null account owns
 * no address.
 */
fun canEditAsOrganizer(account: Account?, event: Event): Boolean {
    val organizer = event.organizerEmail?.takeIf { it.isNotBlank() } ?: return true
    if (account == null) return false
    val own = (listOf(account.email) + account.calendarUserAddresses)
        .filter { it.isNotBlank() }
        .mapTo(HashSet(), AddressNormalizer::canonical)
    return AddressNormalizer.canonical(organizer) in own
}
