package unnamed

// Runs the node's decay animation with the given velocity
class FlingVelocityRunner(private val node: TextFieldNode, private val velocity: Long) {
    suspend operator fun invoke() {
        // The velocity is passed as the Long given to the constructor.
        node.decayAnimation.animateDecay(velocity, false)
    }
}
