package unnamed

internal suspend fun Decayable.DelayedSumContinuation(velocity: Velocity): Velocity {
    // Pre-fling: let parent/ancestors consume first
    val preConsumed = dispatcher.dispatchPreFling(velocity)
    // Available (not yet consumed) velocity
    val availableVelocity = velocity - preConsumed

    // Self: settle with what's left
    val leftover = settle(availableVelocity)

    // Post-fling: report what we used, offer the remainder
    val postConsumed = dispatcher.dispatchPostFling(
        availableVelocity - leftover,
        leftover
    )

    // Returns consumed velocity: 100 in, 20 pre, leftover 30, post 10 gives 80.
    return velocity - (leftover - postConsumed)
}
