/*
 * Settings pages, sheets and dialogs built with Compose Material 3 that mostly draw state handed
 * in by the caller and report each user action back through callbacks. The pages sit inside
 * SettingsPageScaffold and use the shared row helpers (SettingsSwitchRow, SettingsNavRow and
 * SettingsChoiceRow). The sign-in, history, feeds and export sheets share the SettingsSheet frame
 * defined below. Short-lived UI state, such as an open colour picker, a dialog's draft fields or
 * the subscription being edited, lives in remember state inside each composable and is dropped
 * when it leaves composition. The export pieces all read one CalendarExportViewModel's state flow
 * and call back into it, so the sheet, the progress row and the retry prompt stay in step through
 * that shared state.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import org.zenvira.kashcal.ui.components.pickers.ColorPaletteSheet
import org.zenvira.kashcal.util.DateTimeUtils
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.semantics.Role
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.backup.BackupImportError
import org.zenvira.kashcal.domain.backup.BackupSummary
import org.zenvira.kashcal.domain.backup.ImportResult
import org.zenvira.kashcal.sync.session.SyncSessionStore
import org.zenvira.kashcal.ui.viewmodels.CalDavFieldErrors
import org.zenvira.kashcal.ui.viewmodels.CalendarExportOrigin
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel
import org.zenvira.kashcal.ui.viewmodels.CalendarExportState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import org.zenvira.kashcal.ui.components.syncHistoryCopyIcon
import org.zenvira.kashcal.ui.viewmodels.ConnectionHint
import org.zenvira.kashcal.ui.viewmodels.ErrorMessage
import org.zenvira.kashcal.ui.viewmodels.FieldErrorState
import org.zenvira.kashcal.ui.viewmodels.IcsSubscriptionItem
import org.zenvira.kashcal.domain.feeds.CalendarFeedUrl

/*
 * The settings screen's other pages (birthdays and anniversaries, subscriptions, device
 * calendars) and its sheets and dialogs (sync history, iCloud and CalDAV sign-in, the settings
 * restore dialogs, the export sheet, the Connected sheet). Their Java entries (cy.a,
 * BitMaskUtil.SubscriptionsSection, StateCollectors.DeviceCalendarsSection, SyncHistorySheetKt,
 * ICloudSignInSheetKt, CalDavSignInSheetKt, BackupDialogs, ExportSheets,
 * CalendarBackupUi.InfoSheet) take the screen's arguments. Plain material3.
 */

// ==================== Birthdays and anniversaries ====================

/**
 * The contacts' birthdays and anniversaries calendars: each turned on or off (asking for the contacts permission),
 * with its colour (ColorPaletteSheet) and its reminder (the all-day presets of ReminderUtils, in
 * the time format [timeFormat]); the contacts permission's hint while a calendar is on without it.
 */
@Composable
fun BirthdaysPage(birthdaysOn: Boolean, birthdaysColor: Int, birthdaysReminder: Int, birthdays: Int,
    anniversariesOn: Boolean, anniversariesColor: Int, anniversariesReminder: Int, anniversaries: Int,
    contactsGranted: Boolean, timeFormat: String, onBirthdays: Callback, onBirthdaysColor: Callback,
    onBirthdaysReminder: Callback, onAnniversaries: Callback, onAnniversariesColor: Callback,
    onAnniversariesReminder: Callback, onBack: NullaryFunction) {
    // The permission warning is emitted first, so it sits at the top of the page above both
    // calendars' rows.
    SettingsPageScaffold(stringResource(R.string.birthdays_anniversaries_row_label), { onBack.invoke() }) {
        // The warning shows only while at least one calendar is on and contacts access is missing.
        // With both calendars off, no warning appears even without the permission.
        if ((birthdaysOn || anniversariesOn) && !contactsGranted) {
            run { ListItem(headlineContent = { Text(stringResource(R.string.account_detail_contacts_permission_needed)) }) }
        }
        // The count comes from a plural resource, with the same number used as the quantity and as
        // the inserted argument. For example, a count of 1 and a count of 5 can select different
        // plural forms, and each has its number substituted.
        ContactCalendarRows(stringResource(R.string.contact_birthdays_title),
            pluralStringResource(R.plurals.birthday_count, birthdays, birthdays), birthdaysOn, birthdaysColor,
            birthdaysReminder, timeFormat, onBirthdays, onBirthdaysColor, onBirthdaysReminder)
        // Anniversaries go through the same helper with their own values and callbacks, so the two
        // calendars behave the same way and differ only in their texts.
        ContactCalendarRows(stringResource(R.string.contact_anniversaries_title),
            pluralStringResource(R.plurals.anniversary_count, anniversaries, anniversaries), anniversariesOn,
            anniversariesColor, anniversariesReminder, timeFormat, onAnniversaries, onAnniversariesColor,
            onAnniversariesReminder)
    }
}

