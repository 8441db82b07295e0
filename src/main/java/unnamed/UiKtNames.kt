package unnamed

/*
 * UI part (uikt): Compose ui/foundation names that only the first commit's Kotlin files use (issue #5), each
 * joined to the real library type. Names of other libraries that these files need are in UiKtBorrowed.kt.
 */

/** ModifierNodeElement under the code's names for the element base of its modifier-node copies. */
typealias NodeElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>
typealias ModifierNodeElement2<N> = androidx.compose.ui.node.ModifierNodeElement<N>
typealias ModifierElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>

/** IntrinsicSize (Min, Max). */
typealias IntrinsicSizeKind = androidx.compose.foundation.layout.IntrinsicSize

/** A drag's Orientation (Vertical, Horizontal). */
typealias DragOrientation = androidx.compose.foundation.gestures.Orientation

/** The snap fling's pieces: its ScrollScope, SnapLayoutInfoProvider and decay spec. */
typealias ScrollingScope = androidx.compose.foundation.gestures.ScrollScope
typealias SnapInfoProvider = androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
typealias DecaySpec = androidx.compose.animation.core.DecayAnimationSpec<Float>

/** FontFamily.Resolver. */
typealias FontFamilyResolver = androidx.compose.ui.text.font.FontFamily.Resolver

/** The platform's text input session (PlatformTextInputSession). */
typealias PlatformTextInputSession = androidx.compose.ui.platform.PlatformTextInputSession

/** SoftwareKeyboardController. */
typealias KeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController

/** AnimationSpec<Float> (an alpha's spec) and AnimationEndReason (BoundReached, Finished). */
typealias MotionSpec = androidx.compose.animation.core.AnimationSpec<Float>
typealias TargetResult = androidx.compose.animation.core.AnimationEndReason

/** NestedScrollDispatcher. */
typealias ScrollDispatcher = androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher

/** A painter modifier's Painter and ColorFilter. */
typealias PainterSource = androidx.compose.ui.graphics.painter.Painter
typealias TintFilter = androidx.compose.ui.graphics.ColorFilter

/** The ui's AccessibilityManager (a snackbar's recommended timeout). */
typealias AccessibilityHelper = androidx.compose.ui.platform.AccessibilityManager

/** What AwaitPointerEventScope.withTimeout throws when the time runs out. */
typealias TimeoutException2 = androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
