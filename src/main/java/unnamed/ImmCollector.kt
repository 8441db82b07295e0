package unnamed

import kotlin.coroutines.coroutineContext

// Runs one action on the coroutine's frame clock, then hands every value of the trigger
// to the input method manager until cancelled.
class ImmCollector(
    private val trigger: StylusHandwritingTrigger,
    private val inputMethodManager: InputMethodManager2
) {
    /**
     * Returns Nothing, so it ends only by cancellation or an exception.
     */
    suspend operator fun invoke(): Nothing {
        val token = ImeTokenGenerator(6)
        // The frame action runs once, before the trigger is collected.
        frameClock(coroutineContext).withFrame(ImeTokenAction(token, 1))
        trigger
            .collect(ImeStateCollector(inputMethodManager, 1))
    }
}
