/*
 * Shows a short snackbar after a tag is deleted and, if its undo action is tapped, tells the tags
 * view model to undo the delete.
 */
package unnamed

import org.zenvira.kashcal.ui.viewmodels.TagsViewModel

suspend fun TagDeleteSnackbarAction(snackbarHostState: ThemeProvider, deletedMessage: String, tagDeleteUndoLabel: String, tagsViewModel: TagsViewModel) {
            val result = snackbarHostState.showSnackbar(
                message = deletedMessage,
                actionLabel = tagDeleteUndoLabel,
                duration = SnackbarDuration.Short
            )
            if (result == SnackbarResult.ActionPerformed) { tagsViewModel.onUndoDelete() }
        }
