package org.zenvira.kashcal.sync.carddav

import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.VCardVersion
import ezvcard.property.Categories
import ezvcard.property.Photo

/**
 * One contact as a vCard carries it, read and written with ez-vcard. UID, name, phones,
 * e-mails, the photo (inline bytes or a URL) and the categories that become Contacts groups.
 */
data class VCardContact(
    val uid: String?,
    val displayName: String,
    val phones: List<String> = emptyList(),
    val emails: List<String> = emptyList(),
    val photo: ByteArray? = null,
    val photoUrl: String? = null,
    val categories: List<String> = emptyList()
) {
    /** The vCard text in [version] (3.0 unless the address book asks for another). */
    fun toVCard(version: String = "3.0"): String {
        val card = VCard()
        uid?.let { card.setUid(ezvcard.property.Uid(it)) }
        card.setFormattedName(displayName)
        card.setStructuredName(ezvcard.property.StructuredName().apply { family = displayName })
        phones.forEach { card.addTelephoneNumber(it) }
        emails.forEach { card.addEmail(it) }
        photo?.let { card.addPhoto(Photo(it, ezvcard.parameter.ImageType.JPEG)) }
        if (categories.isNotEmpty()) card.setCategories(Categories().apply { values.addAll(categories) })
        return Ezvcard.write(card).version(VCardVersion.valueOfByStr(version) ?: VCardVersion.V3_0).prodId(false).go()
    }

    companion object {
        /** The first vCard of [text], or null when there is none. */
        fun parse(text: String): VCardContact? {
            val card = Ezvcard.parse(text).first() ?: return null
            val photo = card.photos.firstOrNull()
            return VCardContact(
                uid = card.uid?.value,
                displayName = card.formattedName?.value
                    ?: card.structuredName?.let { listOfNotNull(it.given, it.family).joinToString(" ") }.orEmpty(),
                phones = card.telephoneNumbers.mapNotNull { it.text ?: it.uri?.number },
                emails = card.emails.mapNotNull { it.value },
                photo = photo?.data,
                photoUrl = photo?.url,
                categories = card.categoriesList.flatMap { it.values }
            )
        }
    }
}