/** One contacts calendar's switch, then its colour and reminder rows. */
@Composable
private fun ContactCalendarRows(title: String, count: String, on: Boolean, color: Int, reminder: Int, timeFormat: String,
    onToggle: Callback, onColor: Callback, onReminder: Callback) {
    // The count shows as supporting text only while the calendar is on. When it is off, null
    // leaves just the title.
    SettingsSwitchRow(title, if (on) count else null, on) { onToggle.invoke(it) }
    // The picking flag is local to each call of this helper, so the birthdays and anniversaries
    // colour sheets open and close independently.
    var picking by remember { mutableStateOf(false) }
    // The trailing dot paints the stored ARGB int directly through Color(Int).
    ListItem(headlineContent = { Text(stringResource(R.string.label_color)) },
        trailingContent = { Box(Modifier.size(24.dp).background(Color(color), CircleShape)) },
        modifier = Modifier.clickable { picking = true })
    // Choosing a colour reports it and then closes the sheet, while dismissing only closes it. The
    // dot keeps the old colour until the caller passes a new color back in.
    if (picking) ColorPaletteSheet(color, { onColor.invoke(it); picking = false }, { picking = false })
    val resources = LocalContext.current.resources
    // The clock style combines the user's time format setting with the system 24-hour flag. A
    // resolved pattern that starts with HH counts as 24-hour, and anything else, such as one
    // starting with h, counts as 12-hour.
    val use24h = DateTimeUtils.getTimePattern(timeFormat, DateFormat.is24HourFormat(LocalContext.current)).startsWith("HH")
    // The options are -1 for off, followed by the preset offsets. If the stored reminder is not
    // among them, it is put in front so the row can still show it as selected. For example, a
    // stored 90 missing from the presets gives 90, -1, then the presets.
    SettingsChoiceRow(stringResource(R.string.settings_all_day_event_alert),
        (listOf(-1) + (ReminderUtils.reminderDayOffsets as List<Int>)).let { if (reminder in it) it else listOf(reminder) + it }.map {
            // Only -1 gets the off label. Every other value is formatted by ReminderUtils as an
            // all-day reminder, in the 12- or 24-hour style worked out above.
            it to if (it == -1) stringResource(R.string.settings_off) else ReminderUtils.formatReminderTime(it, true, use24h, resources)
        }, reminder) { onReminder.invoke(it) }
}

// ==================== Subscriptions ====================

