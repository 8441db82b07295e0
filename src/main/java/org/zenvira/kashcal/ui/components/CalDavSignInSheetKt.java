package org.zenvira.kashcal.ui.components;

import androidx.compose.runtime.Composer;

import org.zenvira.kashcal.ui.viewmodels.CalDavFieldErrors;

import unnamed.Callback;
import unnamed.NullaryFunction;
import unnamed.SettingsSheetsKt;

/**
 * The CalDAV sign-in sheet as AccountSettingsScreenKt calls it, the fields' setters in the order of
 * AccountSettingsActionAdapter 0 to 4 (server, display name, username, password, trust).
 * SettingsSheetsKt.CalDavSignInSheetContent draws it.
 */
public final class CalDavSignInSheetKt {
    private CalDavSignInSheetKt() {
    }

    public static void CalDavSignInSheet(CalDavFieldErrors state, Callback onServerUrlChange, Callback onDisplayNameChange,
            Callback onUsernameChange, Callback onPasswordChange, Callback onTrustInsecureChange, NullaryFunction onConnect,
            NullaryFunction onDismiss, boolean needsNetworkPermission, NullaryFunction onRequestNetworkPermission,
            NullaryFunction onDismissNetworkHint, String title, Composer composer, int changed, int changed1, int defaults) {
        SettingsSheetsKt.CalDavSignInSheetContent(state, onServerUrlChange, onUsernameChange, onPasswordChange,
                onDisplayNameChange, onTrustInsecureChange, onConnect, onDismiss, needsNetworkPermission,
                onRequestNetworkPermission, onDismissNetworkHint, title, composer, 0, 0);
    }
}
