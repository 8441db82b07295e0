/*
 * Packs many small one-argument functions into one Callback: the kind byte picks a branch of
 * invoke, and argument is the single int each branch closes over. invoke casts its receiver to the
 * type that branch expects, so a receiver of the wrong type fails with ClassCastException. Most
 * branches hand argument and receiver to a static helper, such as a DAO query, density conversion
 * or arithmetic. Kind 16 emits a run of indices, and kind 26 and the default branch read rows of
 * the workspec table into WorkSpec objects, closing the prepared statement in a finally block.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.zenvira.kashcal.data.db.dao.CategoryDao_Impl;
import org.zenvira.kashcal.data.db.dao.OccurrencesDao_Impl;
import org.zenvira.kashcal.data.db.dao.SyncLogsDao_Impl;
import org.zenvira.kashcal.ui.components.AgendaWeekBarKt;
import org.zenvira.kashcal.ui.components.WhatsNewHeroesKt;
import org.zenvira.kashcal.ui.components.pickers.DateTimePickerKt;
import org.zenvira.kashcal.ui.components.pickers.DateTimeSheetState;
import androidx.compose.foundation.lazy.LazyListState;

public final class DispatchLambda5 implements Callback {
    /**
     * Branch selector for invoke. Kinds 0 to 26 each have a case, and any other value, such as 27
     * or a negative byte, falls to the default workspec query.
     */
    public final byte kind;
    /**
     * The one int every branch uses: a multiplier, the value given to toPx, a query limit, an
     * index or a settings value, depending on kind.
     */
    public final int argument;

    public DispatchLambda5(int i, byte b) {
        this.kind = b;
        this.argument = i;
    }

    /**
     * The LazyListState parameter is not stored. This constructor only fixes kind 16 and keeps i2
     * as the starting index.
     */
    public DispatchLambda5(LazyListState tt, int i2) {
        this.kind = (byte) 16;
        this.argument = i2;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            // Emits `count` consecutive indices starting at `argument`; an
            // unset count (-1) emits two.
            case 16: {
                IndexEmitter emitter = (IndexEmitter) receiver;
                // Takes a snapshot of the current context and restores it before any index is
                // emitted, passing the context's observer, or null when there is no current
                // context.
                SnapshotContext snapshotContext = MathUtils.currentContext();
                Callback callbackObserver = snapshotContext != null ? snapshotContext.observer() : null;
                MathUtils.restoreSnapshot(snapshotContext, MathUtils.takeSnapshot(snapshotContext), callbackObserver);
                int time = emitter.count;
                if (time == -1) {
                    time = 2;
                }
                // Example: argument 5 with count 3 emits 5, 6 and 7, and with count -1 it emits 5
                // and 6. A count of 0, or any negative count other than -1, emits nothing.
                for (int i = 0; i < time; i++) {
                    emitter.emit(argument + i);
                }
                return UnitValue.INSTANCE;
            }
            // Kinds 0 and 1 pass argument first and the Integer receiver second; only the
            // AgendaWeekBarKt helper differs.
            case 1:
                return AgendaWeekBarKt.multiplyNegated(this.argument, (Integer) receiver);
            case 0:
                return AgendaWeekBarKt.multiply(this.argument, (Integer) receiver);
            // Kinds 2, 3, 10 and 11 share one body: the DensityScope receiver converts argument
            // with toPx.
            case 2:
                return ((DensityScope) receiver).toPx(this.argument);
            case 3:
                return ((DensityScope) receiver).toPx(this.argument);
            // Kinds 24 and 25 likewise pass argument and the Integer receiver to two
            // WhatsNewHeroesKt helpers.
            case 24:
                return WhatsNewHeroesKt.multiplyInts(this.argument, (Integer) receiver);
            case 25:
                return WhatsNewHeroesKt.multiplyRowInts(this.argument, (Integer) receiver);
            // Kinds 4 and 5 copy the receiver's settings with one field replaced by argument. In a
            // copy$default mask, a set bit keeps the receiver's value for that parameter. Here 23
            // is binary 10111, so only the fourth value, argument, is applied. In kind 5, 15 is
            // binary 01111, so only the fifth value is applied and the receiver's fourth is kept.
            case 4:
                CalendarBackupSettings settings = (CalendarBackupSettings) receiver;
                return CalendarBackupSettings.copy$default(settings, false, null, null, this.argument, 0, 23);
            case 5:
                CalendarBackupSettings settings2 = (CalendarBackupSettings) receiver;
                return CalendarBackupSettings.copy$default(settings2, false, null, null, 0, this.argument, 15);
            // Kinds 19 to 23 pass argument and the SqlConnection receiver to SyncLogsDao_Impl. The
            // switch matches by value, so the unordered case labels have no effect.
            case 19:
                return SyncLogsDao_Impl.getRecent(this.argument, (SqlConnection) receiver);
            case 20:
                return SyncLogsDao_Impl.getRecentFailures(this.argument, (SqlConnection) receiver);
            case 23:
                return SyncLogsDao_Impl.pruneOld(this.argument, (SqlConnection) receiver);
            case 21:
                return SyncLogsDao_Impl.getRecentSessions(this.argument, (SqlConnection) receiver);
            case 22:
                return SyncLogsDao_Impl.keepNewest(this.argument, (SqlConnection) receiver);
            // Kinds 17 and 18 here, and kinds 6 and 7 below, pass argument together with the
            // connection receiver to the occurrence and category DAO helpers.
            case 17:
                return OccurrencesDao_Impl.queryForDayOnce(this.argument, (SqlConnection) receiver);
            case 18:
                return OccurrencesDao_Impl.queryForDay(this.argument, (SqlConnection) receiver);
            // Kind 9 hands argument and the DateTimeSheetState receiver to DateTimePickerKt.
            case 9:
                return DateTimePickerKt.updateSheetState(this.argument, (DateTimeSheetState) receiver);
            case 6:
                return CategoryDao_Impl.getMostRecent(this.argument, (SqlConnection) receiver);
            case 7:
                return CategoryDao_Impl.pruneBeyond(this.argument, (SqlConnection) receiver);
            case 10:
                return ((DensityScope) receiver).toPx(this.argument);
            case 11:
                return ((DensityScope) receiver).toPx(this.argument);
            // Kinds 12 to 15 all return receiver times argument, for example 4 * 3 = 12. This is
            // plain int multiplication, so a product beyond Integer.MAX_VALUE wraps around.
            case 13:
                return Integer.valueOf(((Integer) receiver).intValue() * this.argument);
            case 12:
                return Integer.valueOf(((Integer) receiver).intValue() * this.argument);
            case 14:
                return Integer.valueOf(((Integer) receiver).intValue() * this.argument);
            case 15:
                return Integer.valueOf(((Integer) receiver).intValue() * this.argument);
            // Kind 8 never returns. It first unboxes the receiver, which fails if the receiver is
            // null or not an Integer. It then always throws IndexOutOfBoundsException naming
            // argument; argument 7 gives "Collection doesn't contain element at index 7.".
            case 8:
                ((Integer) receiver).intValue();
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.argument + ".");
            case 26: {
                SqlConnection connection = (SqlConnection) receiver;
                // Selects at most argument rows whose state column is 0, oldest last_enqueue_time
                // first. SELECT * leaves the column order to the table, so each index is looked up
                // by name below.
                SqlStatement statement = connection.prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?");
                try {
                    // The single placeholder is parameter 1, because statement parameters are
                    // numbered from 1.
                    statement.bindInt(1, this.argument);
                    // Column positions are resolved once, before stepping, so the per-row loop
                    // reads by position only.
                    int indexIdentity = CursorUtil.columnIndex(statement, "id");
                    int indexState = CursorUtil.columnIndex(statement, "state");
                    int indexWorkerClassName = CursorUtil.columnIndex(statement, "worker_class_name");
                    int indexInputMergerClassName = CursorUtil.columnIndex(statement, "input_merger_class_name");
                    int indexInput = CursorUtil.columnIndex(statement, "input");
                    int indexOutput = CursorUtil.columnIndex(statement, "output");
                    int indexInitialDelay = CursorUtil.columnIndex(statement, "initial_delay");
                    int indexIntervalDuration = CursorUtil.columnIndex(statement, "interval_duration");
                    int indexFlexDuration = CursorUtil.columnIndex(statement, "flex_duration");
                    int indexRunAttemptCount = CursorUtil.columnIndex(statement, "run_attempt_count");
                    int indexBackoffPolicy = CursorUtil.columnIndex(statement, "backoff_policy");
                    int indexBackoffDelayDuration = CursorUtil.columnIndex(statement, "backoff_delay_duration");
                    int indexLastEnqueueTime = CursorUtil.columnIndex(statement, "last_enqueue_time");
                    int indexMinimumRetentionDuration = CursorUtil.columnIndex(statement, "minimum_retention_duration");
                    int indexScheduleRequestedAt = CursorUtil.columnIndex(statement, "schedule_requested_at");
                    int indexRunInForeground = CursorUtil.columnIndex(statement, "run_in_foreground");
                    int indexOutOfQuotaPolicy = CursorUtil.columnIndex(statement, "out_of_quota_policy");
                    int indexPeriodCount = CursorUtil.columnIndex(statement, "period_count");
                    int indexGeneration = CursorUtil.columnIndex(statement, "generation");
                    int indexNextScheduleTimeOverride = CursorUtil.columnIndex(statement, "next_schedule_time_override");
                    int indexNextScheduleTimeOverrideGeneration = CursorUtil.columnIndex(statement, "next_schedule_time_override_generation");
                    int indexStopReason = CursorUtil.columnIndex(statement, "stop_reason");
                    int indexTraceTag = CursorUtil.columnIndex(statement, "trace_tag");
                    int indexBackoffOnSystemInterruptions = CursorUtil.columnIndex(statement, "backoff_on_system_interruptions");
                    int indexRequiredNetworkType = CursorUtil.columnIndex(statement, "required_network_type");
                    int indexRequiredNetworkRequest = CursorUtil.columnIndex(statement, "required_network_request");
                    int indexRequiresCharging = CursorUtil.columnIndex(statement, "requires_charging");
                    int indexRequiresDeviceIdle = CursorUtil.columnIndex(statement, "requires_device_idle");
                    int indexRequiresBatteryNotLow = CursorUtil.columnIndex(statement, "requires_battery_not_low");
                    int indexRequiresStorageNotLow = CursorUtil.columnIndex(statement, "requires_storage_not_low");
                    int indexTriggerContentUpdateDelay = CursorUtil.columnIndex(statement, "trigger_content_update_delay");
                    int indexTriggerMaxContentDelay = CursorUtil.columnIndex(statement, "trigger_max_content_delay");
                    int indexContentUriTriggers = CursorUtil.columnIndex(statement, "content_uri_triggers");
                    ArrayList arrayList = new ArrayList();
                    // step moves to the next row and returns false after the last one. A query
                    // with no rows returns an empty list, not null.
                    while (statement.step()) {
                        String id = statement.getText(indexIdentity);
                        // Integer-valued columns come back as long and are narrowed with an int
                        // cast. Flag columns below become true for any nonzero value.
                        WorkState state = WorkTypeConverters.toWorkInfoState((int) statement.getLong(indexState));
                        String workerClassName = statement.getText(indexWorkerClassName);
                        String inputMergerClassName = statement.getText(indexInputMergerClassName);
                        byte[] inputBlob = statement.getBlob(indexInput);
                        WorkData emptyData = WorkData.EMPTY;
                        // The input and output blobs are decoded into WorkData through
                        // SurfaceComposable.fromBytes.
                        WorkData input = SurfaceComposable.fromBytes(inputBlob);
                        WorkData output = SurfaceComposable.fromBytes(statement.getBlob(indexOutput));
                        long initialDelay = statement.getLong(indexInitialDelay);
                        long intervalDuration = statement.getLong(indexIntervalDuration);
                        long flexDuration = statement.getLong(indexFlexDuration);
                        int runAttemptCount = (int) statement.getLong(indexRunAttemptCount);
                        WorkBackoffPolicy backoffPolicy = WorkTypeConverters.toBackoffPolicy((int) statement.getLong(indexBackoffPolicy));
                        long backoffDelayDuration = statement.getLong(indexBackoffDelayDuration);
                        long lastEnqueueTime = statement.getLong(indexLastEnqueueTime);
                        long minimumRetentionDuration = statement.getLong(indexMinimumRetentionDuration);
                        long scheduleRequestedAt = statement.getLong(indexScheduleRequestedAt);
                        boolean runInForeground = ((int) statement.getLong(indexRunInForeground)) != 0;
                        WorkQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.toOutOfQuotaPolicy((int) statement.getLong(indexOutOfQuotaPolicy));
                        int periodCount = (int) statement.getLong(indexPeriodCount);
                        int generation = (int) statement.getLong(indexGeneration);
                        long nextScheduleTimeOverride = statement.getLong(indexNextScheduleTimeOverride);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(indexNextScheduleTimeOverrideGeneration);
                        int stopReason = (int) statement.getLong(indexStopReason);
                        // Only trace_tag and backoff_on_system_interruptions are checked with
                        // isNull; every other column is read directly.
                        String traceTag = statement.isNull(indexTraceTag) ? null : statement.getText(indexTraceTag);
                        Integer interruptionsFlag;
                        if (statement.isNull(indexBackoffOnSystemInterruptions)) {
                            interruptionsFlag = null;
                        } else {
                            interruptionsFlag = (int) statement.getLong(indexBackoffOnSystemInterruptions);
                        }
                        // Three states: SQL NULL stays null, 0 becomes false and any other value
                        // becomes true.
                        Boolean backoffOnSystemInterruptions = interruptionsFlag != null ? Boolean.valueOf(interruptionsFlag.intValue() != 0) : null;
                        WorkNetworkType requiredNetworkType = WorkTypeConverters.toNetworkType((int) statement.getLong(indexRequiredNetworkType));
                        NetworkRequestSpec requiredNetworkRequest = WorkTypeConverters.toNetworkRequest(statement.getBlob(indexRequiredNetworkRequest));
                        boolean requiresCharging = ((int) statement.getLong(indexRequiresCharging)) != 0;
                        boolean requiresDeviceIdle = ((int) statement.getLong(indexRequiresDeviceIdle)) != 0;
                        boolean requiresBatteryNotLow = ((int) statement.getLong(indexRequiresBatteryNotLow)) != 0;
                        boolean requiresStorageNotLow = ((int) statement.getLong(indexRequiresStorageNotLow)) != 0;
                        long triggerContentUpdateDelay = statement.getLong(indexTriggerContentUpdateDelay);
                        long triggerMaxContentDelay = statement.getLong(indexTriggerMaxContentDelay);
                        LinkedHashSet contentUriTriggers = WorkTypeConverters.toContentUriTriggers(statement.getBlob(indexContentUriTriggers));
                        // The nine constraint columns are gathered into one WorkConstraints, which
                        // WorkSpec receives as its tenth argument.
                        WorkConstraints constraints = new WorkConstraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                        arrayList.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground,
                                outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            // The row mapping below repeats kind 26 line for line, so a change to one mapping must
            // be made in the other too.
            default: {
                SqlConnection connection = (SqlConnection) receiver;
                // Selects only rows with state 0 and schedule_requested_at -1, oldest first. The
                // LIMIT is argument minus the count of other rows (schedule_requested_at not -1,
                // empty content_uri_triggers, state not 2, 3 or 5), floored at 0. Argument 20 with
                // 15 such rows allows 5 rows, while 25 such rows give LIMIT 0 and an empty list.
                SqlStatement statement = connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                try {
                    // The lone placeholder sits inside the LIMIT subquery, so argument feeds the
                    // subtraction rather than capping the rows directly.
                    statement.bindInt(1, this.argument);
                    int indexIdentity = CursorUtil.columnIndex(statement, "id");
                    int indexState = CursorUtil.columnIndex(statement, "state");
                    int indexWorkerClassName = CursorUtil.columnIndex(statement, "worker_class_name");
                    int indexInputMergerClassName = CursorUtil.columnIndex(statement, "input_merger_class_name");
                    int indexInput = CursorUtil.columnIndex(statement, "input");
                    int indexOutput = CursorUtil.columnIndex(statement, "output");
                    int indexInitialDelay = CursorUtil.columnIndex(statement, "initial_delay");
                    int indexIntervalDuration = CursorUtil.columnIndex(statement, "interval_duration");
                    int indexFlexDuration = CursorUtil.columnIndex(statement, "flex_duration");
                    int indexRunAttemptCount = CursorUtil.columnIndex(statement, "run_attempt_count");
                    int indexBackoffPolicy = CursorUtil.columnIndex(statement, "backoff_policy");
                    int indexBackoffDelayDuration = CursorUtil.columnIndex(statement, "backoff_delay_duration");
                    int indexLastEnqueueTime = CursorUtil.columnIndex(statement, "last_enqueue_time");
                    int indexMinimumRetentionDuration = CursorUtil.columnIndex(statement, "minimum_retention_duration");
                    int indexScheduleRequestedAt = CursorUtil.columnIndex(statement, "schedule_requested_at");
                    int indexRunInForeground = CursorUtil.columnIndex(statement, "run_in_foreground");
                    int indexOutOfQuotaPolicy = CursorUtil.columnIndex(statement, "out_of_quota_policy");
                    int indexPeriodCount = CursorUtil.columnIndex(statement, "period_count");
                    int indexGeneration = CursorUtil.columnIndex(statement, "generation");
                    int indexNextScheduleTimeOverride = CursorUtil.columnIndex(statement, "next_schedule_time_override");
                    int indexNextScheduleTimeOverrideGeneration = CursorUtil.columnIndex(statement, "next_schedule_time_override_generation");
                    int indexStopReason = CursorUtil.columnIndex(statement, "stop_reason");
                    int indexTraceTag = CursorUtil.columnIndex(statement, "trace_tag");
                    int indexBackoffOnSystemInterruptions = CursorUtil.columnIndex(statement, "backoff_on_system_interruptions");
                    int indexRequiredNetworkType = CursorUtil.columnIndex(statement, "required_network_type");
                    int indexRequiredNetworkRequest = CursorUtil.columnIndex(statement, "required_network_request");
                    int indexRequiresCharging = CursorUtil.columnIndex(statement, "requires_charging");
                    int indexRequiresDeviceIdle = CursorUtil.columnIndex(statement, "requires_device_idle");
                    int indexRequiresBatteryNotLow = CursorUtil.columnIndex(statement, "requires_battery_not_low");
                    int indexRequiresStorageNotLow = CursorUtil.columnIndex(statement, "requires_storage_not_low");
                    int indexTriggerContentUpdateDelay = CursorUtil.columnIndex(statement, "trigger_content_update_delay");
                    int indexTriggerMaxContentDelay = CursorUtil.columnIndex(statement, "trigger_max_content_delay");
                    int indexContentUriTriggers = CursorUtil.columnIndex(statement, "content_uri_triggers");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getText(indexIdentity);
                        WorkState state = WorkTypeConverters.toWorkInfoState((int) statement.getLong(indexState));
                        String workerClassName = statement.getText(indexWorkerClassName);
                        String inputMergerClassName = statement.getText(indexInputMergerClassName);
                        byte[] inputBlob = statement.getBlob(indexInput);
                        WorkData emptyData = WorkData.EMPTY;
                        WorkData input = SurfaceComposable.fromBytes(inputBlob);
                        WorkData output = SurfaceComposable.fromBytes(statement.getBlob(indexOutput));
                        long initialDelay = statement.getLong(indexInitialDelay);
                        long intervalDuration = statement.getLong(indexIntervalDuration);
                        long flexDuration = statement.getLong(indexFlexDuration);
                        int runAttemptCount = (int) statement.getLong(indexRunAttemptCount);
                        WorkBackoffPolicy backoffPolicy = WorkTypeConverters.toBackoffPolicy((int) statement.getLong(indexBackoffPolicy));
                        long backoffDelayDuration = statement.getLong(indexBackoffDelayDuration);
                        long lastEnqueueTime = statement.getLong(indexLastEnqueueTime);
                        long minimumRetentionDuration = statement.getLong(indexMinimumRetentionDuration);
                        long scheduleRequestedAt = statement.getLong(indexScheduleRequestedAt);
                        boolean runInForeground = ((int) statement.getLong(indexRunInForeground)) != 0;
                        WorkQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.toOutOfQuotaPolicy((int) statement.getLong(indexOutOfQuotaPolicy));
                        int periodCount = (int) statement.getLong(indexPeriodCount);
                        int generation = (int) statement.getLong(indexGeneration);
                        long nextScheduleTimeOverride = statement.getLong(indexNextScheduleTimeOverride);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(indexNextScheduleTimeOverrideGeneration);
                        int stopReason = (int) statement.getLong(indexStopReason);
                        String traceTag = statement.isNull(indexTraceTag) ? null : statement.getText(indexTraceTag);
                        Integer interruptionsFlag;
                        if (statement.isNull(indexBackoffOnSystemInterruptions)) {
                            interruptionsFlag = null;
                        } else {
                            interruptionsFlag = (int) statement.getLong(indexBackoffOnSystemInterruptions);
                        }
                        Boolean backoffOnSystemInterruptions = interruptionsFlag != null ? Boolean.valueOf(interruptionsFlag.intValue() != 0) : null;
                        WorkNetworkType requiredNetworkType = WorkTypeConverters.toNetworkType((int) statement.getLong(indexRequiredNetworkType));
                        NetworkRequestSpec requiredNetworkRequest = WorkTypeConverters.toNetworkRequest(statement.getBlob(indexRequiredNetworkRequest));
                        boolean requiresCharging = ((int) statement.getLong(indexRequiresCharging)) != 0;
                        boolean requiresDeviceIdle = ((int) statement.getLong(indexRequiresDeviceIdle)) != 0;
                        boolean requiresBatteryNotLow = ((int) statement.getLong(indexRequiresBatteryNotLow)) != 0;
                        boolean requiresStorageNotLow = ((int) statement.getLong(indexRequiresStorageNotLow)) != 0;
                        long triggerContentUpdateDelay = statement.getLong(indexTriggerContentUpdateDelay);
                        long triggerMaxContentDelay = statement.getLong(indexTriggerMaxContentDelay);
                        LinkedHashSet contentUriTriggers = WorkTypeConverters.toContentUriTriggers(statement.getBlob(indexContentUriTriggers));
                        WorkConstraints constraints = new WorkConstraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                        arrayList.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground,
                                outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                    }
                    return arrayList;
                } finally {
                    // Closed in every outcome, as in kind 26.
                    statement.close();
                }
            }
        }
    }
}