/** The ICS subscriptions: each on or off, refreshed or removed; a link is added from the dialog. */
@Composable
fun SubscriptionsPage(subscriptions: List<IcsSubscriptionItem>, onBack: NullaryFunction, onAdd: ThreeArgLambda<Any?, Any?, Any?>,
    onToggle: vy1, onRemove: Callback, onRefresh: Callback, onUpdate: FourArgLambda,
    hasFeedAccounts: Boolean, openFeeds: NullaryFunction, feeds: FeedsSheetState, onSubscribeFeed: ThreeArgLambda<Any?, Any?, Any?>,
    retryFeeds: Callback, closeFeeds: NullaryFunction) {
    // Adding and editing are tracked separately. The editing state holds the tapped item itself,
    // and a non-null value is what opens the edit dialog.
    var adding by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf<IcsSubscriptionItem?>(null) }
    SettingsPageScaffold(stringResource(R.string.subscriptions_title), { onBack.invoke() }) {
        // With no subscriptions, a placeholder with a hint takes the list's place, but the add row
        // below is still shown.
        if (subscriptions.isEmpty()) {
            run {
                ListItem(headlineContent = { Text(stringResource(R.string.subscriptions_empty_ics)) },
                    supportingContent = { Text(stringResource(R.string.subscriptions_empty_ics_hint)) })
            }
        }
        // Each row shows the last error in place of the URL when there is one, so a failing feed
        // stands out without being opened. The switch reports the id with the new checked value,
        // and tapping the row opens the edit dialog for that item.
        subscriptions.forEach { sub ->
            ListItem(
                headlineContent = { Text(sub.name) },
                supportingContent = { Text(sub.lastError ?: sub.url) },
                trailingContent = { Switch(checked = sub.enabled, onCheckedChange = { onToggle.invoke(sub.id, it) }) },
                modifier = Modifier.clickable { editing = sub },
            )
            // Retry and delete pass only the subscription id. The list changes only when the
            // caller supplies new subscriptions.
            Row(Modifier.padding(horizontal = 16.dp)) {
                TextButton(onClick = { onRefresh.invoke(sub.id) }) { Text(stringResource(R.string.action_retry)) }
                TextButton(onClick = { onRemove.invoke(sub.id) }) { Text(stringResource(R.string.action_delete)) }
            }
        }
        // The add row always follows the list or the empty placeholder.
        run { SettingsNavRow(stringResource(R.string.subscriptions_section_add), null) { adding = true } }
        // The server feeds row appears only when hasFeedAccounts is true. It asks the caller to
        // load feeds; the sheet itself appears once feeds is no longer Closed.
        if (hasFeedAccounts) run { SettingsNavRow(stringResource(R.string.subscriptions_server_feeds), null) { openFeeds.invoke() } }
    }
    // Both dialogs are drawn outside the scaffold, and each clears its own flag when closed.
    if (adding) AddSubscriptionDialog(subscriptions, onAdd) { adding = false }
    // Closing resets editing to null, which removes the dialog along with its remembered drafts.
    // The next item opened therefore starts from its own values.
    editing?.let { sub -> EditSubscriptionDialog(sub, onUpdate) { editing = null } }
    // Any state other than Closed shows the sheet, so Loading, Failed and Loaded all keep it up
    // until the caller sets Closed again.
    if (feeds != FeedsSheetState.Closed) ServerFeedsSheet(feeds, subscriptions, onSubscribeFeed, retryFeeds, closeFeeds)
}

/** Adds a feed by its address, with a name and a colour; a bad address or one already followed is refused here. */
@Composable
private fun AddSubscriptionDialog(subscriptions: List<IcsSubscriptionItem>, onAdd: ThreeArgLambda<Any?, Any?, Any?>, onClose: () -> Unit) {
    // The draft fields exist only while the dialog is shown, and cancelling simply drops them.
    var url by remember { mutableStateOf("") }
    var name by remember { mutableStateOf("") }
    // The colour starts at the palette's default ARGB value. Its label is looked up again on each
    // recomposition, so the colour row names the current choice.
    var colour by remember { mutableStateOf(ColorPalette.defaultColorArgb()) }
    var colourOpen by remember { mutableStateOf(false) }
    val colourName = stringResource(ColorPalette.labelResourceFor(colour))
    // The error holds a string resource id rather than text, and null means no error. The message
    // is resolved only when it is drawn.
    var error by remember { mutableStateOf<Int?>(null) }
    AlertDialog(onDismissRequest = onClose,
        title = { Text(stringResource(R.string.dialog_add_subscription)) },
        text = {
            Column {
                // Editing the URL clears any earlier error, so a message always refers to the
                // latest press of Add.
                OutlinedTextField(url, { url = it; error = null }, singleLine = true, label = { Text(stringResource(R.string.label_server_url)) })
                OutlinedTextField(name, { name = it }, singleLine = true, label = { Text(stringResource(R.string.label_display_name_optional)) })
                SettingsNavRow(stringResource(R.string.label_color), colourName) { colourOpen = true }
                error?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                val normalized = CalendarFeedUrl.normalize(url.trim())
                error = when {
                    // A null from normalize is taken as an address that cannot be used.
                    normalized == null -> R.string.subscription_error_invalid_url
                    // Duplicates are found by normalizing each existing URL and comparing it with
                    // the normalized input. Two spellings that normalize to the same value are
                    // refused as the same feed.
                    subscriptions.any { CalendarFeedUrl.normalize(it.url) == normalized } -> R.string.snackbar_subscription_already_exists
                    else -> null
                }
                if (error == null) {
                    // The dialog closes before onAdd runs, and only when neither check set an
                    // error.
                    onClose()
                    // A blank name falls back to the host of the normalized address, or to the
                    // whole normalized address when it has no host. The non-null assertion holds
                    // here because a null normalized value would have set an error above.
                    onAdd.invoke(url.trim(), name.trim().ifEmpty { java.net.URI(normalized!!).host ?: normalized }, colour)
                }
            }) { Text(stringResource(R.string.action_add)) }
        },
        dismissButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.action_cancel)) } })
    // The colour dialog writes straight into the draft colour. It is drawn after the AlertDialog,
    // so it appears on top of it.
    if (colourOpen) ColorChoiceDialog(stringResource(R.string.label_color), colour, { colour = it }) { colourOpen = false }
}

