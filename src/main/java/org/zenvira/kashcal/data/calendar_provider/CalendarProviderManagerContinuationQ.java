/*
 * Re-enters the manager's refreshCalendars after a suspension; only the label and the resumed
 * value are kept, with no extra slots.
 */
package org.zenvira.kashcal.data.calendar_provider;

import unnamed.ContinuationImpl;

public final class CalendarProviderManagerContinuationQ extends ContinuationImpl {
	int label;
	Object result;
	final CalendarProviderManager manager;

	public CalendarProviderManagerContinuationQ(CalendarProviderManager manager, ContinuationImpl completion) {
		super(completion);
		this.manager = manager;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		// The outcome is handed back directly, so a suspended marker stops this call and a
		// finished value ends it.
		Object outcome = this.manager.refreshCalendars(this);
		return outcome;
	}
}
