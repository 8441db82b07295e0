package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.EventAvailable
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.ui.viewmodels.ViewMode

/**
 * Bottom-sheet overflow navigation.
 *
 * The composable is stateless: the host owns the visibility state and
 * passes callbacks in. Every row tap invokes the row's own callback and
 * then [onDismiss].
 *
 * @param mode Active view mode, used to highlight the matching row.
 * @param badgeCount Count shown in the first row's `Badge`.
 * @param onDismiss Invoked after every row tap, and as the sheet's dismiss request.
 * @param onItem6 Last row's callback.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun OverflowSheet(
    mode: ViewMode,
    badgeCount: Int,
    onItem1: () -> Unit,
    onDismiss: () -> Unit,
    onItem2: () -> Unit,
    onItem3: () -> Unit,
    onItem4: () -> Unit,
    onItem5: () -> Unit,
    onItem6: () -> Unit,
    modifier: Modifier = Modifier,
    onShareAvailability: (() -> Unit)? = null,
    onPrint: (() -> Unit)? = null,
) {
    // Opens straight to full height with no half-expanded stop, so a single swipe down dismisses
    // the sheet instead of collapsing it to a partial state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
    ) {
        // Each row's own callback runs first and [onDismiss] second. The content composable never
        // dismisses anything itself, so any other host of it must hide its own container.
        OverflowSheetContent(
            mode = mode,
            badgeCount = badgeCount,
            onItem1 = {
                onItem1()
                onDismiss()
            },
            onItem2 = {
                onItem2()
                onDismiss()
            },
            onItem3 = {
                onItem3()
                onDismiss()
            },
            onItem4 = {
                onItem4()
                onDismiss()
            },
            onItem5 = {
                onItem5()
                onDismiss()
            },
            onItem6 = {
                onItem6()
                onDismiss()
            },
            onShareAvailability = onShareAvailability?.let { { it(); onDismiss() } },
            onPrint = onPrint?.let { { it(); onDismiss() } },
        )
    }
}

/**
 * Sheet body, extracted so the same rows can be hosted outside [OverflowSheet].
 */
@Composable
fun OverflowSheetContent(
    mode: ViewMode,
    badgeCount: Int,
    onItem1: () -> Unit,
    onItem2: () -> Unit,
    onItem3: () -> Unit,
    onItem4: () -> Unit,
    onItem5: () -> Unit,
    onItem6: () -> Unit,
    modifier: Modifier = Modifier,
    onShareAvailability: (() -> Unit)? = null,
    onPrint: (() -> Unit)? = null,
) {
    // Scrolling keeps every row reachable when the sheet is shorter than the list, such as in
    // landscape. Because the column scrolls, it takes no bounded height, so children must not rely
    // on weight or fill-max-height.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Inbox first, with the count badge; the badge is hidden when there is nothing to show
        NavigationDrawerItem(
            icon = { Icon(Icons.Default.Inbox, contentDescription = null) },
            selected = false,
            onClick = onItem1,
            label = { Text("Inbox") },
            badge = {
                formatBadgeCount(badgeCount)?.let { label ->
                    Badge { Text(label) }
                }
            },
        )

        // Help — internal nav row.
        NavigationDrawerItem(
            icon = { Icon(Icons.Default.Help, contentDescription = null) },
            selected = false,
            onClick = onItem2,
            label = { Text("Help") },
        )

        // Never shown as selected, even while the settings screen is open, because no [ViewMode]
        // value is matched here.
        NavigationDrawerItem(
            icon = { Icon(Icons.Default.Settings, contentDescription = null) },
            selected = false,
            onClick = onItem3,
            label = { Text("Settings") },
        )

        // This is the only row whose highlight follows [mode]. Every other row passes `selected =
        // false`, so at most this one row is ever highlighted, and it is highlighted only while
        // the mode is INSIGHTS.
        NavigationDrawerItem(
            icon = { Icon(Icons.Default.Insights, contentDescription = null) },
            selected = mode == ViewMode.INSIGHTS,
            onClick = onItem4,
            label = { Text("Insights") },
        )

        // Share availability and print a week, where the host offers them.
        onShareAvailability?.let {
            NavigationDrawerItem(icon = { Icon(Icons.Default.EventAvailable, contentDescription = null) }, selected = false,
                onClick = it, label = { Text("Share availability") })
        }
        onPrint?.let {
            NavigationDrawerItem(icon = { Icon(Icons.Default.Print, contentDescription = null) }, selected = false,
                onClick = it, label = { Text("Print week") })
        }

        // About — internal nav row.
        NavigationDrawerItem(
            icon = { Icon(Icons.Default.Info, contentDescription = null) },
            selected = false,
            onClick = onItem5,
            label = { Text("About") },
        )

        // Sign out — icon and label both tinted with the error color.
        NavigationDrawerItem(
            icon = {
                Icon(
                    Icons.AutoMirrored.Filled.Logout,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.error,
                )
            },
            selected = false,
            onClick = onItem6,
            label = { Text("Sign out", color = MaterialTheme.colorScheme.error) },
        )
    }
}
