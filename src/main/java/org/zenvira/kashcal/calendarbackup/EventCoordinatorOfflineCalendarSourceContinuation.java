/*
 * Re-enters the source's exportCalendar after a suspension, with one object slot for state kept
 * between calls.
 */
package org.zenvira.kashcal.calendarbackup;

import unnamed.ContinuationImpl;

public final class EventCoordinatorOfflineCalendarSourceContinuation extends ContinuationImpl {
	int label;
	Object result;
	Object spill0;
	final EventCoordinatorOfflineCalendarSource source;

	public EventCoordinatorOfflineCalendarSourceContinuation(EventCoordinatorOfflineCalendarSource source, ContinuationImpl completion) {
		super(completion);
		this.source = source;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		// The outcome, including the suspended marker, is returned as is rather than wrapped in a
		// Result.
		Object outcome = this.source.exportCalendar(null, this);
		return outcome;
	}
}
