package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R

/*
 * The home body shows it above the views while a sync runs or has just
 * ended (HomeUiState.showSyncBanner, syncBannerState, errorBarMessage); the restart
 * lambda (ComposableDispatch 10) calls it with the state, the error's detail and a modifier.
 */

/**
 * The sync banner: a sync connecting, or running with its spinner, a finished one, or a failed one
 * with [errorMessage] and its Retry ([onRetry]).
 */
@Composable
fun syncBanner(state: SyncBannerState, errorMessage: String?, modifier: Modifier = Modifier, onRetry: (() -> Unit)? = null) {
    val failed = state == SyncBannerState.Error || state == SyncBannerState.PartialError
    val text = stringResource(
        when (state) {
            SyncBannerState.Preparing -> R.string.status_connecting
            SyncBannerState.Syncing -> R.string.sync_banner_syncing
            SyncBannerState.Success -> R.string.sync_banner_done
            SyncBannerState.PartialError -> R.string.sync_banner_partial
            SyncBannerState.Error -> R.string.sync_banner_failed
            SyncBannerState.Offline -> R.string.sync_banner_offline
        }
    )
    Row(
        modifier.fillMaxWidth()
            .background(if (failed) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.secondaryContainer)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The spinner runs while the sync runs; a sync waiting for its network only says so.
        if (state == SyncBannerState.Syncing) {
            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
        }
        Column(Modifier.weight(1f)) {
            Text(text, style = MaterialTheme.typography.bodyMedium)
            if (failed && !errorMessage.isNullOrBlank()) {
                Text(errorMessage, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
        if (failed && onRetry != null) TextButton(onClick = onRetry) { Text(stringResource(R.string.action_retry)) }
    }
}
