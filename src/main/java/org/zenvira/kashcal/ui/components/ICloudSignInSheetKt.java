package org.zenvira.kashcal.ui.components;

import androidx.compose.runtime.Composer;

import unnamed.Callback;
import unnamed.ErrorText;
import unnamed.NullaryFunction;
import unnamed.SettingsSheetsKt;

/**
 * The iCloud sign-in sheet as AccountSettingsScreenKt calls it
 * (SettingsSheetsKt.ICloudSignInSheetContent draws it).
 */
public final class ICloudSignInSheetKt {
    private ICloudSignInSheetKt() {
    }

    public static void ICloudSignInSheet(String appleId, String appPassword, boolean loading, ErrorText error,
            boolean signingIn, Callback onAppleIdChange, Callback onPasswordChange, NullaryFunction onToggleHelp,
            NullaryFunction onSignIn, NullaryFunction onDismiss, Composer composer, int changed) {
        SettingsSheetsKt.ICloudSignInSheetContent(appleId, appPassword, loading, error, signingIn, onAppleIdChange,
                onPasswordChange, onToggleHelp, onSignIn, onDismiss, composer, 0);
    }

    /** The sign-in form's show-password toggle (StateCallbackLambda2's kind 1): the flag the state holds, flipped. */
    public static Object togglePasswordVisibility(unnamed.MutableState state) {
        state.setValue(!(Boolean) state.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
