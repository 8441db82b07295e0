/*
 * Shows a modal bottom sheet for jumping to a month and year while show is true. The sheet keeps
 * its own year and month state, seeded from the arguments and updated by the wheel picker as it
 * turns. Pressing the button hands the kept pair to onSelected, and dismissing the sheet calls
 * onDismiss.
 */
@file:JvmName("YearOverlayKt")

package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.components.pickers.MonthYearWheelPicker
import unnamed.maxPickerDate
import unnamed.minPickerDate

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun YearOverlay(
    show: Boolean,
    year: Int,
    month: Int,
    onSelected: (Int, Int) -> Unit,
    onDismiss: () -> Unit
) {
    // Returning early removes the sheet from composition, so its remembered state starts over the
    // next time show is true.
    if (!show) return

    // Local state for wheel values
    var yearState by remember(year) {
        val today = LocalDate.now()
        // Keyed on year, so a new year argument resets the kept value; it is clamped to the years
        // of the picker's date bounds for today.
        mutableIntStateOf(year.coerceIn(minPickerDate(today).year, maxPickerDate(today).year))
    }
    // Keyed on month like the year, but kept as given with no clamping.
    var monthState by remember(month) { mutableIntStateOf(month) }

    val monthYearPickerCd = stringResource(R.string.cd_month_year_picker)

    // Skipping the partial state makes the sheet open fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp)
                .semantics { contentDescription = monthYearPickerCd },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.label_go_to_month),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Each change the wheel reports overwrites both kept values together.
            MonthYearWheelPicker(
                year = year,
                month = month,
                onValueChange = { y, m ->
                    yearState = y
                    monthState = m
                },
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Sends the last values the wheel reported, or the seeded ones if it never moved; it
            // does not call onDismiss itself.
            Button(onClick = { onSelected(yearState, monthState) }) {
                Text(stringResource(R.string.action_go))
            }
        }
    }
}
