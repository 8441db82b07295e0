package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.ui.components.kash.KASH_ASPECT_RATIO
import org.zenvira.kashcal.ui.components.kash.KashWaveEntrance
import org.zenvira.kashcal.ui.viewmodels.OnboardingRoute

/**
 * First-run onboarding's choices. Kash waves in; each setup choice (the routes of [OnboardingRoute]:
 * iCloud, CalDAV, device calendars) goes to [onRoute], which opens its setup in settings;
 * [onUseOffline] completes onboarding (HomeViewModel.completeOnboarding).
 */
@Composable
fun OnboardingSheetContent(onRoute: (OnboardingRoute) -> Unit, onUseOffline: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        KashWaveEntrance(visible = true, modifier = Modifier.height(120.dp).aspectRatio(KASH_ASPECT_RATIO))
        OutlinedButton(onClick = { onRoute(OnboardingRoute.ICLOUD) }, modifier = Modifier.fillMaxWidth()) {
            Text(AccountProvider.APPLE.displayName)
        }
        OutlinedButton(onClick = { onRoute(OnboardingRoute.CALDAV) }, modifier = Modifier.fillMaxWidth()) {
            Text(AccountProvider.CALDAV.displayName)
        }
        OutlinedButton(onClick = { onRoute(OnboardingRoute.DEVICE_CALENDARS) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.label_device_calendars))
        }
        Button(onClick = onUseOffline, modifier = Modifier.fillMaxWidth()) { createOnboardingOfflineText() }
    }
}

/**
 * Onboarding at the foot of the home, in its own layer over the body: in place rather than in a modal
 * window, since it opens by itself at the first start and a modal sheet's frames never settle under
 * Robolectric (the start command and every home test would hang).
 */
@Composable
fun OnboardingSheet(onRoute: (OnboardingRoute) -> Unit, onUseOffline: () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Surface(shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp), tonalElevation = 1.dp, shadowElevation = 8.dp) {
            OnboardingSheetContent(onRoute, onUseOffline)
        }
    }
}