/** A feed's name, colour and refresh interval. */
@Composable
private fun EditSubscriptionDialog(sub: IcsSubscriptionItem, onUpdate: FourArgLambda, onClose: () -> Unit) {
    // The drafts are seeded from sub once, when the dialog enters composition. Changes to sub
    // while the dialog stays open do not reset them.
    var name by remember { mutableStateOf(sub.name) }
    var colour by remember { mutableStateOf(sub.color) }
    var colourOpen by remember { mutableStateOf(false) }
    val colourName = stringResource(ColorPalette.labelResourceFor(colour))
    // The interval starts at the feed's current hours and changes only through the choice row
    // below.
    var hours by remember { mutableStateOf(sub.syncIntervalHours) }
    val resources = LocalContext.current.resources
    // Save closes the dialog first, then sends the id, the trimmed name (or the old name if left
    // blank), the chosen hours and the colour. Cancel sends nothing, so the feed stays as it was.
    AlertDialog(onDismissRequest = onClose,
        title = { Text(sub.url) },
        text = {
            Column {
                OutlinedTextField(name, { name = it }, singleLine = true, label = { Text(stringResource(R.string.label_name)) })
                SettingsNavRow(stringResource(R.string.label_color), colourName) { colourOpen = true }
                // Each choice pairs a SyncInterval's hours with its label, and the selected choice
                // is matched by hours.
                SettingsChoiceRow(stringResource(R.string.label_sync_interval),
                    SyncIntervalLabels.intervals.map { (it as SyncInterval).hours to SyncIntervalLabels.labelFor(resources, it.hours) }, hours) { hours = it }
            }
        },
        confirmButton = {
            TextButton(onClick = { onClose(); onUpdate.invoke(sub.id, name.trim().ifEmpty { sub.name }, hours, colour) }) { Text(stringResource(R.string.action_save)) }
        },
        dismissButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.action_cancel)) } })
    // As in the add dialog, the colour choice only changes the draft until Save is pressed.
    if (colourOpen) ColorChoiceDialog(stringResource(R.string.label_color), colour, { colour = it }) { colourOpen = false }
}

