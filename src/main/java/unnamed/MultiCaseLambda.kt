/*
 * Serves as one Function1 implementation for many unrelated callbacks. Each instance keeps two
 * captured values and a case number. invoke casts the captures and the argument to the types that
 * case expects, so a mismatched capture throws ClassCastException only when the callback runs.
 * Most cases return Unit, while others return a DAO result, a handle, a new object or null.
 */
package unnamed

import android.view.View

import androidx.work.impl.model.Preference

import java.time.LocalDate
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.data.db.dao.OccurrencesDao_Impl
import org.zenvira.kashcal.data.db.dao.PendingCancelsDao_Impl
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.data.db.entity.PendingCancel
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.planner.MovedCue
import org.zenvira.kashcal.domain.planner.PlannerWeekState
import org.zenvira.kashcal.domain.planner.movedCue
import org.zenvira.kashcal.domain.reader.PendingInvitation
import org.zenvira.kashcal.ui.components.InvitationCardKt
import org.zenvira.kashcal.ui.components.attendees.AttendeeStatus

// Shared lambda body; caseIndex picks which captured behaviour runs.
class MultiCaseLambda : Function1<Any?, Any?> {
    /**
     * Values 0 through 28 select explicit branches, and any other value falls through to the
     * preference insert in the else branch.
     */
    @JvmField
    val caseIndex: Byte
    @JvmField
    val firstCapture: Any?
    @JvmField
    val secondCapture: Any?

