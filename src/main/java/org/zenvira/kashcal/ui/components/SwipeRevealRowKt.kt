/*
 * Renders a row whose foreground can be dragged left to uncover an error-colored delete button of
 * fixed width, or just the bare content when swiping is off. One remembered RevealDragState,
 * anchored at closed and fully revealed, is shared by everything: the foreground offset and drag
 * handling, the click and semantics of the delete area, and three effects. Those effects report
 * open changes and give haptic feedback, animate the row shut when the caller passes open = false,
 * and report closed on disposal. The delete callback is reachable by tapping the revealed area or
 * through an accessibility custom action on the content.
 */
package org.zenvira.kashcal.ui.components

import org.zenvira.kashcal.R
import unnamed.AnchorsConfig
import unnamed.AnimateToBlock
import unnamed.Backgrounds
import unnamed.BaseModifier
import unnamed.BoxLayouts
import unnamed.BoxScopeHolder
import unnamed.Clickables
import unnamed.ColorLocals
import androidx.compose.material3.ColorScheme as ColorPalette
import unnamed.ComposeContext
import unnamed.ComposeContextImpl
import unnamed.ComposeNodes
import unnamed.ComposeUiNodeCompanion
import unnamed.ComposerCompanion
import unnamed.CustomAction
import unnamed.DensityScale
import unnamed.DisposableScope
import unnamed.DisposeHandle
import unnamed.DragDefaults
import unnamed.DragPriority
import unnamed.EffectScope
import unnamed.Effects
import unnamed.Geometry
import unnamed.HapticsController
import unnamed.IconVectors
import unnamed.IconViews
import unnamed.KeyHashes
import unnamed.LayoutKeys
import unnamed.Layouts
import unnamed.ListUtils
import unnamed.MapAnchors
import unnamed.ModifierExtensions
import unnamed.Modifiers
import unnamed.MotionSpec
import unnamed.PackedOffset
import unnamed.RevealDragState
import unnamed.RowLayouts
import unnamed.RuntimeHelpers
import unnamed.SemanticsKeys
import unnamed.SemanticsModifiers
import unnamed.SemanticsReceiver
import unnamed.SizeModifiers
import unnamed.SnapshotFlows
import unnamed.StringResources
import unnamed.TextViews
import unnamed.TypeScale
import unnamed.TypeScaleLocals
import unnamed.UiLocals
import unnamed.UiModifier
import unnamed.ValueState
import unnamed.ViewHaptics

/**
 * Width of the uncovered delete area in dp; it is converted to pixels through the local density
 * for the anchors and also used directly as the delete box width.
 */
private val DELETE_WIDTH: Float = 96.0f

/**
 * Composable-style entry point that takes an explicit composer and change mask; each recomposition
 * either rebuilds the node tree below or skips it, then registers a restart block that calls this
 * function again with the same arguments.
 */
