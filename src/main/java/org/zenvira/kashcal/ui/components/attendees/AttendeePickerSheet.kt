/*
 * Keeps an event form's guest list outside itself and hands every change up through onChange.
 * addGuest checks a typed address and appends it, while AttendeePickerContent holds only the typed
 * text, an error flag and the contact suggestions. Each edit of the text restarts a delayed
 * contact lookup whose results leave out present guests. The Done key or a tapped suggestion goes
 * through add, which either passes the new list up and empties the field or marks the text as
 * invalid.
 */
package org.zenvira.kashcal.ui.components.attendees

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.util.AddressNormalizer

/*
 * The event form's guests (AttendeePickerSheetKt): the guests with a remove button each, an
 * address field that refuses what is not an e-mail address, and the contacts' addresses matching
 * what is typed.
 */

/** [guests] with [address] added as a guest who is asked to reply; none added twice, nor a malformed address. */
fun addGuest(guests: List<Attendee>, address: String): List<Attendee>? {
    // A leading mailto: is stripped first, so the shape check and the stored address both use the
    // bare form.
    val bare = AddressNormalizer.stripMailto(address)
    if (!AddressNormalizer.isEmailShaped(bare)) return null
    // A duplicate returns the unchanged list rather than null, so the caller treats it as
    // accepted, not as an error; matching compares canonical forms on both sides.
    if (guests.any { AddressNormalizer.canonical(it.address) == AddressNormalizer.canonical(bare) }) return guests
    // eventId is 0L here; the guest has no event of its own until the form saves it.
    return guests + Attendee(eventId = 0L, address = bare, role = "REQ-PARTICIPANT", partstat = "NEEDS-ACTION", rsvp = true)
}

/**
 * The guest picker: [guests] as the form holds them; [onQueryContacts] gives contacts' addresses
 * for the typed text (none when null); [onChange] gets the new list.
 */
@Composable
fun AttendeePickerContent(
    guests: List<Attendee>,
    onChange: (List<Attendee>) -> Unit,
    onQueryContacts: (suspend (String) -> List<String>)?,
    modifier: Modifier = Modifier,
) {
    var text by remember { mutableStateOf("") }
    var invalid by remember { mutableStateOf(false) }
    var suggestions by remember { mutableStateOf(emptyList<String>()) }
    if (onQueryContacts != null) {
        // Keyed on text, so each keystroke cancels the running lookup and starts a new one; the
        // delay means only text left alone for 200 ms reaches onQueryContacts.
        LaunchedEffect(text) {
            // One character or an empty field clears the suggestions at once, with no wait and no
            // query; this also clears them after add empties the field.
            suggestions = if (text.length < 2) emptyList() else {
                delay(200)
                // Addresses whose canonical form matches a present guest are dropped, so a
                // suggestion never offers someone already on the list.
                onQueryContacts(text).filter { s -> guests.none { AddressNormalizer.canonical(it.address) == AddressNormalizer.canonical(s) } }
            }
        }
    }
    fun add(address: String) {
        val next = addGuest(guests, address)
        // The error flag is set only by a failed add and cleared by the next successful one or by
        // any edit of the field.
        invalid = next == null
        if (next != null) {
            onChange(next)
            // Emptying the field restarts the lookup with empty text, which clears the suggestion
            // list.
            text = ""
        }
    }
    Column(modifier) {
        guests.forEach { guest ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // A null or blank display name falls back to the raw address.
                Text(guest.displayName?.takeIf { it.isNotBlank() } ?: guest.address, Modifier.weight(1f))
                // The minus operator removes the first element equal to this guest and passes the
                // shorter list up.
                IconButton(onClick = { onChange(guests - guest) }) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.action_dismiss))
                }
            }
        }
        // Done submits the typed text through add; an invalid address shows the error text under
        // the field until the next edit.
        OutlinedTextField(
            value = text,
            onValueChange = { text = it; invalid = false },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.form_hint_add_guest)) },
            singleLine = true,
            isError = invalid,
            supportingText = if (invalid) ({ Text(stringResource(R.string.attendee_invalid_email)) }) else null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { add(text) })
        )
        // A tap on a suggestion adds that address through the same checks as typed text.
        suggestions.forEach { address ->
            Text(address, Modifier.fillMaxWidth().clickable { add(address) }.padding(vertical = 8.dp),
                style = MaterialTheme.typography.bodyMedium)
        }
    }
}
