/*
 * Resume state for DeviceCalendarChangeWatcher.updateJob, holding one boolean slot. invokeSuspend
 * stores the result, sets bit 31 of label and calls updateJob(false, this) on the watcher that
 * owns it.
 */
package org.zenvira.kashcal.reminder.device;

import android.app.job.JobInfo;

import unnamed.wt0;

// Kotlin coroutine bytecode: suspend fun updateJob() state machine continuation.
public final class UpdateJobContinuation extends wt0 {
    int label;
    Object result;
    final DeviceCalendarChangeWatcher this$0;
    /**
     * Z is the JVM type letter for boolean, matching this slot's declared type.
     */
    boolean Z$0;

    public UpdateJobContinuation(DeviceCalendarChangeWatcher watcher, wt0 continuation) {
        super(continuation);
        this.this$0 = watcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        DeviceCalendarChangeWatcher watcher = this.this$0;
        JobInfo.TriggerContentUri triggerUri = DeviceCalendarChangeWatcher.contentTriggerUri;
        return watcher.updateJob(false, this);
    }
}
