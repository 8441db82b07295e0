package org.zenvira.kashcal.data.calendar_provider;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ContinuationImpl;
import unnamed.Result;

/**
 * Holds a suspended countEvents call. It keeps one int and two long locals across suspensions and
 * boxes the finished count.
 */
public final class AndroidCalendarProviderRepositoryContinuationN extends ContinuationImpl {
	int label;
	Object result;
	int spillInt0;
	long spillLong0;
	long spillLong1;
	final AndroidCalendarProviderRepository repository;

	public AndroidCalendarProviderRepositoryContinuationN(AndroidCalendarProviderRepository repository, ContinuationImpl completion) {
		super(completion);
		this.repository = repository;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.repository.countEvents(0L, 0L, 0, this);
		// Only a completed count gets wrapped. The suspension marker must reach the caller
		// unchanged.
		if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return outcome;
		}
		// Box the value as a Result once the call has completed.
		Result wrapped = new Result(outcome);
		return wrapped;
	}
}
