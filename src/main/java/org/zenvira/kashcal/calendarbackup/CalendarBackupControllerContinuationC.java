/*
 * Re-enters the controller's countBackups with this object after a suspension, keeping the resume
 * state in its fields between calls.
 */
package org.zenvira.kashcal.calendarbackup;

import unnamed.ContinuationImpl;

public final class CalendarBackupControllerContinuationC extends ContinuationImpl {
	int label;
	Object result;
	Object spill0;
	Object spill1;
	/**
	 * Holds an int value between resumptions, next to the two object slots.
	 */
	int spillInt0;
	final CalendarBackupController controller;

	public CalendarBackupControllerContinuationC(CalendarBackupController controller, ContinuationImpl completion) {
		super(completion);
		this.controller = controller;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.controller.countBackups(0, this);
		return outcome;
	}
}
