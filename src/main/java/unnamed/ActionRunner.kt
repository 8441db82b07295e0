/*
 * Forwards the owner's target and both halves of the input pair to the stored block.
 */
package unnamed

private class ActionRunner(
    private val block: ColorSpec,
    private val owner: ElementRef,
) {
    suspend operator fun invoke(input: LongPair) {
        block(owner.target, input.first(), input.second())
    }
}
