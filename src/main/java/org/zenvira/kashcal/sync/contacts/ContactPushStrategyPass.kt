package org.zenvira.kashcal.sync.contacts

import java.util.UUID
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.zenvira.kashcal.sync.carddav.CardDavClient
import org.zenvira.kashcal.sync.carddav.CardDavHttpException
import org.zenvira.kashcal.sync.carddav.model.ContactDeleteResult

/**
 * Pushes the contacts edited, added or deleted on the device to the CardDAV address book before
 * the pull.
 */
class ContactPushStrategy @Inject constructor(
    private val contactsProvider: ContactsProviderRepository
) {
    /**
     * A conflict (the server changed the contact) leaves the server's version to the pull; any
     * other failure keeps a local change unpushed, so the pull must not overwrite it.
     */
    suspend fun push(client: CardDavClient, accountName: String, addressBookUrl: String): ContactPushOutcome {
        var outcome = ContactPushOutcome.CLEAN
        for (local in contactsProvider.pendingLocalChanges(accountName)) {
            val result = when {
                // Never uploaded: the server has nothing to delete.
                local.deleted && local.href == null -> ContactPushOutcome.CLEAN
                local.deleted -> when (client.deleteContact(local.href!!, local.etag)) {
                    ContactDeleteResult.Deleted, ContactDeleteResult.AlreadyGone -> {
                        contactsProvider.hardDeleteTombstone(accountName, local.href)
                        ContactPushOutcome.CLEAN
                    }
                    ContactDeleteResult.PreconditionFailed -> {
                        contactsProvider.restoreTombstone(accountName, local.href)
                        ContactPushOutcome.DEFERRED
                    }
                    is ContactDeleteResult.Failed -> ContactPushOutcome.PULL_UNSAFE
                }
                else -> upload(client, accountName, addressBookUrl, local)
            }
            if (!result.clean && outcome.clean || result.pullUnsafe) outcome = result
        }
        return outcome
    }

    private suspend fun upload(client: CardDavClient, accountName: String, addressBookUrl: String, local: KashCalContact): ContactPushOutcome {
        val uid = local.uid ?: UUID.randomUUID().toString().also { contactsProvider.assignContactUid(accountName, local.localId, it) }
        val href = local.href ?: (addressBookUrl.toHttpUrl().encodedPath.trimEnd('/') + "/$uid.vcf")
        val put = client.putContact(href, local.contact.copy(uid = uid).toVCard(), local.etag.takeIf { local.href != null })
        val stored = put.getOrElse { e ->
            return if ((e as? CardDavHttpException)?.code == 412) ContactPushOutcome.DEFERRED else ContactPushOutcome.PULL_UNSAFE
        }
        // A server that answers without an ETag gets an empty one: the next pull reads the contact again.
        val etag = stored.etag.orEmpty()
        if (local.href == null) contactsProvider.markNewContactUploaded(accountName, local.localId, href, etag)
        else contactsProvider.markContactUploaded(accountName, href, etag)
        return ContactPushOutcome.CLEAN
    }
}
