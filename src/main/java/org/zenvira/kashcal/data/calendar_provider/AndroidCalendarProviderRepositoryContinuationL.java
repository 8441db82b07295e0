package org.zenvira.kashcal.data.calendar_provider;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ContinuationImpl;
import unnamed.Result;

/**
 * Holds a suspended deleteEvents call. It keeps an int local and a long local, and boxes the
 * finished value as a Result.
 */
public final class AndroidCalendarProviderRepositoryContinuationL extends ContinuationImpl {
	int label;
	Object result;
	int spillInt0;
	long spillLong0;
	final AndroidCalendarProviderRepository repository;

	public AndroidCalendarProviderRepositoryContinuationL(AndroidCalendarProviderRepository repository, ContinuationImpl completion) {
		super(completion);
		this.repository = repository;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.repository.deleteEvents(0L, 0, this);
		// The suspension marker must stay unwrapped so the caller still sees that deleteEvents has
		// not finished.
		if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return outcome;
		}
		// Box the value as a Result once the call has completed.
		Result wrapped = new Result(outcome);
		return wrapped;
	}
}
