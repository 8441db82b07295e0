/*
 * Re-enters the worker's doWork after a suspension, with one object slot for state kept between
 * calls.
 */
package org.zenvira.kashcal.calendarbackup;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationImpl;

public final class CalendarBackupWorkerContinuation extends ContinuationImpl {
	int label;
	Object result;
	Object spill0;
	final CalendarBackupWorker worker;

	/**
	 * Accepts any Continuation as completion, not only a ContinuationImpl, and hands it to the
	 * base class.
	 */
	public CalendarBackupWorkerContinuation(CalendarBackupWorker worker, Continuation completion) {
		super(completion);
		this.worker = worker;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.worker.doWork(this);
		return outcome;
	}
}
