/*
 * Re-enters the controller's finishWithResult with this object after a suspension, keeping the
 * resume state in its fields between calls.
 */
package org.zenvira.kashcal.calendarbackup;

import unnamed.ContinuationImpl;

public final class CalendarBackupControllerContinuationB extends ContinuationImpl {
	int label;
	Object result;
	Object spill0;
	Object spill1;
	Object spill2;
	final CalendarBackupController controller;

	public CalendarBackupControllerContinuationB(CalendarBackupController controller, ContinuationImpl completion) {
		super(completion);
		this.controller = controller;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		// Whatever finishWithResult returns, including the suspended marker, goes straight back to
		// the caller with no wrapping.
		Object outcome = this.controller.finishWithResult(null, null, null, this);
		return outcome;
	}
}