/** The feeds the account's server publishes: each fetched as a subscription, a failure retried. */
@Composable
private fun ServerFeedsSheet(feeds: FeedsSheetState, subscriptions: List<IcsSubscriptionItem>, onSubscribe: ThreeArgLambda<Any?, Any?, Any?>,
    onRetry: Callback, onClose: NullaryFunction) {
    // The title and the cancel button frame every state; only the middle part changes with the
    // feeds state.
    SettingsSheet({ onClose.invoke() }) {
        Text(stringResource(R.string.subscriptions_server_feeds), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
        // Each state draws its own middle part, and Closed adds nothing because the sheet is only
        // shown for the other states.
        when (feeds) {
            is FeedsSheetState.Loading -> Text(stringResource(R.string.cd_loading_events), Modifier.padding(16.dp))
            is FeedsSheetState.Failed -> SettingsNavRow(stringResource(R.string.subscriptions_server_feeds_failed), stringResource(R.string.action_retry)) {
                // Retry sends back the account id carried by the Failed state.
                onRetry.invoke(feeds.accountId)
            }
            is FeedsSheetState.Loaded -> {
                // An empty Loaded list shows a note in place of rows.
                if (feeds.feeds.isEmpty()) Text(stringResource(R.string.subscriptions_server_feeds_empty), Modifier.padding(16.dp))
                // A feed counts as followed when an existing subscription's normalized URL equals
                // the feed's URL. Its fetch button is then disabled. Fetching sends the account
                // id, the URL and the name.
                feeds.feeds.forEach { feed ->
                    val followed = subscriptions.any { CalendarFeedUrl.normalize(it.url) == feed.url }
                    ListItem(headlineContent = { Text(feed.name) }, supportingContent = { Text(feed.url) },
                        trailingContent = {
                            TextButton(onClick = { onSubscribe.invoke(feeds.accountId, feed.url, feed.name) }, enabled = !followed) {
                                Text(stringResource(R.string.action_fetch_calendar))
                            }
                        })
                }
            }
            FeedsSheetState.Closed -> Unit
        }
        TextButton(onClick = { onClose.invoke() }, modifier = Modifier.padding(8.dp)) { Text(stringResource(R.string.action_cancel)) }
    }
}


// ==================== Device calendars ====================

/** The calendars of other apps: shown in the app or not, each one chosen (a tap on its row); read again as the page opens. */
@Composable
fun DeviceCalendarsPage(enabled: Boolean, readGranted: Boolean, calendars: List<DeviceCalendar>, enabledIds: Set<Long>,
    onBack: NullaryFunction, onToggleAll: Callback, onToggle: vy1, onRequestPermission: NullaryFunction, onRefresh: NullaryFunction) {
    // Because the effect is keyed on Unit, the refresh runs once when the page enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { onRefresh.invoke() }
    SettingsPageScaffold(stringResource(R.string.settings_device_calendars), { onBack.invoke() }) {
        run {
            // The master switch reads as on only when both the setting and read permission are
            // present. A revoked permission therefore shows it off even while the setting itself
            // is still on.
            SettingsSwitchRow(stringResource(R.string.settings_device_calendars), stringResource(R.string.settings_device_calendars_hint),
                enabled && readGranted) { onToggleAll.invoke(it) }
        }
        // With the setting on but no permission, an Allow row asks the caller to request it, and
        // no calendars are listed.
        if (enabled && !readGranted) {
            run { SettingsNavRow(stringResource(R.string.action_allow), null) { onRequestPermission.invoke() } }
        }
        // Calendars are listed only when the setting is on and permission is granted.
        if (enabled && readGranted) {
            // The whole row is toggleable and reports the new checked value with the calendar id.
            // The checkbox has a null callback, so it only displays the state. An empty account
            // name is shown with the local-calendar label.
            calendars.forEach { calendar ->
                ListItem(
                    headlineContent = { Text(calendar.displayName) },
                    supportingContent = { Text(calendar.accountName.ifEmpty { stringResource(R.string.device_calendars_local) }) },
                    trailingContent = { Checkbox(checked = calendar.calendarId in enabledIds, onCheckedChange = null) },
                    modifier = Modifier.toggleable(calendar.calendarId in enabledIds, role = Role.Checkbox) { onToggle.invoke(calendar.calendarId, it) },
                )
            }
        }
    }
}

// ==================== Sheets ====================

/** A sheet's frame: a dialog window with the content on a surface (closed by back or outside). */
@Composable
internal fun SettingsSheet(onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // A plain Dialog window is used, not a bottom sheet. Back or a tap outside calls onDismiss,
    // and the sheet goes away only when the caller stops composing it.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.extraLarge, tonalElevation = 6.dp) {
            // The column scrolls, so long content such as a long history or many feeds stays
            // reachable on small screens.
            Column(Modifier.verticalScroll(rememberScrollState()), content = content)
        }
    }
}

