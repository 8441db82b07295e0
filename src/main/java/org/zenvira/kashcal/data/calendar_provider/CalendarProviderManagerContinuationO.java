/*
 * Re-enters the manager's requestAccess after a suspension; only the label and the resumed value
 * are kept, with no extra slots.
 */
package org.zenvira.kashcal.data.calendar_provider;

import unnamed.ContinuationImpl;

public final class CalendarProviderManagerContinuationO extends ContinuationImpl {
	int label;
	Object result;
	final CalendarProviderManager manager;

	public CalendarProviderManagerContinuationO(CalendarProviderManager manager, ContinuationImpl completion) {
		super(completion);
		this.manager = manager;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		// Stored before the re-entry because requestAccess receives only this object and no
		// separate value.
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.manager.requestAccess(this);
		return outcome;
	}
}
