/*
 * Holds shared default objects and extension helpers. The layout helpers append one
 * InputModifierElement to a Combinable, and applyVerticalLayout is a fixed vertical preset of
 * applyLayoutSettings. sampleLongValue runs a block under a priority runner and converts the long
 * value that the block leaves behind.
 */
package unnamed

import kotlin.jvm.internal.Ref

object ContainerLayoutUtils {

    @JvmField
    val defaultPolicy = DefaultPolicy()
    @JvmField
    val intSink = IntSink(1)
    @JvmField
    val floatSink = FloatSink(1)

    @JvmStatic
    fun Combinable.applyVerticalLayout(
        indent: BoundsProvider
    ): Combinable = applyLayoutSettings(
        indent = indent,
        orientation = Orientation.Vertical,
        disabled = true,
        flowing = false,
        panelGroup = null
    )

    @JvmStatic
    fun Combinable.applyLayoutSettings(
        indent: BoundsProvider,
        orientation: Orientation,
        disabled: Boolean,
        flowing: Boolean,
        panelGroup: KeyboardActionsKey?
    ): Combinable = then(
        InputModifierElement(indent, orientation, disabled, flowing, null, panelGroup)
    )

    @JvmStatic
    suspend fun PriorityRunner.sampleLongValue(
        durationNanos: Long
    ): Event2 {
        // Filled in by the block while it runs.
        val timeBoxNanos = Ref.LongRef()
        // runWithPriority suspends until SampleLambda finishes, so timeBoxNanos holds the block's
        // final write when it is read below.
        runWithPriority(
            MutatePriority.Default,
            SampleLambda(this, durationNanos, timeBoxNanos, null)
        )

        val longValue = convertValue(timeBoxNanos.element)
        return Event2(longValue)
    }
}