    constructor(firstCapture: Any?, secondCapture: Any?, caseIndex: Byte) {
        this.caseIndex = caseIndex
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Of its parameters, only outcome and ruleName are kept. The condition and three string
     * parameters are dropped, and case 0 is fixed.
     */
    constructor(
        condition: Boolean,
        dimension: String?,
        eventKey: String?,
        details: String?,
        outcome: ActionLambda2,
        ruleName: SelectionTarget
    ) : this(
        caseIndex = 0,
        firstCapture = outcome,
        secondCapture = ruleName
    )

    override fun invoke(p1: Any?): Any? = when (caseIndex.toInt()) {
        0 -> {
            val outcome = firstCapture as ActionLambda2
            val ruleName = secondCapture as SelectionTarget
            val receiver = p1 as SemanticsReceiver
            // Sets a role on the receiver and attaches a click action built from the captured
            // outcome and target.
            SemanticsHelpers.applyRole(receiver, 6)
            SemanticsHelpers.addClickAction(null, ClickAction(outcome, ruleName, 10), receiver)
            Unit
        }
        1 -> {
            val element = firstCapture as View
            val typeKey = secondCapture as () -> Unit
            val listener = ViewCallbackHolder(element, typeKey)
            // Unlike most cases, this one returns a DisposeHandle around the listener holder so
            // the caller can remove it later.
            DisposeHandle(listener, 8)
        }
        2 -> {
            val gravityChanged = firstCapture as KeyboardActionsKey
            val listener = secondCapture as ActionEvent
            (gravityChanged as DefaultKeyboardActionsKey).tryEmit(listener)
            Unit
        }
        3 -> {
            val targetDirection = firstCapture as AtomicBoolean
            val result: PendingResume = secondCapture as PendingResumeImpl
            // compareAndSet lets only the first invocation resume the continuation. Later calls
            // find the flag already true and do nothing.
            if (targetDirection.compareAndSet(false, true)) {
                result.resume(Unit)
            }
            Unit
        }
        4 -> {
            val target = firstCapture as CallbackHost
            val status = secondCapture as PendingRunnable
            // Removes the captured runnable from the host's handler, cancelling it if it has not
            // run yet.
            target.handler.removeCallbacks(status)
            Unit
        }
        5 -> {
            val target = firstCapture as () -> Unit
            val status = secondCapture as CounterState
            val counter = status as CounterStateImpl
            // The counter is incremented before the callback runs, so the callback already sees
            // the new count.
            counter.setCount(counter.getCount() + 1)
            target.invoke()
            HandledResult(1)
        }
        6 -> {
            val result = firstCapture as (Any?, Any?) -> Any?
            val transform = secondCapture as (Any?) -> Any?
            when (val cont = p1 as DisplayEvent) {
                is DisplayEvent.Room -> {
                    result.invoke(cont.event, cont.occurrence.startTs)
                    Unit
                }
                is DisplayEvent.Device -> {
                    transform.invoke(cont)
                    Unit
                }
            }
        }
        7 -> {
            val result = firstCapture as (Any?) -> Any?
            val target = secondCapture as () -> Unit
            // p1 must be a Long. The value callback runs first and the no-argument callback
            // second.
            result.invoke(p1 as Long)
            target.invoke()
            Unit
        }
        8 -> {
            val result = firstCapture as TrackedItems
            val element = secondCapture as AnimatedFloatState
            // Registers the element and raises the retry flag before returning a Continuation2
            // tagged 1 over the same pair.
            result.onNegativeContinuation.register(element)
            result.onRetryContinuation.value = true
            Continuation2(result, element, 1)
        }
        9 -> {
            val onActionClick = firstCapture as (Any?, Any?) -> Any?
            val invitation = secondCapture as PendingInvitation
            val status = p1 as AttendeeStatus
            InvitationCardKt.onStatusSelected(onActionClick, invitation, status) as Any
        }
        10 -> {
            val outcome = firstCapture as StateRegistryHolder
            val ruleName = secondCapture
            // Keeps the captured key in the tracked set, then returns a Continuation2 tagged 2.
            outcome.trackedKeys.retain(ruleName)
            val pass = Continuation2(outcome, ruleName, 2)
            pass as Any
        }
        11 -> {
            val outcome = firstCapture as RegistryOwner
            val ruleName = secondCapture as RegistryConfig
            val eventKey = p1 as Map<*, *>
            // Builds a new holder from the argument map, the captured owner and the config.
            StateRegistryHolder(outcome, eventKey, ruleName)
        }
        12 -> {
            val dimension = firstCapture as List<*>
            val eventKey = secondCapture as LayoutEntry
            val faded = p1 as PlacementHost
            // A null result from collectPending places nothing. Otherwise each pair supplies a
            // placeable and an optional offset provider, and a missing provider places at packed
            // offset 0L.
            val withCleanup = ComposeUtils.collectPending(dimension, eventKey.offsetProvider as () -> Any?)
            if (withCleanup != null) {
                for (droppedValue in withCleanup) {
                    val pair = droppedValue as NameColorPair
                    val key = pair.first as PlaceableItem
                    val offsetProvider = pair.second as (() -> Any?)?
                    PlacementHost.placeAt(
                        faded,
                        key,
                        if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packedValue else 0L
                    )
                }
            }
            Unit
        }
        13 -> {
            val outcome = firstCapture as MainActivity
            val ruleName = secondCapture as Event
            MainActivity.applyAttendeeStatus(outcome, ruleName, p1 as AttendeeStatus)
        }
        14 -> {
            val outcome = firstCapture as MutableValueHolder
            val ruleName = secondCapture as MainActivity
            MainActivity.applyPendingStatus(outcome, ruleName, p1 as AttendeeStatus)
        }
        15 -> {
            val outcome = firstCapture as MainActivity
            val ruleName = secondCapture as ValueProvider
            MainActivity.onDatePicked(outcome, ruleName, p1 as LocalDate)
        }
        16 -> {
            val outcome = firstCapture as BottomPanelState
            val ruleName = secondCapture as AnimatableValue
            val density = p1 as Renderer
            val range = outcome.dragState.offsetState.readFloat()
            // Reinterprets the low 32 bits of packedSize as a float. For example, bits 0x42C80000
            // read as 100f.
            val halfPeek = Float.fromBits(((density as LayerProperties).packedSize and 0xFFFFFFFFL).toInt())
            // Skips all layer changes when either value is NaN or halfPeek is zero, which keeps
            // the division below defined.
            if (!((range.isNaN() || halfPeek.isNaN()) || halfPeek == 0f)) {
                val positionValue = (ruleName.currentValue() as Number).toFloat()
                val scaleX = SwitchFunction.scaleXFor(density, positionValue)
                val layer = density as LayerProperties
                layer.applyScaleX(scaleX)
                layer.applyScaleY(SwitchFunction.scaleYFor(density, positionValue))
                // For example, range -50 and halfPeek 100 give (−50 + 100) / 100 = 0.5, which
                // becomes the vertical origin beside the fixed 0.5 horizontal one.
                val fraction = (range + halfPeek) / halfPeek
                layer.applyOrigin(LayoutResult.packOrigin(0.5f, fraction))
            }

            Unit
        }
        17 -> {
            val target = firstCapture as AwaitQueue
            val dimension = secondCapture as PendingResume
            val payload = p1
            // Only queues the payload with its continuation. Resuming that continuation is left to
            // whoever drains the waiters.
            target.waiters.add(QueuedWaiter(payload, dimension))
            Unit
        }
        18 -> {
            val handler: DetachHandler = firstCapture as ViewDetachHandler
            val root = secondCapture as ResultSink
            val currentContinuation = p1 as DeliveredValue
            // The detach handler is cancelled before the value reaches the sink.
            handler.cancel(null)
            (root as ResultSinkImpl).deliver(currentContinuation)
            Unit
        }
        19 -> {
            val dimension = firstCapture as OccurrencesDao_Impl
            val ruleName = secondCapture as Occurrence
            val eventKey = p1 as SqlConnection
            // Runs the occurrence query on the given connection and returns its result.
            OccurrencesDao_Impl.queryByIds(dimension, ruleName, eventKey)
        }
        20 -> {
            val dimension = firstCapture as OccurrencesDao_Impl
            val ruleName = secondCapture as List<*>
            val eventKey = p1 as SqlConnection
            // Inserts the captured list on the given connection and returns the DAO's result.
            OccurrencesDao_Impl.runInsertAll(dimension, ruleName, eventKey)
        }
        21 -> {
            val dimension = firstCapture as Calendar
            val ruleName = secondCapture as (Any?) -> Any?
            val key = p1 as Int
            // The callback fires only for a colour different from the calendar's current one.
            // Picking the same value does nothing.
            if (key != dimension.color) {
                ruleName.invoke(key)
            }
            Unit
        }
        22 -> {
            val outcome = firstCapture as OffsetNode
            val ruleName = secondCapture as PlaceableItem
            val eventKey = p1 as PlacementHost
            val target = outcome.relativeToLayout
            val currentValue = outcome.xOffset
            // relativeToLayout selects placeRelative. Otherwise place is used with a zero layer
            // value, and both offsets are converted with toPx first.
            if (target) {
                PlacementHost.placeRelative(eventKey, ruleName, eventKey.toPx(currentValue), eventKey.toPx(outcome.yOffset))
            } else {
                eventKey.place(ruleName, eventKey.toPx(currentValue), eventKey.toPx(outcome.yOffset), 0f)
            }
            Unit
        }
        23 -> {
            val outcome = firstCapture as WrapContentModifier
            val ruleName = secondCapture as PlaceableItem
            val eventKey = p1 as PlacementHost
            val p = (outcome.offsetFor.invoke(eventKey) as PackedOffset).packedValue
            if (outcome.mirrorInRtl) {
                // The packed offset holds x in the high 32 bits and y in the low 32 bits. For
                // example, 0x0000000A00000014 gives x 10 and y 20.
                PlacementHost.placeRelativeLayered(eventKey, ruleName, (p shr 32).toInt(), (p and 0xFFFFFFFFL).toInt())
            } else {
                PlacementHost.placeLayered(eventKey, ruleName, (p shr 32).toInt(), (p and 0xFFFFFFFFL).toInt(), null, 12)
            }
            Unit
        }
        24 -> {
            val outcome = firstCapture as PaddingNode
            val ruleName = secondCapture as PlaceableItem
            val eventKey = p1 as PlacementHost
            val target = outcome.rtlAware
            val currentValue = outcome.startInset
            // Uses the same pattern as case 22, with rtlAware selecting relative placement and the
            // start and top insets as the offsets.
            if (target) {
                PlacementHost.placeRelative(eventKey, ruleName, eventKey.toPx(currentValue), eventKey.toPx(outcome.topInset))
            } else {
                eventKey.place(ruleName, eventKey.toPx(currentValue), eventKey.toPx(outcome.topInset), 0f)
            }
            Unit
        }
        25 -> {
            val outcome = firstCapture as (Any?, Any?) -> Any?
            val ruleName = secondCapture as ProtoMessageSchema<*>
            val eventKey = p1 as TimeRange
            val properties = eventKey.startValue
            val errors = ruleName.currentState().endValue
            // Passes the range's start together with the schema's current end value, not the
            // range's own end.
            outcome.invoke(properties, errors)
            Unit
        }
        26 -> {
            val outcome: ValueProvider = firstCapture as MutableValueHolder
            val ruleName = secondCapture as ArrayList<*>
            val eventKey = p1 as PlacementHost
            val gi1 = PlacementBlock(ruleName, 2)
            // isBatchPlacing is true only while the PlacementBlock places the captured list, and
            // it is cleared afterwards.
            eventKey.isBatchPlacing = true
            gi1.invoke(eventKey)
            eventKey.isBatchPlacing = false
            outcome.value
            Unit
        }
        27 -> {
            val dimension = firstCapture as PendingCancelsDao_Impl
            val ruleName = secondCapture as PendingCancel
            val eventKey = p1 as SqlConnection
            // Inserts the captured pending cancel on the given connection and returns the DAO's
            // result.
            PendingCancelsDao_Impl.insertPendingCancel(dimension, ruleName, eventKey)
        }
        28 -> {
            val dimension = firstCapture as PlannerWeekState
            val ruleName = secondCapture as ArrayList<String>
            val eventKey = p1 as DisplayEvent
            val allDayById = dimension.roomSeriesAllDayById
            // The result is a pair of the event's stable key and the moved cue, or null when
            // movedCue finds none for this event.
            val resolved: MovedCue? = movedCue(eventKey, allDayById, ruleName)
            if (resolved != null) {
                NameColorPair(eventKey.stableKey, resolved)
            } else {
                null
            }
        }
        else -> {
            val dimension = firstCapture as WorkPreferenceDao
            val ruleName = secondCapture as Preference
            val eventKey = p1 as SqlConnection
            // Writes the captured preference through the DAO's adapter on the given connection.
            dimension.preferenceAdapter.insert(eventKey, ruleName)
            Unit
        }
    }
}
