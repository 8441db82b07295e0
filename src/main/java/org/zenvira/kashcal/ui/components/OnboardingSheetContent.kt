package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Written here (the first commit keeps only its "Use offline" label, createOnboardingOfflineText, in
 * OnboardingSheet.kt): first-run onboarding's choice to go on without an account; [onUseOffline]
 * completes onboarding (HomeViewModel.completeOnboarding).
 */
@Composable
fun OnboardingSheetContent(onUseOffline: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Button(onClick = onUseOffline, modifier = Modifier.fillMaxWidth()) { createOnboardingOfflineText() }
    }
}

/** Onboarding in its bottom sheet; [onDismiss] hides it without completing it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnboardingSheet(onUseOffline: () -> Unit, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) { OnboardingSheetContent(onUseOffline) }
}
