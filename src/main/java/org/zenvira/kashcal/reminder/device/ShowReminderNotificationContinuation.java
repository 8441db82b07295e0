/*
 * Resume state for DeviceCalendarReminderNotificationManager.showReminderNotification, whose nine
 * leading arguments precede the continuation. It declares the same slots as
 * PostReminderNotificationContinuation. invokeSuspend saves the result, sets bit 31 of label and
 * calls showReminderNotification with this object last.
 */
package org.zenvira.kashcal.reminder.device;

import unnamed.wt0;

// Kotlin coroutine bytecode: suspend fun showReminderNotification() state machine continuation.
public final class ShowReminderNotificationContinuation extends wt0 {
    int label;
    Object result;
    final DeviceCalendarReminderNotificationManager this$0;
    Object L$0, L$1;
    int I$0, I$1;
    long J$0, J$1, J$2, J$3;
    boolean Z$0;

    public ShowReminderNotificationContinuation(DeviceCalendarReminderNotificationManager manager, wt0 continuation) {
        super(continuation);
        this.this$0 = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.showReminderNotification(0L, 0L, null, null, false, 0, 0L, 0L, 0, this);
    }
}
