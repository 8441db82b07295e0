package org.zenvira.kashcal.data.calendar_provider;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ContinuationImpl;
import unnamed.Result;

/**
 * Holds a suspended loadCalendar call. spillLong0 keeps a long local across the suspension, and
 * the result is boxed on completion.
 */
public final class AndroidCalendarProviderRepositoryContinuationD extends ContinuationImpl {
	int label;
	Object result;
	long spillLong0;
	final AndroidCalendarProviderRepository repository;

	public AndroidCalendarProviderRepositoryContinuationD(AndroidCalendarProviderRepository repository, ContinuationImpl completion) {
		super(completion);
		this.repository = repository;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.repository.loadCalendar(0L, this);
		// The suspension marker must stay unwrapped, or callers would take it for a finished
		// Result value.
		if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return outcome;
		}
		// Box the value as a Result once the call has completed.
		Result wrapped = new Result(outcome);
		return wrapped;
	}
}