fun SwipeRevealRow(
    swipeEnabled: Boolean,
    open: Boolean,
    onOpenChange: (Boolean) -> Unit,
    deleteDescription: String,
    onDelete: () -> Unit,
    content: (UiModifier, ComposeContext?, Int) -> Unit,
    composer: ComposeContext?,
    changed: Int,
) {
    val composerImpl = composer as ComposeContextImpl
    composerImpl.beginRestartGroup(170086534)

    // For each parameter whose slot in the caller's mask is zero, the composer is asked whether
    // the value changed, and the matching bit is set. For example, a changed onOpenChange adds 256
    // and an unchanged one adds 128.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(swipeEnabled)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or if (composerImpl.changed(open)) 32 else 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onOpenChange)) 256 else 128
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or if (composerImpl.changed(deleteDescription)) 2048 else 1024
    }
    if ((changed and 24576) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onDelete)) 16384 else 8192
    }
    if ((changed and 196608) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(content)) 131072 else 65536
    }
    // The body runs only when the composer says it must; otherwise skipToGroupEnd below keeps the
    // previously emitted nodes as they are.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 74899) != 74898)) {
        val modifier = BaseModifier.instance
        if (swipeEnabled) {
            composerImpl.beginReplaceGroup(-1016777252)
            composerImpl.end(false)
            val density = composerImpl.consume(UiLocals.localDensity) as DensityScale
            val width = DELETE_WIDTH
            // At a density of 2.0, 96 dp gives deletePx = 192, so the anchors become closed at 0
            // and revealed at -192.
            val deletePx = density.dpToPx(width)
            val deletePxChanged = composerImpl.changed(deletePx)
            var stateSlot = composerImpl.rememberedValue()
            val empty = ComposerCompanion.empty
            // The state is rebuilt whenever deletePx changes, for example on a density change; the
            // new instance starts CLOSED, so a row that was open snaps shut.
            if (deletePxChanged || stateSlot === empty) {
                val initialValue = RevealValue.CLOSED
                val config = AnchorsConfig()
                buildAnchorsBody(config, deletePx)
                val positions = config.positions
                val keys = config.keys
                val size = keys.size
                // The positions array is trimmed to the number of keys so each anchor value pairs
                // with exactly one position.
                val anchors = MapAnchors(keys, positions.copyOfRange(0, size))
                val newState = RevealDragState(initialValue)
                stateSlot = newState
                newState.anchorsState.value = anchors
                // The anchors are set before snapping so the initial CLOSED value has a position
                // to resolve to.
                newState.trySnapTo(initialValue)
                composerImpl.updateRememberedValue(stateSlot)
            }
            val state = stateSlot as RevealDragState
            val hapticFeedback = composerImpl.consume(UiLocals.localHaptics) as HapticsController
            // Callbacks are wrapped so that the effects read the current lambda through the holder
            // at call time instead of capturing the one from the first composition.
            val latestOpenChange = RuntimeHelpers.rememberLatest(onOpenChange, composerImpl)

            // Reports the row as closed when it leaves the composition.
            val disposeChanged = composerImpl.changed(latestOpenChange)
            var disposeSlot = composerImpl.rememberedValue()
            if (disposeChanged || disposeSlot === empty) {
                disposeSlot = { scope: DisposableScope -> createOpenChangeEffectBody(latestOpenChange, scope) }
                composerImpl.updateRememberedValue(disposeSlot)
            }
            // Keyed on state, so replacing the state on a density change also fires the closed
            // report for the old one.
            Effects.disposableEffect(state, disposeSlot as (DisposableScope) -> DisposeHandle, composerImpl)

            // Buzzes once per reveal and reports open-state changes.
            val watchChanged = composerImpl.changed(state) or composerImpl.changedInstance(hapticFeedback) or
                composerImpl.changed(latestOpenChange)
            var watchSlot = composerImpl.rememberedValue()
            if (watchChanged || watchSlot === empty) {
                // The flow emits (target, current) pairs. Tracing a swipe open: target REVEALED
                // with current CLOSED buzzes once and disarms, then current REVEALED reports true.
                // Closing again with both CLOSED re-arms and reports false.
                val watchReveal: suspend (EffectScope) -> Unit = {
                    var armed = true
                    var wasOpen = false
                    SnapshotFlows.fromSnapshot { revealPairOf(state) }.collect { pair ->
                        val target = (pair as Pair<*, *>).first as RevealValue
                        val current = pair.second as RevealValue
                        var nowOpen = false
                        // The armed flag limits feedback to one buzz per reveal attempt, even
                        // though the flow keeps emitting while target stays REVEALED.
                        if (target == RevealValue.REVEALED && armed) {
                            (hapticFeedback as ViewHaptics).perform(23)
                            armed = false
                        }
                        // Re-arming waits until the row has both settled and been aimed closed, so
                        // a drag that bounces without fully closing does not buzz again.
                        if (current == RevealValue.CLOSED && target == RevealValue.CLOSED) {
                            armed = true
                        }
                        if (current == RevealValue.REVEALED) {
                            nowOpen = true
                        }
                        // Only transitions are reported. The first emission, with both values
                        // CLOSED, leaves wasOpen false and calls nothing.
                        if (nowOpen != wasOpen) {
                            wasOpen = nowOpen
                            openChangeOf(latestOpenChange)(nowOpen)
                        }
                    }
                }
                watchSlot = watchReveal
                composerImpl.updateRememberedValue(watchSlot)
            }
            Effects.launchedEffect(composerImpl, watchSlot as suspend (EffectScope) -> Unit, state)

            // Animates the row shut when the caller asks for it to be closed.
            val closeChanged = ((dirty and 112) == 32) or composerImpl.changed(state)
            var closeSlot = composerImpl.rememberedValue()
            if (closeChanged || closeSlot === empty) {
                val closeReveal: suspend (EffectScope) -> Unit = {
                    if (!open) {
                        val current = state.currentValueState.value
                        val closed = RevealValue.CLOSED
                        if (current != closed) {
                            // The animation spec depends on the state's mode; either way, the row
                            // moves to the CLOSED anchor under the default drag priority.
                            val spec: MotionSpec = if (state.usesLegacyBehavior()) {
                                state.snapAnimationSpec
                            } else {
                                DragDefaults.defaultSpec
                            }
                            state.anchoredDrag(closed, DragPriority.Default, AnimateToBlock(state, spec, null))
                        }
                    }
                }
                closeSlot = closeReveal
                composerImpl.updateRememberedValue(closeSlot)
            }
            // Keyed on open, so the effect restarts and re-checks each time the flag flips.
            Effects.launchedEffect(composerImpl, closeSlot as suspend (EffectScope) -> Unit, open)

            // Moves the content slot's bits down to the second parameter position: 131072 shr 12 =
            // 32 and 65536 shr 12 = 16, which the mask 112 keeps when content is called.
            val shiftedDirty = dirty shr 12
            val latestDelete = RuntimeHelpers.rememberLatest(onDelete, composerImpl)
            // The bit equal to 2048 marks a changed deleteDescription, so the custom action label
            // is rebuilt with the new text.
            val semanticsChanged = ((dirty and 7168) == 2048) or composerImpl.changed(latestDelete)
            var semanticsSlot = composerImpl.rememberedValue()
            if (semanticsChanged || semanticsSlot === empty) {
                semanticsSlot = { receiver: SemanticsReceiver ->
                    addDeleteSemanticsBody(deleteDescription, latestDelete, receiver)
                }
                composerImpl.updateRememberedValue(semanticsSlot)
            }
            // The delete action is attached to the content's modifier, so it stays available to
            // accessibility services even when the button is hidden.
            val contentModifier = SemanticsModifiers.semantics(
                modifier, false, semanticsSlot as (SemanticsReceiver) -> Unit,
            )
            // This reads the settled value, not the target, so the delete area becomes tappable
            // only after the row has reached REVEALED.
            val revealed = state.currentValueState.value == RevealValue.REVEALED

            // Outer box holding the delete background and the sliding foreground.
            val rowModifier = SizeModifiers.fillSize(modifier, 1.0f)
            val defaultAlignment = LayoutKeys.defaultAlignment
            val outerPolicy = BoxLayouts.measurePolicyFor(defaultAlignment, false)
            val outerHash = composerImpl.compoundKeyHash.hashCode()
            val outerLocals = composerImpl.currentCompositionLocalMap
            val outerModifier = Modifiers.materialize(composerImpl, rowModifier)
            composerImpl.beginReusableNode()
            val nodeConstructor = ComposeUiNodeCompanion.constructor
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = LayoutKeys.setMeasurePolicy
            ComposeNodes.set(composerImpl, setMeasurePolicy, outerPolicy)
            val setLocalMap = LayoutKeys.setLocalMap
            ComposeNodes.set(composerImpl, setLocalMap, outerLocals)
            val setKeyHash = LayoutKeys.setKeyHash
            ComposeNodes.set(composerImpl, setKeyHash, outerHash)
            ComposeNodes.applyHash(composerImpl)
            val setModifier = LayoutKeys.setModifier
            ComposeNodes.set(composerImpl, setModifier, outerModifier)

            // Background box filling the row behind the foreground.
            val backgroundModifier = BoxScopeHolder.instance.matchParent()
            val backgroundPolicy = BoxLayouts.measurePolicyFor(LayoutKeys.backgroundAlignment, false)
            val backgroundHash = composerImpl.compoundKeyHash.hashCode()
            val backgroundLocals = composerImpl.currentCompositionLocalMap
            val backgroundMaterialized = Modifiers.materialize(composerImpl, backgroundModifier)
            composerImpl.beginReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            ComposeNodes.set(composerImpl, setMeasurePolicy, backgroundPolicy)
            ComposeNodes.set(composerImpl, setLocalMap, backgroundLocals)
            KeyHashes.apply(backgroundHash, composerImpl, setKeyHash, composerImpl)
            ComposeNodes.set(composerImpl, setModifier, backgroundMaterialized)

            val deleteArea = SizeModifiers.withWidth(modifier, width).then(SizeModifiers.fullHeight)
            val colorsKey = ColorLocals.localColors
            // The error color from the theme fills the delete area; the icon and label below use
            // onError for contrast.
            val errorColor = (composerImpl.consume(colorsKey) as ColorPalette).error
            val shape = Geometry.rectangleShape
            val deleteBackground = Backgrounds.background(deleteArea, errorColor, shape)
            val tapModifier: UiModifier
            // Each branch opens its own replace group, so switching between revealed and hidden
            // swaps the remembered click handler and the semantics-clearing modifier.
            if (revealed) {
                composerImpl.beginReplaceGroup(-1260534755)
                val deleteChanged = composerImpl.changed(latestDelete)
                var clickSlot = composerImpl.rememberedValue()
                if (deleteChanged || clickSlot === empty) {
                    clickSlot = { invokeDeleteActionBody(latestDelete) }
                    composerImpl.updateRememberedValue(clickSlot)
                }
                // Tapping calls the latest onDelete through the holder; the description is passed
                // as the click label.
                tapModifier = Clickables.clickableWith(
                    modifier, false, deleteDescription, null, clickSlot as () -> Unit, 13,
                )
                composerImpl.end(false)
            } else {
                composerImpl.beginReplaceGroup(-1260415560)
                var clearSlot = composerImpl.rememberedValue()
                if (clearSlot === empty) {
                    clearSlot = { receiver: SemanticsReceiver -> clearSemanticsBody(receiver) }
                    composerImpl.updateRememberedValue(clearSlot)
                }
                tapModifier = SemanticsModifiers.clearAndSet(modifier, clearSlot as (SemanticsReceiver) -> Unit)
                composerImpl.end(false)
            }
            // The background comes first in the chain, so the clickable or cleared semantics cover
            // the same fixed-width area.
            val deleteModifier = deleteBackground.then(tapModifier)

            // Delete area box.
            val deletePolicy = BoxLayouts.measurePolicyFor(LayoutKeys.deleteAlignment, false)
            val deleteHash = composerImpl.compoundKeyHash.hashCode()
            val deleteLocals = composerImpl.currentCompositionLocalMap
            val deleteMaterialized = Modifiers.materialize(composerImpl, deleteModifier)
            composerImpl.beginReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            ComposeNodes.set(composerImpl, setMeasurePolicy, deletePolicy)
            ComposeNodes.set(composerImpl, setLocalMap, deleteLocals)
            KeyHashes.apply(deleteHash, composerImpl, setKeyHash, composerImpl)
            ComposeNodes.set(composerImpl, setModifier, deleteMaterialized)

            // Icon and label row.
            val verticalAlignment = LayoutKeys.rowVerticalAlignment
            val rowPolicy = RowLayouts.measurePolicy(Layouts.rowArrangement, verticalAlignment, composerImpl, 48)
            val rowHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowMaterialized = Modifiers.materialize(composerImpl, modifier)
            composerImpl.beginReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            ComposeNodes.set(composerImpl, setMeasurePolicy, rowPolicy)
            ComposeNodes.set(composerImpl, setLocalMap, rowLocals)
            KeyHashes.apply(rowHash, composerImpl, setKeyHash, composerImpl)
            ComposeNodes.set(composerImpl, setModifier, rowMaterialized)
            IconViews.icon(
                IconVectors.deleteIcon(), null, null,
                (composerImpl.consume(colorsKey) as ColorPalette).onError, composerImpl, 48, 4,
            )
            // The label is resolved from resources, so it follows the app locale independently of
            // deleteDescription.
            val label = StringResources.string(composerImpl, R.string.action_delete)
            val labelColor = (composerImpl.consume(colorsKey) as ColorPalette).onError
            val labelStyle = (composerImpl.consume(TypeScaleLocals.localTypeScale) as TypeScale).labelStyle
            TextViews.text(
                label, ModifierExtensions.paddingSymmetric(modifier, 4.0f, 0.0f, 2), labelColor, null, 0L, null,
                null, 0L, null, null, 0L, 2, false, 1, 0, labelStyle, composerImpl, 48, 24960, 110584,
            )
            // These three calls close the icon row, the delete box and the background box in
            // reverse order of opening; an unbalanced count would corrupt the node tree.
            composerImpl.end(true)
            composerImpl.end(true)
            composerImpl.end(true)

            // Foreground that slides with the drag offset.
            val stateChanged = composerImpl.changed(state)
            var offsetSlot = composerImpl.rememberedValue()
            if (stateChanged || offsetSlot === empty) {
                offsetSlot = { scale: DensityScale -> computeRevealOffsetBody(state, scale) }
                composerImpl.updateRememberedValue(offsetSlot)
            }
            val offsetModifier = Layouts.offsetBy(offsetSlot as (DensityScale) -> PackedOffset)
            var thresholdSlot = composerImpl.rememberedValue()
            if (thresholdSlot === empty) {
                // With deletePx = 192, the fling threshold becomes 96 px, so a release past half
                // the width settles on the nearer anchor by that rule.
                thresholdSlot = { distance: Float -> halveRevealWidthBody(distance) }
                composerImpl.updateRememberedValue(thresholdSlot)
            }
            val flingBehavior = DragDefaults.flingBehavior(
                state, thresholdSlot as (Float) -> Float, composerImpl, (DragDefaults.changedBits shl 9) or 48,
            )
            // The surface-colored background is applied after the drag and offset modifiers, so it
            // moves with the foreground and hides the delete area until the row slides.
            val foregroundModifier = Backgrounds.background(
                ModifierExtensions.draggableAnchored(offsetModifier, state, false, flingBehavior, 28),
                (composerImpl.consume(colorsKey) as ColorPalette).surface,
                shape,
            )
            val foregroundPolicy = BoxLayouts.measurePolicyFor(defaultAlignment, false)
            val foregroundHash = composerImpl.compoundKeyHash.hashCode()
            val foregroundLocals = composerImpl.currentCompositionLocalMap
            val foregroundMaterialized = Modifiers.materialize(composerImpl, foregroundModifier)
            composerImpl.beginReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            ComposeNodes.set(composerImpl, setMeasurePolicy, foregroundPolicy)
            ComposeNodes.set(composerImpl, setLocalMap, foregroundLocals)
            KeyHashes.apply(foregroundHash, composerImpl, setKeyHash, composerImpl)
            ComposeNodes.set(composerImpl, setModifier, foregroundMaterialized)
            // The foreground is emitted after the background box, so the box draws it on top and
            // it covers the delete button while closed.
            content(contentModifier, composerImpl, shiftedDirty and 112)
            composerImpl.end(true)
            // This closes the foreground box and then the outer box, balancing the two nodes
            // opened since the inner three were closed.
            composerImpl.end(true)
        } else {
            composerImpl.beginReplaceGroup(-1013247220)
            // When swiping is off, content gets the plain modifier, so it has no custom delete
            // action, no offset and no drag handling.
            content(modifier, composerImpl, ((dirty shr 12) and 112) or 6)
            composerImpl.end(false)
            // This branch returns right after registering its own restart block, so the shared
            // finish code at the end is not reached a second time.
            val restartScope = composerImpl.finishRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = { nextComposer: ComposeContext?, force: Int ->
                    relaunchBody(
                        swipeEnabled, open, onOpenChange, deleteDescription, onDelete, content, changed,
                        nextComposer, force,
                    )
                }
            }
            return
        }
    } else {
        composerImpl.skipToGroupEnd()
    }
    // A null scope means nothing can trigger a recomposition of this group, so no restart block is
    // needed.
    val endRecomposeScope = composerImpl.finishRestartGroup()
    if (endRecomposeScope == null) {
        return
    }
    endRecomposeScope.updateBlock = { nextComposer: ComposeContext?, force: Int ->
        relaunchBody(
            swipeEnabled, open, onOpenChange, deleteDescription, onDelete, content, changed, nextComposer, force,
        )
    }
}

