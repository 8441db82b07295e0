package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import unnamed.uy
import unnamed.localizedCalendarName

/**
 * The opt-in is needed because BottomSheetDefaults is experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun createIcsImportDragHandle(): Unit =
    BottomSheetDefaults.DragHandle()

@Composable
internal fun createIcsImportDismissIcon() {
    // The onSecondaryContainer tint only contrasts correctly on a secondaryContainer background.
    // The content description keeps this icon-only control announced.
    Icon(
        imageVector = uy.H(),
        contentDescription = stringResource(R.string.cd_dismiss_notice),
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.onSecondaryContainer
    )
}

@Composable
internal fun RowScope.createIcsImportCancelButton(): Unit =
    Text(stringResource(R.string.action_cancel))

/**
 * An .ics file's import sheet: the target calendar chosen among the app calendars and the
 * writable device calendars (the default one first marked), previewed there through
 * [onPreview] (with the notices of a calendar that sends invitations: a device one, or an app one
 * of an account in [groupIds]), then imported on confirm.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IcsImportSheet(
    file: org.zenvira.kashcal.data.ics.IcsImportFile,
    calendars: List<*>,
    defaultCalendarId: Long?,
    deviceGroups: List<*>,
    defaultDeviceCalendarId: Long?,
    groupIds: Set<*>,
    onPreview: unnamed.ThreeArgLambda<Any?, Any?, Any?>,
    onDismiss: unnamed.NullaryFunction,
    onImport: unnamed.vy1,
) {
    unnamed.SettingsSheet({ onDismiss.invoke() }) {
        IcsImportSheetContent(file, calendars, defaultCalendarId, deviceGroups, defaultDeviceCalendarId, onImport,
            loadPreview = { id, isDevice ->
                @Suppress("UNCHECKED_CAST")
                kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { onPreview.invoke(id, isDevice, it) }
                    as List<org.zenvira.kashcal.domain.ics.GroupPlan>
            },
            // A device calendar's provider sends what its account sends; an app calendar sends through its server's account.
            canSend = { id, isDevice -> isDevice || calendars.any { it is org.zenvira.kashcal.data.db.entity.Calendar && it.id == id && it.accountId in groupIds } })
    }
}

/**
 * The import sheet's content: the file's event count, then the calendars to import it into. With
 * [loadPreview], a calendar picked shows what the import will do there
 * ([IcsImportSheetState] over IcsImportPlanner's plans, read by [buildImportPreview]: cancels,
 * updates, events up to date, skipped ones with their reasons, and the notices where the calendar
 * sends invitations, [canSend]), and Confirm imports; without it, a calendar picked imports at once.
 */
@Composable
fun IcsImportSheetContent(
    file: org.zenvira.kashcal.data.ics.IcsImportFile,
    calendars: List<*>,
    defaultCalendarId: Long?,
    deviceGroups: List<*>,
    defaultDeviceCalendarId: Long?,
    onImport: unnamed.vy1,
    loadPreview: (suspend (Long, Boolean) -> List<org.zenvira.kashcal.domain.ics.GroupPlan>)? = null,
    canSend: suspend (Long, Boolean) -> Boolean = { _, _ -> false },
) {
    val sheet = remember(file) { loadPreview?.let { IcsImportSheetState(it) } }
    var picked by remember(file) { mutableStateOf<Pair<Long, Boolean>?>(null) }
    val sends = produceState(false, picked) { value = picked?.let { (id, isDevice) -> canSend(id, isDevice) } == true }
    LaunchedEffect(picked) { picked?.let { (id, isDevice) -> sheet?.select(id, isDevice) } }
    val pick: (Long, Boolean) -> Unit = { id, isDevice -> if (sheet == null) onImport.invoke(id, isDevice) else picked = id to isDevice }
    androidx.compose.foundation.layout.Column {
        Text(androidx.compose.ui.res.pluralStringResource(R.plurals.event_count, file.events.size, file.events.size), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
        calendars.filterIsInstance<org.zenvira.kashcal.data.db.entity.Calendar>().filter { !it.isReadOnly }.forEach { calendar ->
            androidx.compose.material3.ListItem(
                headlineContent = { Text(calendar.localizedCalendarName(LocalContext.current.resources) + if (calendar.id == defaultCalendarId) " ✓" else "") },
                modifier = Modifier.clickable { pick(calendar.id, false) },
                tonalElevation = if (picked == calendar.id to false) 4.dp else 0.dp,
            )
        }
        deviceGroups.filterIsInstance<unnamed.AccountModel>().flatMap { it.deviceCalendars }.filterIsInstance<unnamed.DeviceCalendar>().forEach { calendar ->
            androidx.compose.material3.ListItem(
                headlineContent = { Text(calendar.displayName + if (calendar.calendarId == defaultDeviceCalendarId) " ✓" else "") },
                modifier = Modifier.clickable { pick(calendar.calendarId, true) },
                tonalElevation = if (picked == calendar.calendarId to true) 4.dp else 0.dp,
            )
        }
        val target = picked
        val state = sheet?.preview
        if (target != null && state is ImportPreviewState.Ready) {
            val resources = LocalContext.current.resources
            val preview = buildImportPreview(state.plans, sends.value)
            (previewLines(preview, resources) + preview.notices.map { stringResource(it.textRes()) }).forEach {
                Text(it, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            }
            androidx.compose.material3.Button(onClick = { onImport.invoke(target.first, target.second) }, modifier = Modifier.padding(16.dp)) {
                Text(stringResource(R.string.action_confirm))
            }
        }
    }
}

/** The import sheet's dismissal (StateCallbackLambda2's kind 2): the state holding the picked file, emptied. */
fun dismissImport(state: unnamed.MutableState<Any?>): Any {
    state.value = null
    return Unit
}
