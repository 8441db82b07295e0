/*
 * Adds three rows to a settings section: sync history, force full sync and debug report, keyed
 * "sync-history", "force-full-sync" and "debug-report". The account summary drives the force-sync
 * row. Whether its count is above zero picks the subtitle and keys an effect that is rebuilt and
 * handed over again when that changes. All three rows receive the same flag value derived from the
 * incoming change flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.R;

public final class SyncSettingsRowsContent
    implements ThreeArgLambda
{

    public final String accountId;
    public final MutableState forceSyncPending;
    public final NullaryFunction onForceSync;
    public final NullaryFunction onOpenHistory;
    public final MutableState reportInProgress;
    public final SyncSettingsState syncState;

    public SyncSettingsRowsContent(SyncSettingsState syncState, NullaryFunction onOpenHistory, String accountId, MutableState forceSyncPending, NullaryFunction onForceSync, MutableState reportInProgress)
    {
        this.syncState = syncState;
        this.onOpenHistory = onOpenHistory;
        this.accountId = accountId;
        this.forceSyncPending = forceSyncPending;
        this.onForceSync = onForceSync;
        this.reportInProgress = reportInProgress;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2)
    {
        SettingsSection section = (SettingsSection) obj;
        Composer composer = (Composer) obj1;
        int changedFlags = (Integer) obj2;
        String historyTitle = UuidDigits.stringResource(composer, R.string.settings_sync_history);
        String historySubtitle = UuidDigits.stringResource(composer, R.string.settings_sync_history_subtitle);
        String accountId;
        ContentLambda5 historyContent = ComposableLambda.composableLambda(522388856, new SettingsRowLambda((byte) 4, onOpenHistory, accountId = this.accountId), composer);
        // The caller's flags are shifted up 12 bits and kept within 0xe000, then 0xd80 is added.
        // For example, flags 0x6 give 0x6000 | 0xd80 = 0x6d80.
        int rowFlags = changedFlags << 12 & 0xe000 | 0xd80;
        section.row(historyTitle, historySubtitle, "sync-history", historyContent, composer, rowFlags, 0);
        SyncSettingsState state = syncState;
        AccountSummary summary = WeekDateCalculator.summarize(state.accounts, state.syncTargets);
        // hasAccounts is true only when the summary count is above zero.
        boolean hasAccounts = summary.count > 0;
        Boolean hasAccountsKey = hasAccounts;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean changed = composerImpl.changed(hasAccounts);
        Object effect = composerImpl.rememberedValue();
        MutableState forceSyncPending = this.forceSyncPending;
        // The effect is rebuilt when hasAccounts changes and is passed on with that value as its
        // key. It captures the current flag and the shared forceSyncPending state.
        if(changed || effect == ComposerEmpty.value)
        {
            effect = new ForceSyncEffect(hasAccounts, forceSyncPending, null);
            composerImpl.updateRememberedValue(effect);
        }
        CalendarBackupUi.LaunchedEffectHolder(composerImpl, (Function2) effect, hasAccountsKey);
        // With no accounts, the subtitle switches to the no-account text. The same string is also
        // passed into the force-sync row content.
        String forceSyncSubtitle = UuidDigits.stringResource(composerImpl, hasAccounts ? R.string.settings_force_sync_subtitle : R.string.settings_force_sync_no_account);
        section.row(UuidDigits.stringResource(composerImpl, R.string.settings_force_sync), forceSyncSubtitle, "force-full-sync",
                ComposableLambda.composableLambda(-272625809, new ScreenLambda(hasAccounts, summary, onForceSync, forceSyncSubtitle, accountId, forceSyncPending), composerImpl), composerImpl, rowFlags, 0);
        section.row(UuidDigits.stringResource(composerImpl, R.string.debug_report_row_label), UuidDigits.stringResource(composerImpl, R.string.debug_report_row_subtitle), "debug-report",
                ComposableLambda.composableLambda(-1415023120, new ReportFilterPredicate(accountId, reportInProgress, (byte) 3), composerImpl), composerImpl, rowFlags, 0);
        return Unit.INSTANCE;
    }
}
