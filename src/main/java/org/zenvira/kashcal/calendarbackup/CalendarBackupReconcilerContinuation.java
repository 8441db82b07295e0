/*
 * Re-enters the reconciler's reconcile after a suspension; reconcile takes this object as its only
 * argument, so every value carried across lives in these fields.
 */
package org.zenvira.kashcal.calendarbackup;

import unnamed.ContinuationImpl;

public final class CalendarBackupReconcilerContinuation extends ContinuationImpl {
	int label;
	Object result;
	Object spill0;
	Object spill1;
	/**
	 * Two int slots sit beside the two object slots to hold values between resumptions.
	 */
	int spillInt0;
	int spillInt1;
	final CalendarBackupReconciler reconciler;

	public CalendarBackupReconcilerContinuation(CalendarBackupReconciler reconciler, ContinuationImpl completion) {
		super(completion);
		this.reconciler = reconciler;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.reconciler.reconcile(this);
		return outcome;
	}
}
