/*
 * Emits the onboarding's use-offline label inside a row scope, in the theme's titleMedium style
 * with its font weight taken from nv1.k.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R
import unnamed.nv1

@Composable
internal fun RowScope.createOnboardingOfflineText(): Unit =
    Text(
        stringResource(R.string.onboarding_use_offline),
        fontWeight = nv1.k,
        style = MaterialTheme.typography.titleMedium
    )
