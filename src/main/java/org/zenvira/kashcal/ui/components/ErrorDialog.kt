/*
 * Renders error dialogs as Material 3 AlertDialogs. ErrorDialog takes an ErrorPresentation.Dialog
 * description and resolves its title, message and button labels from string resources. Each button
 * click passes that action's callback object to onCallbackInvoked, then calls onDismiss only if
 * the action is marked as a dismiss action. Back presses and outside taps reach onDismiss only
 * when the dialog is dismissible. SimpleErrorDialog builds the same layout from ready-made strings
 * and plain lambdas.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import org.zenvira.kashcal.error.ErrorPresentation

/**
 * A composable dialog that renders based on an [ErrorPresentation.Dialog] specification.
 *
 * @param dialog The dialog state to render
 * @param onCallbackInvoked Callback for invoking named actions
 * @param onDismiss Callback when the dialog is dismissed
 */
@Composable
fun ErrorDialog(
    dialog: ErrorPresentation.Dialog,
    onCallbackInvoked: (Any) -> Unit,
    onDismiss: () -> Unit
) {
    // The argument list is spread into the vararg overload, so messageArgs ["3"] becomes
    // stringResource(messageResId, "3"); an empty list uses the plain overload.
    val message = if (dialog.messageArgs.isNotEmpty()) {
        stringResource(dialog.messageResId, *dialog.messageArgs.toTypedArray())
    } else {
        stringResource(dialog.messageResId)
    }

    AlertDialog(
        onDismissRequest = { dismissIfDismissible(dialog, onDismiss) },
        title = { renderDialogTitle(dialog) },
        text = { renderDialogBody(message, dialog) },
        confirmButton = { renderErrorDialogButtons(onCallbackInvoked, dialog, onDismiss) },
        dismissButton = if (dialog.secondaryAction != null) {
            { renderSecondaryActionButton(onCallbackInvoked, dialog, onDismiss) }
        } else null
    )
}

@Composable
private fun renderDialogTitle(dialog: ErrorPresentation.Dialog) {
    Text(
        text = stringResource(dialog.titleResId),
        style = MaterialTheme.typography.headlineSmall
    )
}

@Composable
private fun renderDialogBody(message: String, dialog: ErrorPresentation.Dialog) {
    Column {
        Text(text = message, style = MaterialTheme.typography.bodyMedium)
        // Non-dismissible dialogs add a hint line under the message, because outside taps and back
        // presses do nothing for them.
        if (!dialog.dismissible) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.dialog_action_required),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
private fun renderErrorDialogButtons(
    onCallbackInvoked: (Any) -> Unit,
    dialog: ErrorPresentation.Dialog,
    onDismiss: () -> Unit
) {
    TextButton(onClick = { invokePrimaryAction(onCallbackInvoked, dialog, onDismiss) }) {
        renderPrimaryActionLabel(dialog)
    }
}

@Composable
private fun renderSecondaryActionButton(
    onCallbackInvoked: (Any) -> Unit,
    dialog: ErrorPresentation.Dialog,
    onDismiss: () -> Unit
) {
    TextButton(onClick = { invokeSecondaryAction(onCallbackInvoked, dialog, onDismiss) }) {
        renderSecondaryActionLabel(dialog)
    }
}

private fun dismissIfDismissible(dialog: ErrorPresentation.Dialog, onDismiss: () -> Unit) {
    if (dialog.dismissible) onDismiss()
}

private fun invokePrimaryAction(
    onCallbackInvoked: (Any) -> Unit,
    dialog: ErrorPresentation.Dialog,
    onDismiss: () -> Unit
) {
    // The callback runs before onDismiss, so the handler sees it while the dialog is still shown.
    onCallbackInvoked(dialog.primaryAction.callback)
    if (dialog.primaryAction.isDismissAction) onDismiss()
}

private fun invokeSecondaryAction(
    onCallbackInvoked: (Any) -> Unit,
    dialog: ErrorPresentation.Dialog,
    onDismiss: () -> Unit
) {
    // This is reachable only from the button that ErrorDialog creates when secondaryAction is
    // non-null.
    onCallbackInvoked(dialog.secondaryAction!!.callback)
    if (dialog.secondaryAction.isDismissAction) onDismiss()
}

/**
 * SimpleErrorDialog routes its dismiss requests through here, so dismissible = false makes back
 * presses and outside taps do nothing.
 */
private fun dismissIfTrue(onDismiss: () -> Unit, condition: Boolean) {
    if (condition) onDismiss()
}

@Composable
private fun renderPrimaryActionLabel(dialog: ErrorPresentation.Dialog) {
    Text(text = stringResource(dialog.primaryAction.labelResId))
}

@Composable
private fun renderSecondaryActionLabel(dialog: ErrorPresentation.Dialog) {
    // This relies on the same non-null guarantee as invokeSecondaryAction.
    Text(text = stringResource(dialog.secondaryAction!!.labelResId))
}

/**
 * A simple error dialog with title, message, a confirm button and an optional dismiss button.
 */
@Composable
fun SimpleErrorDialog(
    title: String,
    message: String,
    confirmText: String = "OK",
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = onConfirm,
    dismissText: String? = null,
    dismissible: Boolean = true
) {
    // When onDismiss is not given, it defaults to onConfirm, so an outside tap acts like pressing
    // confirm.
    AlertDialog(
        onDismissRequest = { dismissIfTrue(onDismiss, dismissible) },
        title = { renderSimpleTitle(title) },
        text = { renderSimpleBodyText(message) },
        confirmButton = { renderSimpleActionLabel(confirmText, onConfirm) },
        dismissButton = dismissText?.let { { renderSimpleActionLabel(it, onDismiss) } }
    )
}

@Composable
private fun renderSimpleTitle(title: String) {
    Text(text = title, style = MaterialTheme.typography.headlineSmall)
}

@Composable
private fun renderSimpleBodyText(message: String) {
    Text(text = message, style = MaterialTheme.typography.bodyMedium)
}

@Composable
private fun renderSimpleActionLabel(
    text: String,
    onClick: () -> Unit
) {
    // Both the confirm button and the dismiss button use this helper, so they always share the
    // same style.
    TextButton(onClick = onClick) { Text(text = text) }
}