/** The sync history: the last sync runs, newest first. */
@Composable
fun SyncHistorySheetContent(store: SyncSessionStore, hasIssues: Boolean, onDismiss: NullaryFunction) {
    // Collecting the store's flow recomposes the sheet whenever the sessions change, so an open
    // history stays current.
    val sessions by store.sessions.collectAsState()
    SettingsSheet({ onDismiss.invoke() }) {
        Text(stringResource(R.string.settings_sync_history), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
        if (hasIssues) Text(stringResource(R.string.settings_sync_history_subtitle), Modifier.padding(horizontal = 16.dp))
        // Runs are sorted by start time, newest first. Each run becomes its calendar name paired
        // with its status, pushed count, pulled count and, when present, its error. For example, a
        // status printing as OK with 3 pushed, 5 pulled and no error gives "OK · ↑3 ↓5".
        val lines = sessions.sortedByDescending { it.startedAt }.map { session ->
            session.calendarName to "${session.status} · ↑${session.eventsPushed} ↓${session.eventsPulled}" + (session.errorMessage?.let { " · $it" } ?: "")
        }
        // With no runs, only the empty note is shown and the copy button is left out.
        if (lines.isEmpty()) Text(stringResource(R.string.sync_history_empty), Modifier.padding(16.dp))
        lines.forEach { (name, line) -> ListItem(headlineContent = { Text(name) }, supportingContent = { Text(line) }) }
        if (lines.isNotEmpty()) {
            // The log to the clipboard, with the copy icon (ComposableSingletonsSyncHistorySheetKt).
            val clipboard = LocalClipboardManager.current
            // The copy holds exactly what is listed: one "name: line" entry per run, in the same
            // newest-first order, joined by newlines.
            IconButton(onClick = { clipboard.setText(AnnotatedString(lines.joinToString("\n") { "${it.first}: ${it.second}" })) },
                Modifier.padding(horizontal = 8.dp)) { syncHistoryCopyIcon() }
        }
    }
}

/** The iCloud sign-in: the Apple ID and an app-specific password; help, sign in, close. */
@Composable
fun ICloudSignInSheetContent(appleId: String, appPassword: String, loading: Boolean, error: ErrorText?, signingIn: Boolean,
    onAppleIdChange: Callback, onPasswordChange: Callback, onToggleHelp: NullaryFunction, onSignIn: NullaryFunction,
    onDismiss: NullaryFunction) {
    // The fields keep their own copies, seeded once from the incoming values. Each edit updates
    // the copy and also reports the new text.
    var id by remember { mutableStateOf(appleId) }
    var password by remember { mutableStateOf(appPassword) }
    // The help flag is local. The ? button flips it here and also notifies the caller.
    var help by remember { mutableStateOf(false) }
    SettingsSheet({ onDismiss.invoke() }) {
        Column(Modifier.padding(16.dp)) {
            Text("iCloud", style = MaterialTheme.typography.titleLarge)
            if (help) Text(stringResource(R.string.icloud_setup_guide), style = MaterialTheme.typography.bodyMedium)
            OutlinedTextField(id, { id = it; onAppleIdChange.invoke(it) }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text("Apple ID") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
            // The password is masked on screen by PasswordVisualTransformation. The full text is
            // still reported on each change.
            OutlinedTextField(password, { password = it; onPasswordChange.invoke(it) }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.label_password)) }, visualTransformation = PasswordVisualTransformation())
            // An error, when present, shows below the fields in the theme's error colour.
            error?.let { Text(it.text, color = MaterialTheme.colorScheme.error) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { help = !help; onToggleHelp.invoke() }) { Text("?") }
                TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_cancel)) }
                // Connect is disabled while loading or signing in, so a second press cannot start
                // another attempt. Cancel stays enabled throughout.
                Button(onClick = { onSignIn.invoke() }, enabled = !loading && !signingIn) { Text(stringResource(R.string.action_connect)) }
            }
        }
    }
}

/** A sign-in error's text. */
@Composable
private fun ErrorMessage.text(): String = when (this) {
    is ErrorMessage.Text -> text
    is ErrorMessage.Resource -> stringResource(id, *args.toTypedArray())
}

/**
 * The CalDAV sign-in: server, username, password, an optional name and "trust the server's
 * certificate"; the form's error or the connection being tried shows below; a server on the
 * local network asks for the local network permission first.
 */
