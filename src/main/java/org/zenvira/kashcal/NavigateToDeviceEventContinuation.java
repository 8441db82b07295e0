/*
 * Holds the suspended state of MainActivity.navigateToDeviceEventOrNotFound between suspensions,
 * and invokeSuspend resumes that function.
 */
package org.zenvira.kashcal;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationImpl;

public final class NavigateToDeviceEventContinuation extends ContinuationImpl {
    long spilledLong;
    Object spilledObject;
    int label;
    Object result;
    final MainActivity activity;

    public NavigateToDeviceEventContinuation(MainActivity activity, Continuation $completion) {
        super($completion);
        this.activity = activity;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The function receives this object and continues from the stored label and result.
        return activity.navigateToDeviceEventOrNotFound(null, 0L, this);
    }
}
