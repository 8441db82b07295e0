/*
 * Java entry for the sync history sheet: SyncHistorySheet passes the store, the issues flag and
 * the dismiss callback to SettingsSheetsKt.SyncHistorySheetContent, with the same Composer.
 */
package org.zenvira.kashcal.ui.components;

import androidx.compose.runtime.Composer;

import org.zenvira.kashcal.sync.session.SyncSessionStore;

import unnamed.NullaryFunction;
import unnamed.SettingsSheetsKt;

/**
 * The sync history sheet as AccountSettingsScreenKt calls it
 * (SettingsSheetsKt.SyncHistorySheetContent draws it).
 */
public final class SyncHistorySheetKt {
    /**
     * The private constructor means the class holds static members only and is never instantiated.
     */
    private SyncHistorySheetKt() {
    }

    public static void SyncHistorySheet(SyncSessionStore store, boolean hasIssues, NullaryFunction onDismiss, Composer composer,
            int changed) {
        SettingsSheetsKt.SyncHistorySheetContent(store, hasIssues, onDismiss, composer, 0);
    }
}
