package org.zenvira.kashcal.data.calendar_provider;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ContinuationImpl;
import unnamed.Result;

/**
 * Holds a suspended insertEvent call. Two object spills keep its locals alive, and the finished
 * value is boxed as a Result.
 */
public final class AndroidCalendarProviderRepositoryContinuationH extends ContinuationImpl {
	int label;
	Object result;
	Object spill0;
	Object spill1;
	final AndroidCalendarProviderRepository repository;

	public AndroidCalendarProviderRepositoryContinuationH(AndroidCalendarProviderRepository repository, ContinuationImpl completion) {
		super(completion);
		this.repository = repository;
	}

	@java.lang.Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// Sign bit tells the suspend function to reuse this continuation.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.repository.insertEvent(null, null, this);
		// The suspension marker must reach the caller unwrapped, otherwise it would be taken for a
		// finished insert result.
		if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return outcome;
		}
		// Box the value as a Result once the call has completed.
		Result wrapped = new Result(outcome);
		return wrapped;
	}
}
