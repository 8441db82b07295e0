/*
 * Re-enters the manager's findCalendar after a suspension, with one object slot beside the label
 * and resumed value.
 */
package org.zenvira.kashcal.data.calendar_provider;

import unnamed.ContinuationImpl;

public final class CalendarProviderManagerContinuationR extends ContinuationImpl {
	int label;
	Object result;
	Object spill0;
	final CalendarProviderManager manager;

	public CalendarProviderManagerContinuationR(CalendarProviderManager manager, ContinuationImpl completion) {
		super(completion);
		this.manager = manager;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		// The outcome is returned unwrapped, whether it is the suspended marker or a finished
		// value.
		Object outcome = this.manager.findCalendar(null, this);
		return outcome;
	}
}
