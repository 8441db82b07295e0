/*
 * Supplies the label texts of the local network permission banner's dismiss and allow buttons,
 * each emitted inside the row scope of a button.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R

@Composable
internal fun RowScope.createLocalNetworkDismissButton(): Unit =
    Text(stringResource(R.string.local_network_banner_dismiss))

@Composable
internal fun RowScope.createLocalNetworkAllowButton(): Unit =
    Text(stringResource(R.string.local_network_banner_allow))
