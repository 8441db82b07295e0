@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import unnamed.ModifierBridge
import unnamed.SemanticsModifiers
import unnamed.TypeScale
import unnamed.toModifier

/*
 * Compose UI members under the names this package's Kotlin files call them by (SwipeRevealRowKt):
 * one-line hand-ons to the library's members, here because the files import no extension from `unnamed`.
 * buildKeys/buildPositions/usePreModifierChangeBehavior are the library's internal members (hence the file's Suppress).
 */

/** DraggableAnchorsConfig's `key at position`, its keys and its positions (its internal buildKeys/buildPositions). */
fun <T> DraggableAnchorsConfig<T>.at(key: T, position: Float) = with(this) { key at position }
val <T> DraggableAnchorsConfig<T>.keys: List<T> get() = buildKeys()
val <T> DraggableAnchorsConfig<T>.positions: FloatArray get() = buildPositions()

/** AnchoredDraggableState's anchors as a state: setting them is updateAnchors, which also snaps to the target. */
val <T> AnchoredDraggableState<T>.anchorsState: MutableState<DraggableAnchors<T>>
    get() = object : MutableState<DraggableAnchors<T>> {
        override var value: DraggableAnchors<T>
            get() = anchors
            set(newAnchors) = updateAnchors(newAnchors)
        override fun component1() = value
        override fun component2(): (DraggableAnchors<T>) -> Unit = { value = it }
    }

/** trySnapTo is private to the library; updateAnchors (through [anchorsState]) has snapped already. */
fun <T> AnchoredDraggableState<T>.trySnapTo(target: T): Boolean = currentValue == target

/** AnchoredDraggableState's currentValue and targetValue, read as states. */
val <T> AnchoredDraggableState<T>.currentValueState: State<T>
    get() = object : State<T> { override val value: T get() = currentValue }
val <T> AnchoredDraggableState<T>.targetValueState: State<T>
    get() = object : State<T> { override val value: T get() = targetValue }

/** Whether the state keeps the behaviour from before the anchoredDraggable modifier change (its snap spec). */
fun AnchoredDraggableState<*>.usesLegacyBehavior(): Boolean = usePreModifierChangeBehavior

/** Dp.toPx(). */
fun Density.dpToPx(dp: Float): Float = dp.dp.toPx()

/** performHapticFeedback(HapticFeedbackType(type)). */
fun HapticFeedback.perform(type: Int) = performHapticFeedback(HapticFeedbackType(type))

/** Modifier.clearAndSetSemantics { }. */
fun SemanticsModifiers.clearAndSet(m: Any?, properties: (SemanticsPropertyReceiver) -> Unit) =
    ModifierBridge.of(m.toModifier().clearAndSetSemantics { properties(this) })

/** The type scale's label style (labelLarge, a button's label). */
val TypeScale.labelStyle: TextStyle get() = m
