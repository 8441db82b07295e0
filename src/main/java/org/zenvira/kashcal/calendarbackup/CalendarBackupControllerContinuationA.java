/*
 * Re-enters the controller's cancelBackup with this object after a suspension, keeping the resume
 * state in its fields between calls.
 */
package org.zenvira.kashcal.calendarbackup;

import unnamed.ContinuationImpl;

public final class CalendarBackupControllerContinuationA extends ContinuationImpl {
	/**
	 * Resume point; after the OR below the sign bit is set, so 0 reads as -2147483648 and 1 as
	 * -2147483647.
	 */
	int label;
	Object result;
	Object spill0;
	Object spill1;
	Object spill2;
	final CalendarBackupController controller;

	public CalendarBackupControllerContinuationA(CalendarBackupController controller, ContinuationImpl completion) {
		super(completion);
		this.controller = controller;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.controller.cancelBackup(null, this);
		return outcome;
	}
}
