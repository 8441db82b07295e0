/*
 * Resume state for DeviceCalendarReminderScheduler.scheduleEventReminders, which takes an object
 * and a long before its continuation. invokeSuspend stores the result, sets bit 31 of label and
 * calls the method again with this object.
 */
package org.zenvira.kashcal.reminder.device;

import unnamed.wt0;

// Kotlin coroutine bytecode: suspend fun scheduleEventReminders() state machine continuation.
public final class ScheduleEventRemindersContinuation extends wt0 {
    int label;
    Object result;
    final DeviceCalendarReminderScheduler this$0;
    Object L$0, L$1;
    long J$0;

    public ScheduleEventRemindersContinuation(DeviceCalendarReminderScheduler scheduler, wt0 continuation) {
        super(continuation);
        this.this$0 = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.scheduleEventReminders(null, 0L, this);
    }
}
