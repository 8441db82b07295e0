/*
 * Hands each restore dialog call on to the matching SettingsSheetsKt composable with the same
 * arguments and composer, always passing 0 for the changed flags instead of the caller's value.
 */
package unnamed;

import org.zenvira.kashcal.domain.backup.BackupImportError;
import org.zenvira.kashcal.domain.backup.BackupSummary;
import org.zenvira.kashcal.domain.backup.ImportResult;

/**
 * The settings restore's dialogs as AccountSettingsScreenKt calls them (SettingsSheetsKt draws
 * them).
 */
public final class BackupDialogs {
    private BackupDialogs() {
    }

    /**
     * The summary and both callbacks go through unchanged, so confirming or cancelling is handled
     * wholly by the caller's functions.
     */
    public static void SummaryDialog(BackupSummary summary, NullaryFunction onConfirm, NullaryFunction onCancel, ComposerImpl composer,
            int changed) {
        SettingsSheetsKt.RestoreSummaryDialog(summary, onConfirm, onCancel, composer, 0);
    }

    public static void ErrorDialog(BackupImportError error, NullaryFunction onDismiss, ComposerImpl composer, int changed) {
        SettingsSheetsKt.RestoreErrorDialog(error, onDismiss, composer, 0);
    }

    public static void ResultDialog(ImportResult result, NullaryFunction onDismiss, ComposerImpl composer, int changed) {
        SettingsSheetsKt.RestoreResultDialog(result, onDismiss, composer, 0);
    }
}