/**
 * Reads the current delete callback from the holder each time it is called, so the newest lambda
 * passed by the caller is used.
 */
private fun onDeleteOf(u: ValueState): () -> Unit {
    return u.value as () -> Unit
}

/**
 * Publishes a single custom action labeled with the delete description; its handler runs the
 * latest delete callback.
 */
private fun addDeleteSemanticsBody(str: String, ru: ValueState, wo: SemanticsReceiver) {
    val semantics = ListUtils.single(
        CustomAction(
            str,
            { confirmDeleteDismissBody(ru) },
        )
    )
    val customActions = SemanticsKeys.customActions
    wo.set(customActions, semantics)
}

/**
 * Returns true to report the custom action as handled after deleting.
 */
private fun confirmDeleteDismissBody(u: ValueState): Boolean {
    onDeleteOf(u)()
    return true
}

private fun invokeDeleteActionBody(u: ValueState) {
    onDeleteOf(u)()
}

// Leaves the hidden delete area without semantics.
private fun clearSemanticsBody(wo: SemanticsReceiver) {
}

/**
 * Converts the drag state's offset into a layout offset, rounding to whole pixels: -192.4 becomes
 * -192.
 */
private fun computeRevealOffsetBody(rv: RevealDragState, w: DensityScale): PackedOffset {
    // Horizontal offset only: x in the upper 32 bits, y left at zero.
    return PackedOffset(Geometry.roundToInt(rv.requireOffset()).toLong() shl 32)
}

