/*
 * Re-enters the repository's syncEvents after a suspension, keeping the resume state in five
 * object slots.
 */
package org.zenvira.kashcal.data.calendar_provider;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationImpl;

public final class AndroidCalendarProviderRepositoryContinuationJ extends ContinuationImpl {
	int label;
	Object result;
	Object spill0;
	Object spill1;
	Object spill2;
	Object spill3;
	Object spill4;
	final AndroidCalendarProviderRepository repository;

	/**
	 * Accepts a plain Continuation as completion, not only a ContinuationImpl, and passes it to
	 * the base class.
	 */
	public AndroidCalendarProviderRepositoryContinuationJ(AndroidCalendarProviderRepository repository, Continuation completion) {
		super(completion);
		this.repository = repository;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		// The outcome, suspended marker or finished value, goes back to the caller without a
		// Result wrapper.
		Object outcome = this.repository.syncEvents(null, this);
		return outcome;
	}
}
