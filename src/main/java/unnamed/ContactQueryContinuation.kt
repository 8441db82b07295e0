/*
 * Builds a filter URI from the encoded search text and asks only for the display-name and address
 * columns. It then walks the cursor once, using a set of normalized keys to drop duplicates while
 * keeping each first-seen address as it was read.
 */
package unnamed

import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import org.zenvira.kashcal.data.contacts.ContactEmailReader
import org.zenvira.kashcal.util.AddressNormalizer
import java.util.Locale

/**
 * Queries the contacts provider and returns up to 50 (displayName, email)
 * pairs, distinct by canonical lower-cased address. A null [resolver]
 * result gives an empty list; on a [SecurityException] the pairs read so
 * far are returned.
 */
internal fun ContactEmailReader.queryContacts(
  trimmed: String
): List<ContactEmail> {
  // Uri.encode escapes the text so that characters such as '/' or spaces stay inside one path
  // segment of the filter URI.
  val uri: Uri =
    ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI
      .let { base ->
        Uri.withAppendedPath(
          base,
          Uri.encode(trimmed),
        )
      }

  val projection = arrayOf(
    ContactsContract.Data.DISPLAY_NAME,
    ContactsContract.CommonDataKinds.Email.ADDRESS,
  )

  val contactMaps = mutableSetOf<String>()
  val collection = mutableListOf<ContactEmail>()

  try {
    resolver.query(
      uri,
      projection,
      null,
      null,
      null
    )?.use { cursor ->

      val nameIdx =
        cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME)
      val emailIdx =
        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)

      // Without an address column nothing can be collected; use still closes the cursor on this
      // early return.
      if (emailIdx < 0) return collection

      // The limit counts only kept pairs, so skipped blanks and duplicates don't use it up.
      while (cursor.moveToNext() && collection.size < 50) {
        val email = cursor
          .getString(emailIdx)
          ?.trim()
          .orEmpty()
        // Null or blank addresses are skipped before any key is added.
        if (email.isEmpty()) continue

        AddressNormalizer
          .canonical(email)
          .lowercase(Locale.ROOT).let { key ->
            if (contactMaps.add(key)) {
              collection +=
                ContactEmail(
                  displayName =
                    if (nameIdx < 0) ""
                    else cursor
                      .getString(nameIdx)
                      ?.trim()
                      .orEmpty(),

                  email = email,
                )
            }
          }
      }
    }
  } catch (e: SecurityException) {
    // Only the exception's class name is logged.
    Log.w(
      "ContactEmailReader",
      "Contacts query denied: " + e.javaClass.simpleName)
  }

  return collection
}
