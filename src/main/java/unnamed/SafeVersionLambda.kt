package unnamed

class SafeVersionLambda(
    private val counter: CounterOwner,
    private val getVersion: suspend (Boolean) -> Int,
) {
    /**
     * The incoming flag is always returned with the state, whether the load succeeded or failed.
     */
    public suspend operator fun invoke(flag: Boolean): Pair<StoreState, Boolean> {
        val state: StoreState = try {
            counter.load(flag, getVersion)
        } catch (e: Throwable) {
            // A failed load becomes a failure state carrying the current version.
            ReadFailureState(e, getVersion(flag))
        }
        return state to flag
    }
}