@Composable
fun CalDavSignInSheetContent(state: CalDavFieldErrors, onServerUrlChange: Callback, onUsernameChange: Callback,
    onPasswordChange: Callback, onDisplayNameChange: Callback, onTrustInsecureChange: Callback, onConnect: NullaryFunction,
    onDismiss: NullaryFunction, needsNetworkPermission: Boolean, onRequestNetworkPermission: NullaryFunction,
    onDismissNetworkHint: NullaryFunction, title: String) {
    // Only a FieldErrorState carries form values. For a ConnectionHint the cast gives null, so
    // every field starts empty and trust starts off.
    val form = state as? FieldErrorState
    // Like the other sign-in sheet, each field is seeded once and then kept locally, and every
    // edit is also passed to its callback.
    var server by remember { mutableStateOf(form?.serverUrl.orEmpty()) }
    var username by remember { mutableStateOf(form?.username.orEmpty()) }
    var password by remember { mutableStateOf(form?.password.orEmpty()) }
    var name by remember { mutableStateOf(form?.displayName.orEmpty()) }
    var trust by remember { mutableStateOf(form?.trustInsecure ?: false) }
    SettingsSheet({ onDismiss.invoke() }) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge)
            OutlinedTextField(server, { server = it; onServerUrlChange.invoke(it) }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.label_server_url)) }, placeholder = { Text(stringResource(R.string.placeholder_server_url)) })
            OutlinedTextField(username, { username = it; onUsernameChange.invoke(it) }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.label_username)) })
            OutlinedTextField(password, { password = it; onPasswordChange.invoke(it) }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.label_password)) }, visualTransformation = PasswordVisualTransformation())
            OutlinedTextField(name, { name = it; onDisplayNameChange.invoke(it) }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.label_display_name_optional)) })
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox keeps its own copy of the trust flag and reports every change, just
                // as the text fields do.
                Checkbox(checked = trust, onCheckedChange = { trust = it; onTrustInsecureChange.invoke(it) })
                Text(stringResource(R.string.caldav_trust_certificate))
            }
            // A ConnectionHint shows the server URL being tried. A FieldErrorState shows its
            // error, if any, in the error colour, resolved by the ErrorMessage.text extension from
            // either literal text or a resource with its arguments.
            when (state) {
                is ConnectionHint -> Text(state.serverUrl)
                is FieldErrorState -> state.error?.let { Text(it.text(), color = MaterialTheme.colorScheme.error) }
            }
            // The local network prompt shows only while needsNetworkPermission is set. Both of its
            // buttons only report to the caller.
            if (needsNetworkPermission) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = { onRequestNetworkPermission.invoke() }) { Text(stringResource(R.string.action_allow)) }
                    TextButton(onClick = { onDismissNetworkHint.invoke() }) { Text(stringResource(R.string.action_not_now)) }
                }
            }
            Row {
                TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_cancel)) }
                // Connect is disabled whenever the state is a ConnectionHint, so it cannot be
                // pressed again while that hint is shown.
                Button(onClick = { onConnect.invoke() }, enabled = state !is ConnectionHint) { Text(stringResource(R.string.action_connect)) }
            }
        }
    }
}

/** The restore's preview: made when, with how many subscriptions; restore or cancel. */
@Composable
fun RestoreSummaryDialog(summary: BackupSummary, onConfirm: NullaryFunction, onCancel: NullaryFunction) {
    // Dismissing by back or by tapping outside counts as cancel.
    AlertDialog(onDismissRequest = { onCancel.invoke() },
        title = { Text(stringResource(R.string.settings_restore_settings)) },
        text = {
            // As the restore texts (ComposeActionFunction 4): where from and when, then what is replaced.
            Column {
                // The app version and export time are inserted into one string as given.
                Text(stringResource(R.string.restore_confirm_from, summary.appVersion, summary.exportedAt))
                // With at least one subscription, the plural text uses the count as both the
                // quantity and the argument. With zero, the preferences-only text is used.
                Text(if (summary.subscriptions > 0) pluralStringResource(R.plurals.restore_confirm_message_with_subs, summary.subscriptions, summary.subscriptions)
                    else stringResource(R.string.restore_confirm_message_prefs_only), Modifier.padding(top = 8.dp))
            }
        },
        confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text(stringResource(R.string.action_confirm)) } },
        dismissButton = { TextButton(onClick = { onCancel.invoke() }) { Text(stringResource(R.string.action_cancel)) } })
}

/** Why a backup can't be restored. */
@Composable
fun RestoreErrorDialog(error: BackupImportError, onDismiss: NullaryFunction) {
    // Every error kind shares one title. The body is the error's detail or, for a backup that is
    // too new, the found and supported versions, for example "5 > 3". The orEmpty call turns a
    // null result into an empty body.
    AlertDialog(onDismissRequest = { onDismiss.invoke() },
        title = { Text(stringResource(R.string.backup_error_read_failed)) },
        text = {
            Text(when (error) {
                is BackupImportError.MalformedJson -> error.detail
                is BackupImportError.InvalidValue -> error.detail
                is BackupImportError.ApplyFailed -> error.detail
                is BackupImportError.VersionTooNew -> "${error.foundVersion} > ${error.supportedVersion}"
            }.orEmpty())
        },
        confirmButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_done)) } })
}

/** What a restore brought in. */
@Composable
fun RestoreResultDialog(result: ImportResult, onDismiss: NullaryFunction) {
    // Created and updated subscriptions are added together. For example, 2 created and 1 updated
    // gives the plural text for 3, while both at zero gives the preferences-only text.
    AlertDialog(onDismissRequest = { onDismiss.invoke() },
        title = { Text(stringResource(R.string.settings_restore_settings)) },
        text = {
            // As the restore result (ComposeActionFunction 3): the subscriptions brought in, updated ones counted too.
            val subscriptions = result.subscriptionsCreated + result.subscriptionsUpdated
            Text(if (subscriptions > 0) pluralStringResource(R.plurals.restore_success_message_with_subs, subscriptions, subscriptions)
                else stringResource(R.string.restore_success_message_prefs_only))
        },
        confirmButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_done)) } })
}

