/*
 * Flat record of one work item's scheduling state, which toWorkInfo turns into a WorkInfo. The
 * constructor calls getClass() on id, output and workerClassName, so a null for any of them throws
 * NullPointerException before any field is set. toWorkInfo derives the UUID, the tag set, the
 * latest progress, the periodic timing and the next run time from these fields. equals, hashCode
 * and toString cover all eighteen fields in the same order.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public final class WorkInfoPojo {
    public final int generation;
    public final long initialDelay;
    /**
     * Zero marks one-time work; any other value makes toWorkInfo attach a PeriodicTiming.
     */
    public final long intervalDuration;
    public final long nextScheduleTimeOverride;
    public final WorkData output;
    /**
     * toWorkInfo reads only the first entry, and an empty list there becomes WorkData.EMPTY.
     */
    public final List progress;
    public final String workerClassName;
    /**
     * Text form of a UUID, which toWorkInfo parses.
     */
    public final String workId;
    public final List tags;
    public final WorkInfoState state;
    public final WorkConstraints constraints;
    public final long flexDuration;
    public final int stopReason;
    public final long lastEnqueueTime;
    public final int periodCount;
    public final int runAttemptCount;
    public final long backoffDelayDuration;
    public final AnimationCurve backoffPolicy;

    /**
     * Parameter order differs from field declaration order, and the id parameter is stored as
     * workId, so positional callers must follow this signature.
     */
    public WorkInfoPojo(String id, WorkInfoState state, WorkData output, long initialDelay,
                        long intervalDuration, long flexDuration, WorkConstraints constraints,
                        int runAttemptCount, AnimationCurve backoffPolicy,
                        long backoffDelayDuration, long lastEnqueueTime, int periodCount,
                        int generation, long nextScheduleTimeOverride, int stopReason,
                        List tags, String workerClassName, List progress) {
        id.getClass();
        output.getClass();
        workerClassName.getClass();
        this.workId = id;
        this.state = state;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.stopReason = stopReason;
        this.tags = tags;
        this.workerClassName = workerClassName;
        this.progress = progress;
    }

    public final WorkInfo toWorkInfo() {
        List progressList = this.progress;
        WorkData progress = !progressList.isEmpty() ? (WorkData) progressList.get(0) : WorkData.EMPTY;
        // UUID.fromString throws IllegalArgumentException if workId is not valid UUID text.
        UUID id = UUID.fromString(this.workId);
        id.getClass();
        // Copying the tags into a HashSet drops duplicate tags and any ordering.
        HashSet tags = new HashSet<>(this.tags);
        long period = this.intervalDuration;
        // tagsCheck is the sign of intervalDuration: 900000 gives 1 and attaches
        // PeriodicTiming(900000, flexDuration), while 0 gives 0 and leaves periodicInfo null; a
        // negative interval also counts as periodic.
        int tagsCheck = period < 0L ? -1 : (period == 0L ? 0 : 1);
        PeriodicTiming periodicInfo;
        if (tagsCheck != 0) {
            long flexDuration = this.flexDuration;
            periodicInfo = new PeriodicTiming(period, flexDuration);
        } else {
            periodicInfo = null;
        }

        WorkInfoState state = this.state;
        int runCount = this.runAttemptCount;
        long actualStartMillis = this.initialDelay;
        long nextScheduleMillis;

        // Only enqueued work gets a computed next run time; every other state reports
        // Long.MAX_VALUE.
        if (state == WorkInfoState.ENQUEUED) {
            WorkSpecNextRunCalculator companion = WorkSpec.Companion;
            // attempt is true only when runAttemptCount is above 0, so 2 gives true and 0 gives
            // false; the state test repeats the branch condition.
            boolean attempt = state == WorkInfoState.ENQUEUED && runCount > 0;
            boolean attemptsCheck = tagsCheck != 0;
            companion.getClass();

            // The arguments are positional and several share the type long, so swapping two of
            // them still compiles but changes the computed time.
            nextScheduleMillis = WorkSpecNextRunCalculator.calculateNextRunTime(
                    attempt, runCount, this.backoffPolicy,
                    this.backoffDelayDuration, this.lastEnqueueTime, this.periodCount, attemptsCheck,
                    actualStartMillis, this.flexDuration, period,
                    this.nextScheduleTimeOverride);
        } else {
            nextScheduleMillis = Long.MAX_VALUE;
        }

        // initialDelay is passed in the actualStartMillis slot, alongside the computed
        // nextScheduleMillis.
        return new WorkInfo(id, state, tags, this.output, progress, runCount,
                this.generation, this.constraints, actualStartMillis,
                periodicInfo, nextScheduleMillis, this.stopReason, this.workerClassName);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WorkInfoPojo)) {
                return false;
            }
            WorkInfoPojo other = (WorkInfoPojo) obj;
            // workId, output and workerClassName go through BlendModeMapper.areEqual; constraints,
            // tags and progress use their own equals; state and backoffPolicy are compared by
            // identity; the rest are primitive comparisons.
            if (!BlendModeMapper.areEqual(this.workId, other.workId) ||
                this.state != other.state ||
                !BlendModeMapper.areEqual(this.output, other.output) ||
                this.initialDelay != other.initialDelay ||
                this.intervalDuration != other.intervalDuration ||
                this.flexDuration != other.flexDuration ||
                !this.constraints.equals(other.constraints) ||
                this.runAttemptCount != other.runAttemptCount ||
                this.backoffPolicy != other.backoffPolicy ||
                this.backoffDelayDuration != other.backoffDelayDuration ||
                this.lastEnqueueTime != other.lastEnqueueTime ||
                this.periodCount != other.periodCount ||
                this.generation != other.generation ||
                this.nextScheduleTimeOverride != other.nextScheduleTimeOverride ||
                this.stopReason != other.stopReason ||
                !this.tags.equals(other.tags) ||
                !BlendModeMapper.areEqual(this.workerClassName, other.workerClassName) ||
                !this.progress.equals(other.progress)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals checks them, and each inline step adds the
        // field's hash and then multiplies by 31. state, constraints and backoffPolicy are
        // dereferenced here, so they must be non-null.
        int result = this.workId.hashCode() * 31;
        result = (this.state.hashCode() + result) * 31;
        result = (this.output.hashCode() + result) * 31;
        result = HashingHelper.mixLong(this.initialDelay, result, 31);
        result = HashingHelper.mixLong(this.intervalDuration, result, 31);
        result = HashingHelper.mixLong(this.flexDuration, result, 31);

        int constraintsHash = this.constraints.hashCode();
        result = (constraintsHash + result) * 31;

        result = HashMixer.mixInt(this.runAttemptCount, result, 31);
        result = (this.backoffPolicy.hashCode() + result) * 31;
        result = HashingHelper.mixLong(this.backoffDelayDuration, result, 31);
        result = HashingHelper.mixLong(this.lastEnqueueTime, result, 31);
        result = HashMixer.mixInt(this.periodCount, result, 31);
        result = HashMixer.mixInt(this.generation, result, 31);
        result = HashingHelper.mixLong(this.nextScheduleTimeOverride, result, 31);

        result = HashingHelper.mixString(HashingHelper.mixObject(HashMixer.mixInt(this.stopReason, result, 31), 31, this.tags), 31, this.workerClassName);
        // progress is added last with no further multiply.
        return this.progress.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // workId is labelled id, matching the constructor's parameter name.
        sb.append("WorkInfoPojo(id=");
        sb.append(this.workId);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", output=");
        sb.append(this.output);
        sb.append(", initialDelay=");
        sb.append(this.initialDelay);
        sb.append(", intervalDuration=");
        sb.append(this.intervalDuration);
        sb.append(", flexDuration=");
        sb.append(this.flexDuration);
        sb.append(", constraints=");
        sb.append(this.constraints);
        sb.append(", runAttemptCount=");
        sb.append(this.runAttemptCount);
        sb.append(", backoffPolicy=");
        sb.append(this.backoffPolicy);
        sb.append(", backoffDelayDuration=");
        sb.append(this.backoffDelayDuration);
        sb.append(", lastEnqueueTime=");
        sb.append(this.lastEnqueueTime);
        sb.append(", periodCount=");
        sb.append(this.periodCount);
        sb.append(", generation=");
        sb.append(this.generation);
        sb.append(", nextScheduleTimeOverride=");
        sb.append(this.nextScheduleTimeOverride);
        sb.append(", stopReason=");
        sb.append(this.stopReason);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", workerClassName=");
        sb.append(this.workerClassName);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(")");
        return sb.toString();
    }
}
