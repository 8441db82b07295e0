package org.zenvira.kashcal.data.calendar_provider;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ContinuationImpl;
import unnamed.Result;

/**
 * Holds a suspended queryEvents call. It keeps two long locals and a boolean across suspensions
 * and boxes the finished value.
 */
public final class AndroidCalendarProviderRepositoryContinuationE extends ContinuationImpl {
	int label;
	Object result;
	boolean spillBoolean0;
	long spillLong0;
	long spillLong1;
	final AndroidCalendarProviderRepository repository;

	public AndroidCalendarProviderRepositoryContinuationE(AndroidCalendarProviderRepository repository, ContinuationImpl completion) {
		super(completion);
		this.repository = repository;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.repository.queryEvents(0L, 0L, false, this);
		// Only a completed value gets wrapped. Boxing the suspension marker would hide the fact
		// that the call suspended.
		if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return outcome;
		}
		// Box the value as a Result once the call has completed.
		Result wrapped = new Result(outcome);
		return wrapped;
	}
}