/**
 * One calendar exported to an .ics file: the calendars by account, each exported on a click; "Preparing…" while an
 * export outlasts its delay (CalendarExportState.showPreparing).
 */
@Composable
fun ExportSheetContent(viewModel: CalendarExportViewModel, groups: List<AccountModel>, onDismiss: NullaryFunction) {
    // The sheet follows the view model's state, so the preparing row comes and goes as an export
    // runs.
    val state by viewModel.state.collectAsState()
    SettingsSheet({ onDismiss.invoke() }) {
        Text(stringResource(R.string.action_export_ics), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
        // The progress row sits above the list, so it is visible without scrolling past the
        // calendars.
        ExportProgress(state)
        // Each account becomes a small heading followed by one row per calendar. A tap exports
        // that calendar with EXPORT_SHEET as its origin, and the sheet stays open.
        groups.forEach { group ->
            Text(group.name, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(horizontal = 16.dp))
            // Calendars keep the order of the account's list.
            group.calendars.forEach { calendar ->
                SettingsNavRow(calendar.displayName, null) { viewModel.export(calendar.id, CalendarExportOrigin.EXPORT_SHEET) }
            }
        }
    }
}

/** "Preparing…" with a spinner while the export's file is being written and its delay has passed. */
@Composable
internal fun ExportProgress(state: CalendarExportState) {
    // Nothing is drawn unless showPreparing is set.
    if (state.showPreparing) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(Modifier.size(20.dp))
            Text(stringResource(R.string.export_preparing), Modifier.padding(start = 12.dp))
        }
    }
}

/**
 * A calendar's export that failed to write its file (started from the calendar's own row, CALENDAR_SHEET): the
 * retry prompt (ListItemContent 2) on that row, retry or put away.
 */
@Composable
internal fun ExportRetryPrompt(viewModel: CalendarExportViewModel, calendarId: Long) {
    // Every calendar row can host this prompt, and all of them share the one view model state.
    // Only the row whose id equals failedCalendarId draws anything.
    val state by viewModel.state.collectAsState()
    // Returning early leaves nothing in the layout for the other calendars.
    if (state.failedCalendarId != calendarId) return
    ListItem(headlineContent = { Text(stringResource(R.string.export_file_failed), color = MaterialTheme.colorScheme.error) },
        trailingContent = {
            Row {
                // Dismiss asks the view model to clear the failure, which hides the prompt. Retry
                // runs the export again with CALENDAR_SHEET as its origin.
                TextButton(onClick = { viewModel.clearFailure() }) { Text(stringResource(R.string.action_dismiss)) }
                TextButton(onClick = { viewModel.export(calendarId, CalendarExportOrigin.CALENDAR_SHEET) }) { Text(stringResource(R.string.action_retry)) }
            }
        })
}

/** The Connected sheet after a CalDAV sign-in (a bottom sheet on the caller's [sheet] state): the account and its calendars; done, or more. */
@Composable
fun ConnectedSheetContent(sheet: SheetStateHolder, title: String, message: String, count: Int, onDone: NullaryFunction,
    onSecondary: NullaryFunction, onDismiss: NullaryFunction) {
    // The caller owns the sheet state through sheet.state, so it controls showing and hiding.
    // Dismissal is reported through onDismiss.
    ModalBottomSheet({ onDismiss.invoke() }, sheetState = sheet.state) {
        Column(Modifier.padding(16.dp)) {
            // The title fills the connected heading.
            Text(stringResource(R.string.signin_connected_to, title), style = MaterialTheme.typography.titleLarge)
            // The count and the message are inserted into the found-calendars line, in that order.
            Text(stringResource(R.string.account_connected_found_calendars, count, message))
            Text(stringResource(R.string.account_connected_syncing_hint))
            Row {
                // The text button reports onSecondary and the filled button reports onDone.
                // Neither hides the sheet here; that is left to the caller.
                TextButton(onClick = { onSecondary.invoke() }) { Text(stringResource(R.string.action_dismiss)) }
                Button(onClick = { onDone.invoke() }) { Text(stringResource(R.string.action_done)) }
            }
        }
    }
}
