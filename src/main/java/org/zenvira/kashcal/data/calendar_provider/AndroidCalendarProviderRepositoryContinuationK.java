/*
 * Re-enters the repository's exportEvents after a suspension, with four object slots and two long
 * slots holding state between calls.
 */
package org.zenvira.kashcal.data.calendar_provider;

import java.io.IOException;

import unnamed.ContinuationImpl;

public final class AndroidCalendarProviderRepositoryContinuationK extends ContinuationImpl {
	int label;
	Object result;
	Object spill0;
	Object spill1;
	Object spill2;
	Object spill3;
	long spillLong0;
	long spillLong1;
	final AndroidCalendarProviderRepository repository;

	public AndroidCalendarProviderRepositoryContinuationK(AndroidCalendarProviderRepository repository, ContinuationImpl completion) {
		super(completion);
		this.repository = repository;
	}

	/**
	 * invokeSuspend declares IOException, so a checked I/O failure raised inside exportEvents
	 * leaves this method rather than being caught here.
	 */
	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) throws IOException {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.repository.exportEvents(null, 0L, 0L, this);
		return outcome;
	}
}
