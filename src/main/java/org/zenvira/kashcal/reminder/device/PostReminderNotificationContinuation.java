/*
 * Stores resume state for DeviceCalendarReminderNotificationManager.postReminderNotification,
 * which takes eight arguments before its continuation. invokeSuspend records the result, flags
 * label with bit 31 and calls that method again with this object in the last position.
 */
package org.zenvira.kashcal.reminder.device;

import unnamed.wt0;

// Kotlin coroutine bytecode: suspend fun postReminderNotification() state machine continuation.
public final class PostReminderNotificationContinuation extends wt0 {
    int label;
    Object result;
    final DeviceCalendarReminderNotificationManager this$0;
    Object L$0, L$1;
    int I$0, I$1;
    long J$0, J$1, J$2, J$3;
    boolean Z$0;

    public PostReminderNotificationContinuation(DeviceCalendarReminderNotificationManager manager, wt0 continuation) {
        super(continuation);
        this.this$0 = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.postReminderNotification(0L, 0L, null, null, false, 0, 0L, 0L, this);
    }
}
