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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import unnamed.uy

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
 * Written here (the settings screen calls it; the first commit holds only the pieces above): an
 * .ics file's import sheet: the target calendar chosen among the app calendars and the writable
 * device calendars (the default one first marked), then imported on confirm.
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
        IcsImportSheetContent(file, calendars, defaultCalendarId, deviceGroups, defaultDeviceCalendarId, onImport)
    }
}

/** The import sheet's content: the file's event count, then the calendars to import it into. */
@Composable
fun IcsImportSheetContent(
    file: org.zenvira.kashcal.data.ics.IcsImportFile,
    calendars: List<*>,
    defaultCalendarId: Long?,
    deviceGroups: List<*>,
    defaultDeviceCalendarId: Long?,
    onImport: unnamed.vy1,
) {
    androidx.compose.foundation.layout.Column {
        Text("${file.events.size}", style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
        calendars.filterIsInstance<org.zenvira.kashcal.data.db.entity.Calendar>().filter { !it.isReadOnly }.forEach { calendar ->
            androidx.compose.material3.ListItem(
                headlineContent = { Text(calendar.displayName + if (calendar.id == defaultCalendarId) " ✓" else "") },
                modifier = Modifier.clickable { onImport.invoke(calendar.id, false) },
            )
        }
        deviceGroups.filterIsInstance<unnamed.AccountModel>().flatMap { it.deviceCalendars }.filterIsInstance<unnamed.DeviceCalendar>().forEach { calendar ->
            androidx.compose.material3.ListItem(
                headlineContent = { Text(calendar.displayName + if (calendar.calendarId == defaultDeviceCalendarId) " ✓" else "") },
                modifier = Modifier.clickable { onImport.invoke(calendar.calendarId, true) },
            )
        }
    }
}

/** The import sheet's dismissal (StateCallbackLambda2's kind 2): the state holding the picked file, emptied. */
fun dismissImport(state: unnamed.MutableState<Any?>): Any {
    state.value = null
    return Unit
}
