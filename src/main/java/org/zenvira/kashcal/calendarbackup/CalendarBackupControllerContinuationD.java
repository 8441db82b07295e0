/*
 * Re-enters the controller's setEnabled with this object after a suspension; the only state kept
 * is one boolean plus the label and result.
 */
package org.zenvira.kashcal.calendarbackup;

import unnamed.ContinuationImpl;

public final class CalendarBackupControllerContinuationD extends ContinuationImpl {
	int label;
	Object result;
	boolean spillBoolean0;
	final CalendarBackupController controller;

	public CalendarBackupControllerContinuationD(CalendarBackupController controller, ContinuationImpl completion) {
		super(completion);
		this.controller = controller;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		// The resumed value is stored first because the re-entry call passes only this object, not
		// the value itself.
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.controller.setEnabled(false, this);
		return outcome;
	}
}
