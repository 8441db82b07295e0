package unnamed

/**
 * Applies the current value of [Animator.currentFlag] via [Animator.applyFlag].
 */
private suspend fun Animator.applyCurrentFlag() {
    // Throws ClassCastException if the value is not a Boolean.
    val targetFlag = currentFlag.value as Boolean
    applyFlag(targetFlag)
}
