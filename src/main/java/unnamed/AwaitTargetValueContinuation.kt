/*
 * Animates the owner's animatable to the wrapped target with the default spring.
 */
package unnamed

public suspend inline fun AnimatedValueOwner.awaitTargetValue(targetValue: Long): Unit {
    animatable.animateTo(Event2(targetValue), AnimationSpecs.defaultSpring)
}