/**
 * Threshold callback for the fling: the midpoint between the anchors, for example 192 gives 96.
 */
private fun halveRevealWidthBody(width: Float): Float = width * 0.5f

/**
 * Restart target. It sets bit 1 in the original mask before adjusting, so the re-run is treated as
 * a forced recomposition with the captured arguments.
 */
private fun relaunchBody(
    swipeEnabled: Boolean,
    open: Boolean,
    onOpenChange: (Boolean) -> Unit,
    deleteDescription: String,
    onDelete: () -> Unit,
    content: (UiModifier, ComposeContext?, Int) -> Unit,
    changed: Int,
    composer: ComposeContext?,
    force: Int,
) {
    SwipeRevealRow(
        swipeEnabled,
        open,
        onOpenChange,
        deleteDescription,
        onDelete,
        content,
        composer,
        RuntimeHelpers.adjustChangedFlags(changed or 1)
    )
}

/**
 * Closed rests at 0 and revealed at -width, so the foreground moves left by the full delete width.
 */
private fun buildAnchorsBody(config: AnchorsConfig, width: Float) {
    config.at(RevealValue.CLOSED, 0.0f)
    config.at(RevealValue.REVEALED, -width)
}

private fun openChangeOf(u: ValueState): (Boolean) -> Unit {
    return u.value as (Boolean) -> Unit
}

/**
 * The handle reports false on disposal whether or not the row was open, so the caller's flag can
 * end up false even if it was already false.
 */
private fun createOpenChangeEffectBody(u: ValueState, c1: DisposableScope): DisposeHandle {
    return object : DisposeHandle {
        override fun dispose() {
            openChangeOf(u)(false)
        }
    }
}

/**
 * Reads both values in one snapshot read, so the collector sees a consistent target and current
 * pair.
 */
private fun revealPairOf(state: RevealDragState): Pair<Any?, Any?> {
    val value = state.targetValueState.value
    val value2 = state.currentValueState.value
    return Pair(value, value2)
}
