package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R

/**
 * Button label used by the app info sheet.
 */
@Composable
fun RowScope.keepItThatWayContent() {
    // RowScope receiver: callable only inside a row, such as a button's content lambda.
    Text(
        text = stringResource(R.string.action_keep_it_that_way),
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * The app info sheet's content (About in the home overflow): the app's name and its version from the package
 * info; the button closes the sheet.
 */
@Composable
fun AppInfoSheetContent(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val version = remember(context) { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() }
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
        Text(version, style = MaterialTheme.typography.bodyMedium)
        TextButton(onClick = onDismiss) { keepItThatWayContent() }
    }
}
