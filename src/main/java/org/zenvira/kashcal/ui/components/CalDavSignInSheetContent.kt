/*
 * Supplies the CalDAV sign-in sheet's slot contents: field labels, titles, placeholders, hints and
 * button bodies, each rendering a string resource. The RowScope variants are for button content,
 * where children are laid out in a row.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R

/**
 * Labels, placeholders and button contents used by the CalDAV sign-in sheet.
 */
@Composable
fun emptyContent() {}

@Composable
fun usernameLabelContent() {
    Text(text = stringResource(R.string.label_username))
}

@Composable
fun usernameTitleContent() {
    // Shows the same resource as usernameLabelContent, so editing that string changes both.
    Text(text = stringResource(R.string.label_username))
}

@Composable
fun passwordLabelContent() {
    Text(text = stringResource(R.string.label_password))
}

@Composable
fun RowScope.cancelButtonContent() {
    Text(text = stringResource(R.string.action_cancel))
}

@Composable
fun passwordFieldContent() {
    // Shows the same resource as passwordLabelContent.
    Text(text = stringResource(R.string.label_password))
}

@Composable
fun RowScope.connectButtonContent() {
    // Uses the same titleMedium style as connectingStatusContent, so either reads at the same size
    // in the button.
    Text(
        text = stringResource(R.string.action_connect),
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun usernamePlaceholderContent() {
    Text(text = stringResource(R.string.placeholder_username))
}

@Composable
fun RowScope.connectingStatusContent() {
    // The onPrimary colour is meant for content drawn on a primary-coloured container, such as a
    // filled button.
    CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        color = MaterialTheme.colorScheme.onPrimary,
        strokeWidth = 2.dp
    )
    // Keeps the spinner and the status text 8dp apart in the row.
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = stringResource(R.string.status_connecting),
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun httpsHintContent() {
    Text(text = stringResource(R.string.hint_https_default))
}

@Composable
fun serverUrlLabelContent() {
    Text(text = stringResource(R.string.label_server_url))
}

@Composable
fun serverUrlPlaceholderContent() {
    Text(text = stringResource(R.string.placeholder_server_url))
}

@Composable
fun serverUrlFieldContent() {
    // Shows the same resource as serverUrlLabelContent.
    Text(text = stringResource(R.string.label_server_url))
}

@Composable
fun settingsNameHintContent() {
    Text(text = stringResource(R.string.hint_name_shown_in_settings))
}

@Composable
fun displayNameLabelContent() {
    Text(text = stringResource(R.string.label_display_name_optional))
}
