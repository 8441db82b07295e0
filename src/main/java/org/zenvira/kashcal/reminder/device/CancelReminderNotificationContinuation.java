/*
 * Carries state for DeviceCalendarReminderNotificationManager.cancelReminderNotification between
 * suspensions. invokeSuspend stores the incoming result, sets bit 31 of label and calls that
 * method again, passing this object as the last argument.
 */
package org.zenvira.kashcal.reminder.device;

import unnamed.wt0;

// Kotlin coroutine bytecode: suspend fun cancelReminderNotification() state machine continuation.
public final class CancelReminderNotificationContinuation extends wt0 {
    int label;
    Object result;
    final DeviceCalendarReminderNotificationManager this$0;
    /**
     * Slot names follow JVM type letters: J marks the long slots and Z the boolean slot, matching
     * their declared types.
     */
    long J$0, J$1, J$2;
    boolean Z$0;

    public CancelReminderNotificationContinuation(DeviceCalendarReminderNotificationManager manager, wt0 continuation) {
        super(continuation);
        this.this$0 = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.cancelReminderNotification(0L, 0L, false, this);
    }
}
