/*
 * Re-enters the repository's syncCalendars with this object after a suspension, keeping the resume
 * state in three object slots.
 */
package org.zenvira.kashcal.data.calendar_provider;

import unnamed.ContinuationImpl;

public final class AndroidCalendarProviderRepositoryContinuationI extends ContinuationImpl {
	int label;
	Object result;
	Object spill0;
	Object spill1;
	Object spill2;
	final AndroidCalendarProviderRepository repository;

	public AndroidCalendarProviderRepositoryContinuationI(AndroidCalendarProviderRepository repository, ContinuationImpl completion) {
		super(completion);
		this.repository = repository;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		// The outcome is returned as is, without boxing it in a Result, so the suspended marker
		// and a finished value both pass straight through.
		Object outcome = this.repository.syncCalendars(null, this);
		return outcome;
	}
}
