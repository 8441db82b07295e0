/*
 * Gathers top-level helpers for a calendar app. It holds shared design-token and Compose
 * constants, graphics and coroutine utilities, and the account sheets, badges, dividers and
 * sync-interval picker built on the Compose runtime. It also covers animated lazy-list scrolling,
 * sorted-array search, attendee rows for the Android calendar provider, iCalendar duration
 * parsing, local day boundaries and kotlinx.serialization name lookup. Both account sheets route
 * their sheet state through rememberGuardedSheetState, which rebuilds its confirm callback only
 * when the hide or cancel state holders change. animateScrollToItem relies on isItemVisible to
 * decide between stepping and finishing. jsonNameIndexOrThrow builds on jsonNameIndex, which
 * caches alternative element names in the Json schema cache under jsonNamesKey.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.provider.CalendarContract
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.zenvira.kashcal.R
import org.zenvira.kashcal.util.AddressNormalizer
import org.zenvira.kashcal.util.isLanHost

// ============================================================================
// Shared constants
// ============================================================================

@JvmField var cachedIcon: ImageVector? = null
@JvmField var cachedResource: CachedResource? = null

/**
 * Several fields below are aliases of earlier ones rather than tokens named directly. Top-level
 * vals initialise in textual order, so each alias must stay below the field it copies or it would
 * read an uninitialised value.
 */
@JvmField val surfaceColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Surface
@JvmField val onSurfaceColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurface
@JvmField val surfaceContainerColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.SurfaceContainer
@JvmField val onSurfaceVariantColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurfaceVariant
/**
 * Resolves to OnSurface through onSurfaceColor, and supportingTextColor below resolves to
 * OnSurfaceVariant the same way.
 */
@JvmField val headlineColor: ColorSchemeKeyTokens = onSurfaceColor
@JvmField val supportingTextColor: ColorSchemeKeyTokens = onSurfaceVariantColor
@JvmField val emptyEntry: EmptyEntry = EmptyEntry(null, 0)
@JvmField val emptyEntryAlternate: EmptyEntry = EmptyEntry(null, 1)

/**
 * Each lambda holder is built once with a fixed key and shared by every composition that uses it,
 * instead of allocating a new wrapper on each recomposition.
 */
@JvmField val contentSingleton: ComposableLambdaImpl = ComposableLambdaImpl(210148896, false, ContentLambdas(25))
@JvmField val buttonSingleton: ComposableLambdaImpl = ComposableLambdaImpl(714296935, false, ButtonLambdas(8))
@JvmField val dialogTitleSingleton: ComposableLambdaImpl = ComposableLambdaImpl(-523173902, false, DialogLambdas(1))
@JvmField val dialogTextSingleton: ComposableLambdaImpl = ComposableLambdaImpl(2066356869, false, DialogLambdas(2))
@JvmField val rowSingleton: ComposableLambdaImpl = ComposableLambdaImpl(593827554, false, RowLambdas(12))
@JvmField val fieldLabelSingleton: ComposableLambdaImpl = ComposableLambdaImpl(-501156322, false, FieldLambdas(28))
@JvmField val fieldHintSingleton: ComposableLambdaImpl = ComposableLambdaImpl(-103261540, false, FieldLambdas(29))

/**
 * A zero-length array has no elements that could be written, so one instance can be handed out to
 * every caller that needs an empty result.
 */
@JvmField val EMPTY_INTS: IntArray = IntArray(0)
@JvmField val EMPTY_LONGS: LongArray = LongArray(0)
@JvmField val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

@JvmField val containerShape: ShapeKeyTokens = ShapeKeyTokens.CornerLarge
@JvmField val containerHeight: Float = 56.0f
/**
 * Only the identity of this object matters: jsonNameIndex uses it as the inner map key that holds
 * the alternative-name table for each descriptor.
 */
@JvmField val jsonNamesKey: SentinelObject = SentinelObject(8)
@JvmField val iconColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSecondaryContainer
@JvmField val secondaryContainerColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.SecondaryContainer
@JvmField val containerWidth: Float = 56.0f
@JvmField val fullShape: ShapeKeyTokens = ShapeKeyTokens.CornerFull
/**
 * The chain iconColor → activeIconColor → selectedContentColor means all three resolve to
 * OnSecondaryContainer.
 */
@JvmField val activeIconColor: ColorSchemeKeyTokens = iconColor
@JvmField val endShape: ShapeKeyTokens = ShapeKeyTokens.CornerLargeEnd
@JvmField val maxWidth: Float = 360.0f
@JvmField val labelColor: ColorSchemeKeyTokens = supportingTextColor
@JvmField val inactiveLabelColor: ColorSchemeKeyTokens = labelColor
@JvmField val surfaceContainerLowColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.SurfaceContainerLow
@JvmField val headerColor: ColorSchemeKeyTokens = headlineColor
/**
 * Alpha multipliers applied to content and container colours in the disabled state.
 */
@JvmField val disabledContentOpacity: Float = 0.38f
@JvmField val disabledContainerOpacity: Float = 0.12f
@JvmField val labelTextFont: TypographyKeyTokens = TypographyKeyTokens.LabelLarge
@JvmField val outlineColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Outline
@JvmField val outlineWidth: Float = 1.0f
@JvmField val selectedContainerColor: ColorSchemeKeyTokens = secondaryContainerColor
@JvmField val selectedContentColor: ColorSchemeKeyTokens = activeIconColor
@JvmField val selectedShape: ShapeKeyTokens = fullShape
/**
 * Resolves through headerColor and headlineColor to OnSurface.
 */
@JvmField val unselectedColor: ColorSchemeKeyTokens = headerColor
@JvmField val iconSize: Float = 18.0f

@JvmField val EMPTY_DESCRIPTORS: Array<SerialDescriptor> = arrayOf()
@JvmField val rectangleShape: BasicShapes = BasicShapes(3)
@JvmField val STATE_REG: Symbol = Symbol("STATE_REG", 2)
@JvmField val STATE_COMPLETED: Symbol = Symbol("STATE_COMPLETED", 2)
@JvmField val STATE_CANCELLED: Symbol = Symbol("STATE_CANCELLED", 2)
@JvmField val NO_RESULT: Symbol = Symbol("NO_RESULT", 2)
@JvmField val PARAM_CLAUSE_0: Symbol = Symbol("PARAM_CLAUSE_0", 2)
@JvmField val emptyTimestamps: LongArray = LongArray(0)
@JvmField val sizedBuffer: SizedBuffer = SizedBuffer(1022)
/**
 * Lock object that viewModelScope synchronises on, so looking up and attaching the scope happen as
 * one step.
 */
@JvmField val viewModelScopeLock: LockObject = LockObject(6)

// ============================================================================
// Graphics and view model helpers
// ============================================================================

fun nativePaint(paint: AndroidPaint?): Paint {
    // Only a non-null AndroidPaint reaches the return below, which hands back its wrapped platform
    // Paint; the null branch goes to the argument-exception helper instead.
    if (paint == null) {
        GraphicsChecks.throwIllegalArgumentException(
            "Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received "
                + Reflection.getOrCreateKotlinClass(paint!!.javaClass).qualifiedName()
        )
    }
    return paint!!.internalPaint
}

/**
 * Returns the coroutine scope tied to this ViewModel, creating it on first use. It is stored as a
 * closeable under a fixed key, so closing the ViewModel also closes the scope.
 */
fun viewModelScope(viewModel: ViewModel): CloseableCoroutineScope {
    synchronized(viewModelScopeLock) {
        // Holding the lock across both the lookup and the addCloseable below keeps two threads
        // from each creating a scope and attaching different ones.
        var closeable = viewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as CloseableCoroutineScope?
        if (closeable == null) {
            var context: CoroutineContext = EmptyCoroutineContext
            try {
                // Reading the Main dispatcher throws where no main looper integration exists, for
                // example on a plain JVM. Those two exceptions are swallowed so the scope falls
                // back to an empty context instead of failing.
                context = Dispatchers.Main.immediate
            } catch (e: NotImplementedError) {
            } catch (e: IllegalStateException) {
            }
            // A SupervisorJob keeps one failing child coroutine from cancelling its siblings or
            // the scope itself.
            closeable = CloseableCoroutineScope(context.plus(SupervisorJob()))
            viewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", closeable)
        }
        return closeable
    }
}

fun drawBehind(modifier: Modifier, onDraw: (Any?) -> Any?): Modifier {
    return modifier.then(DrawModifierElement(onDraw))
}

fun graphicsLayer(
    modifier: Modifier,
    scaleX: Float,
    scaleY: Float,
    alpha: Float,
    shadowElevation: Float,
    transformOrigin: Long,
    shape: Shape,
    clip: Boolean,
    ambientShadowColor: Long,
    spotShadowColor: Long,
    defaults: Int
): Modifier {
    // Each bit of defaults replaces one argument with its default: 1 scaleX, 2 scaleY, 4 alpha,
    // 0x20 elevation, 0x400 origin, 0x800 shape, 0x1000 clip, 0x4000 ambient, 0x8000 spot. For
    // example, defaults = 0x803 gives scales of 1.0f and rectangleShape while keeping the given
    // alpha.
    val resolvedScaleX = if ((defaults and 1) != 0) 1.0f else scaleX
    val resolvedScaleY = if ((defaults and 2) != 0) 1.0f else scaleY
    val resolvedAlpha = if ((defaults and 4) != 0) 1.0f else alpha
    val resolvedElevation = if ((defaults and 0x20) != 0) 0.0f else shadowElevation
    val resolvedOrigin = if ((defaults and 0x400) != 0) TransformOrigins.center else transformOrigin
    val resolvedShape = if ((defaults and 0x800) != 0) rectangleShape else shape
    val resolvedClip = if ((defaults and 0x1000) != 0) false else clip
    val resolvedAmbient = if ((defaults and 0x4000) != 0) ShadowDefaults.color else ambientShadowColor
    val resolvedSpot = if ((defaults and 0x8000) != 0) ShadowDefaults.color else spotShadowColor
    val inspectorInfo = NoInspectorInfo.instance
    // The element also receives fixed values for slots this function does not expose, so callers
    // cannot set them through here.
    return modifier.then(
        GraphicsLayerElement(
            resolvedScaleX, resolvedScaleY, resolvedAlpha, 0.0f, 0.0f, resolvedElevation, 0.0f, 0.0f, 0.0f, 8.0f,
            resolvedOrigin, resolvedShape, resolvedClip, resolvedAmbient, resolvedSpot, 0, 3, null, inspectorInfo
        )
    )
}

/**
 * Resolves its own subset of defaults, then pins transform origin to centre, clip to false and
 * both shadow colours to ShadowDefaults.color.
 */
fun graphicsLayerWithShape(
    modifier: Modifier,
    scaleX: Float,
    scaleY: Float,
    alpha: Float,
    shadowElevation: Float,
    shape: Shape,
    defaults: Int
): Modifier {
    val shadowColor = ShadowDefaults.color
    // The final 524288 is 0x80000, which contains none of the bits graphicsLayer tests, so every
    // value computed here is used as given.
    return graphicsLayer(
        modifier,
        if ((defaults and 1) != 0) 1.0f else scaleX,
        if ((defaults and 2) != 0) 1.0f else scaleY,
        if ((defaults and 4) != 0) 1.0f else alpha,
        if ((defaults and 0x20) != 0) 0.0f else shadowElevation,
        TransformOrigins.center,
        if ((defaults and 0x800) != 0) rectangleShape else shape,
        false,
        shadowColor,
        shadowColor,
        524288
    )
}

// ============================================================================
// Attendee helpers
// ============================================================================

fun ignoreUnknownKeys(json: Json, descriptor: SerialDescriptor): Boolean {
    // A global ignoreUnknownKeys setting wins outright. Otherwise the descriptor must carry a
    // JsonIgnoreUnknownKeys annotation, and an empty annotation list gives false.
    if (!json.configuration.ignoreUnknownKeys) {
        val annotations = descriptor.annotations
        if (!annotations.isEmpty()) {
            val iterator = annotations.iterator()
            // Advances until an annotation is JsonIgnoreUnknownKeys, which returns true, or the
            // iterator runs out, which returns false.
            do {
                if (!iterator.hasNext()) {
                    return false
                }
            } while (iterator.next() !is JsonIgnoreUnknownKeys)
            return true
        }
        return false
    }
    return true
}

// ============================================================================
// Coroutine helpers
// ============================================================================

suspend fun invokeSafely(
    collector: ThrowingCollector,
    action: suspend (ThrowingCollector, Throwable?) -> Any?,
    cause: Throwable?
) {
    // Runs the action and rethrows anything it throws. When the new throwable differs from cause,
    // the cause is attached as suppressed so the earlier failure is not lost.
    try {
        action(collector, cause)
    } catch (e: Throwable) {
        // The identity check matters because Throwable.addSuppressed rejects adding an exception
        // to itself.
        if (cause != null && cause !== e) {
            RuntimeSupport.addSuppressed(e, cause)
        }
        throw e
    }
}

/**
 * The visible range is inclusive at both ends: with items 3 to 7 on screen, indexes 3 and 7 return
 * true and 8 returns false.
 */
fun isItemVisible(scope: LazyAnimateScrollScope, index: Int): Boolean {
    val first = scope.firstVisibleItemIndex()
    return index <= scope.lastVisibleItemIndex() && first <= index
}

fun checkEnumKind(json: Json, descriptor: SerialDescriptor) {
    descriptor.kind == SerialKind.ENUM
}

/**
 * NaN means "no padding on this side". Each finite value adds one alignment-line element, and a
 * missing side contributes the empty Modifier companion.
 */
fun paddingFromBaseline(top: Float, bottom: Float): Modifier {
    val topIsNaN = top.isNaN()
    var bottomModifier: Modifier = ModifierCompanion.instance
    val topModifier: Modifier
    if (!topIsNaN) {
        val line = AlignmentLines.firstBaseline
        // The NaN in the after slot keeps this element from adding padding below the last
        // baseline; the bottom element mirrors it with NaN before.
        topModifier = AlignmentLineOffsetElement(line, top, Float.NaN)
    } else {
        topModifier = bottomModifier
    }
    if (!bottom.isNaN()) {
        val line = AlignmentLines.lastBaseline
        bottomModifier = AlignmentLineOffsetElement(line, Float.NaN, bottom)
    }
    return topModifier.then(bottomModifier)
}

/** Parses an iCalendar duration to milliseconds, falling back to one day (all-day) or one hour. */
fun parseDurationMillis(duration: String?, allDay: Boolean): Long {
    // The fallback covers null, empty, unsupported or unparsable input and overflow: 86400000 ms
    // is one day for all-day events, 3600000 ms is one hour otherwise.
    val fallback = if (allDay) 86400000L else 3600000L
    if (duration != null && duration.length != 0) {
        try {
            // Anything with a time part (T) or not starting with P goes to java.time.Duration. For
            // example, P1DT2H gives 93600000 and -PT1H gives -3600000. Pure day or week forms are
            // handled by hand below, since Duration.parse rejects weeks.
            if (!duration.startsWith("P", false) || duration.contains("T", false)) {
                return Duration.parse(duration).toMillis()
            }
            // Only a trailing W or D is recognised. Forms such as P1Y or P2M match neither branch
            // and fall through to the fallback.
            val body = duration.removePrefix("P")
            val weeks = body.endsWith("W", false)
            val defaultCount = 1L
            if (weeks) {
                // A missing or non-numeric count becomes 1. So P2W gives 2 × 604800000 =
                // 1209600000, and a bare PW gives one week.
                val count = body.removeSuffix("W").toLongOrNull(10)
                // multiplyExact throws ArithmeticException on overflow, and the catch below turns
                // that into the fallback instead of a wrapped-around value.
                return Math.multiplyExact(count ?: defaultCount, 604800000L)
            }
            if (body.endsWith("D", false)) {
                val count = body.removeSuffix("D").toLongOrNull(10)
                return Math.multiplyExact(count ?: defaultCount, 86400000L)
            }
        } catch (e: Exception) {
        }
    }
    return fallback
}

fun rememberGuardedSheetState(onHide: () -> Any?, onCancelHide: () -> Any?, composerParam: Composer): SheetState {
    // rememberUpdatedState lets the remembered confirm callback always call the latest lambdas
    // without being rebuilt each time a caller passes a new one.
    val hideState = SnapshotStates.rememberUpdatedState(onHide, composerParam)
    val cancelState = SnapshotStates.rememberUpdatedState(onCancelHide, composerParam)
    val composer = composerParam as ComposerImpl
    // The confirm object is rebuilt only when one of the two state holders changes, or on first
    // composition when the slot holds the empty marker.
    val changed = composer.changed(hideState) or composer.changed(cancelState)
    var confirm = composer.rememberedValue()
    if (changed || confirm === ComposerConstants.empty) {
        confirm = SheetConfirmCallbacks(hideState, cancelState, 9)
        composer.updateRememberedValue(confirm)
    }
    @Suppress("UNCHECKED_CAST")
    return BottomSheets.rememberSheetState(6, 0, composer, confirm as (Any?) -> Any?)
}

/**
 * Math.round rounds halves toward positive infinity (2.5f gives 3, -2.5f gives -2) and clamps
 * values beyond the Int range. NaN is routed to the argument-exception helper instead.
 */
fun roundToInt(value: Float): Int {
    if (!value.isNaN()) {
        return Math.round(value)
    }
    CommonActions.throwIllegalArgument("Cannot round NaN value.")
    return 0
}

/**
 * Same rounding rule for doubles, clamping at the Long range.
 */
fun roundToLong(value: Double): Long {
    if (!value.isNaN()) {
        return Math.round(value)
    }
    CommonActions.throwIllegalArgument("Cannot round NaN value.")
    return 0L
}

fun throwSubtypeNotRegistered(baseClass: ClassReference, serialName: String?): Nothing {
    val scope = "in the polymorphic scope of '" + baseClass.simpleName() + "'"
    val message: String
    // A null serial name means no discriminator was read at all, so the message says so rather
    // than naming a subclass.
    if (serialName == null) {
        message = "Class discriminator was missing and no default serializers were registered $scope."
    } else {
        message = "Serializer for subclass '" + serialName + "' is not found " + scope +
            ".\nCheck if class with serial name '" + serialName +
            "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '" +
            serialName + "' has to be '@Serializable', and the base class '" + baseClass.simpleName() +
            "' has to be sealed and '@Serializable'."
    }
    throw SerializationException(message)
}

suspend fun <V, T> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any?,
    block: suspend (V) -> T
): T {
    // Installs the thread-context elements of newContext on the current thread before the block
    // starts.
    val oldValue = ThreadContextSupport.updateThreadContext(newContext, countOrElement)
    try {
        // Starts the block on the current thread without going through a dispatcher. The wrapper
        // continuation carries newContext, so code inside the block sees it as its context.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(continuation, newContext))
        }
    } finally {
        // If the block suspends, this finally runs as soon as the suspension marker is returned.
        // The thread context is therefore restored on this thread immediately, not when the block
        // later resumes.
        ThreadContextSupport.restoreThreadContext(newContext, oldValue)
    }
}

// ============================================================================
// Account sheets
// ============================================================================

@Suppress("UNCHECKED_CAST")
fun AddAccountSheet(
    serverUrl: String?,
    onDismiss: () -> Unit,
    onConnect: (String, String, String) -> Unit,
    networkStatus: NetworkStatus,
    onRequestLocalNetwork: () -> Unit,
    onShown: () -> Unit,
    composerParam: Composer,
    changed: Int
) {
    var initialUrl = serverUrl
    val composer = composerParam as ComposerImpl
    composer.startRestartGroup(-717652813)
    var dirty: Int
    // Each parameter owns a 3-bit slot in dirty: serverUrl 0x6, onDismiss 0x30, onConnect 0x180,
    // networkStatus 0xc00, onRequestLocalNetwork 0x6000, onShown 0x30000. When the caller left a
    // slot at zero, the composer compares the value and sets the upper bit for "changed" or the
    // lower bit for "same" (for onDismiss, 32 or 16).
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(serverUrl)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onConnect)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // Bit 0x1000 in changed selects an identity comparison of networkStatus instead of an
        // equality comparison.
        val statusChanged = if ((changed and 0x1000) == 0) composer.changed(networkStatus) else composer.changedInstance(networkStatus)
        dirty = dirty or (if (statusChanged) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onRequestLocalNetwork)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onShown)) 131072 else 65536)
    }
    // 0x12493 masks bit 0 plus the "same" bit of all six slots, and 74898 (0x12492) is every slot
    // reading "same" with bit 0 clear. Only in that case may the body be skipped.
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        // A null URL starts the field empty, but the restart lambda below still receives the
        // original serverUrl.
        if (serverUrl == null) {
            initialUrl = ""
        }
        val empty = ComposerConstants.empty
        // Every rememberedValue call reads the next slot in order. Adding, removing or
        // conditionally skipping one of these would shift the slots that later recompositions read
        // back.
        var urlValue = composer.rememberedValue()
        if (urlValue === empty) {
            urlValue = SnapshotStates.mutableStateOf(initialUrl)
            composer.updateRememberedValue(urlValue)
        }
        val url = urlValue as MutableState
        var usernameValue = composer.rememberedValue()
        if (usernameValue === empty) {
            usernameValue = SnapshotStates.mutableStateOf("")
            composer.updateRememberedValue(usernameValue)
        }
        val username = usernameValue as MutableState
        var passwordValue = composer.rememberedValue()
        if (passwordValue === empty) {
            passwordValue = SnapshotStates.mutableStateOf(FieldDefaults.initialValue())
            composer.updateRememberedValue(passwordValue)
        }
        val password = passwordValue as MutableState
        var discoveryValue = composer.rememberedValue()
        if (discoveryValue === empty) {
            discoveryValue = SnapshotStates.mutableStateOf(DiscoveryIdle.instance)
            composer.updateRememberedValue(discoveryValue)
        }
        val discoveryState = discoveryValue as MutableState
        val connectingInputs = arrayOf<Any?>()
        var connectingInit = composer.rememberedValue()
        if (connectingInit === empty) {
            connectingInit = SaveableInits(16)
            composer.updateRememberedValue(connectingInit)
        }
        // rememberSaveable keeps the connecting flag across activity recreation, unlike the plain
        // remembered states above.
        val isConnecting = Saveables.rememberSaveable(connectingInputs, connectingInit as () -> Any?, composer, 48) as MutableState
        var scopeValue = composer.rememberedValue()
        if (scopeValue === empty) {
            scopeValue = Effects.rememberCoroutineScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val defaultCalendarName = StringResources.stringResource(composer, R.string.default_calendar_name)
        val hintInputs = arrayOf<Any?>()
        var hintInit = composer.rememberedValue()
        if (hintInit === empty) {
            hintInit = SaveableInits(17)
            composer.updateRememberedValue(hintInit)
        }
        val lanHintDismissed = Saveables.rememberSaveable(hintInputs, hintInit as () -> Any?, composer, 48) as MutableState
        // True only when the onShown slot reads "changed" (0x20000), which is when the remembered
        // effect block is rebuilt with the new lambda.
        val shownChanged = (dirty and 0x70000) == 131072
        var shownEffect = composer.rememberedValue()
        if (shownChanged || shownEffect === empty) {
            shownEffect = OnShownEffect(onShown, null)
            composer.updateRememberedValue(shownEffect)
        }
        // Unit is passed as the effect key.
        Effects.launchedEffect(composer, shownEffect as (Any?, Any?) -> Any?, Unit)
        val currentUrl = url.value as String
        val discovery = discoveryState.value as DiscoveryState
        val failure: DiscoveryFailed?
        if (discovery is DiscoveryFailed) {
            failure = discovery
        } else {
            failure = null
        }
        // Only a DiscoveryFailed state flagged as a network error can turn the LAN hint on by
        // itself.
        val networkFailure = failure != null && failure.isNetworkError
        val hintDismissed = lanHintDismissed.value as Boolean
        val networkFailureOffLan: Boolean
        if (networkFailure) {
            val isLocal = networkStatus == LocalNetworkStatus.instance
            val isOffline = networkStatus == OfflineStatus.instance
            // A network failure counts toward the hint only when the status is neither the
            // local-network status nor the offline status.
            networkFailureOffLan = !isLocal && !isOffline
        } else {
            networkFailureOffLan = false
        }
        // The hint needs both a LAN host URL or that network failure, and LanHint.shouldShow's
        // verdict for the current status. Once dismissed, it stays hidden whatever else holds.
        val showLanHint = !hintDismissed && LanHint.shouldShow(isLanHost(currentUrl) || networkFailureOffLan, networkStatus)
        val hintState = LanHintState(showLanHint, networkFailureOffLan)
        var discardValue = composer.rememberedValue()
        if (discardValue === empty) {
            discardValue = SnapshotStates.mutableStateOf(false)
            composer.updateRememberedValue(discardValue)
        }
        val showDiscardConfirm = discardValue as MutableState
        var changesValue = composer.rememberedValue()
        if (changesValue === empty) {
            // The derived state captures initialUrl on first composition and is never re-created,
            // so a later serverUrl value does not change what counts as an edit.
            changesValue = DerivedStates.derivedStateOf(FormChecks(initialUrl, url, username, 5))
            composer.updateRememberedValue(changesValue)
        }
        val hasChanges = changesValue as DerivedState
        var hideGuard = composer.rememberedValue()
        if (hideGuard === empty) {
            hideGuard = SheetGuards(hasChanges, showDiscardConfirm, 0)
            composer.updateRememberedValue(hideGuard)
        }
        val onHide = hideGuard as () -> Any?
        var cancelAction = composer.rememberedValue()
        if (cancelAction === empty) {
            cancelAction = StateActions(showDiscardConfirm, 25)
            composer.updateRememberedValue(cancelAction)
        }
        val sheetState = rememberGuardedSheetState(onHide, cancelAction as () -> Any?, composer)
        val sheetModifier = SizeModifiers.fillMaxHeightElement
        // Swipe gestures are off while the form has edits or a connection attempt runs, so the
        // sheet can't be dragged away mid-change.
        val gesturesEnabled = !(hasChanges.value as Boolean) && !(isConnecting.value as Boolean)
        // The dismiss action is rebuilt when the sheet state changes or the onDismiss slot reads
        // "changed" (0x70 masked equals 32).
        val dismissChanged = composer.changed(sheetState) or ((dirty and 0x70) == 32)
        var dismissAction = composer.rememberedValue()
        if (dismissChanged || dismissAction === empty) {
            dismissAction = SheetDismissActions(sheetState, onDismiss, 0)
            composer.updateRememberedValue(dismissAction)
        }
        BottomSheets.modalBottomSheet(
            dismissAction as () -> Any?, sheetModifier, sheetState, 0.0f, gesturesEnabled, null, 0L, 0L, 0L, null, null, null,
            RuntimeSupport.rememberComposableLambda(
                -1762857711,
                AddAccountSheetContent(
                    hintState, onRequestLocalNetwork, lanHintDismissed, coroutineScope, defaultCalendarName, isConnecting,
                    url, discoveryState, username, password, onDismiss, onConnect, showDiscardConfirm
                ),
                composer
            ),
            composer, 48, 3072, 8168
        )
    } else {
        composer.skipToGroupEnd()
    }
    // A scope comes back only when something in the body can trigger recomposition. The restart
    // lambda re-invokes this function with the original arguments and changed flags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = AddAccountSheetRestart(serverUrl, onDismiss, onConnect, networkStatus, onRequestLocalNetwork, onShown, changed)
    }
}

// ============================================================================
// Badges
// ============================================================================

fun Badge(
    modifierParam: Modifier,
    containerColorParam: Long,
    contentColorParam: Long,
    content: ((Any?, Any?, Any?) -> Any?)?,
    composerParam: Composer,
    changed: Int
) {
    var containerColor = containerColorParam
    var contentColor = contentColorParam
    val composer = composerParam as ComposerImpl
    composer.startRestartGroup(1428256508)
    val dirty = changed or 0x96
    val modifier: Modifier
    // 0x493 covers bit 0 and the "same" bits of four slots, and 1170 (0x492) is all of them
    // reading "same".
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.startDefaults()
        val companion = ModifierCompanion.instance
        // Bit 1 of changed with valid defaults means an earlier pass already resolved the
        // defaults, so the given values are kept. Otherwise both colours are read from theme
        // tokens and modifier becomes the Modifier companion, not modifierParam.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            modifier = modifierParam
        } else {
            containerColor = ColorSchemeSupport.colorFromToken(UiSupport.badgeContainerColor, composer)
            contentColor = ColorSchemeSupport.contentColorFor(containerColor, composer)
            modifier = companion
        }
        composer.endDefaults()
        val size: Float
        // With content the badge uses the large size and shape plus a little horizontal padding;
        // without it the badge is a small dot.
        if (content != null) {
            size = UiSupport.largeBadgeSize
        } else {
            size = UiSupport.smallBadgeSize
        }
        val shape: Shape
        if (content != null) {
            // Distinct replace-group keys per branch keep the slots of the large and small paths
            // apart when content switches between null and non-null.
            composer.startReplaceGroup(-1051012910)
            shape = ShapeSupport.shapeFromToken(UiSupport.largeBadgeShape, composer)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1050955529)
            shape = ShapeSupport.shapeFromToken(UiSupport.smallBadgeShape, composer)
            composer.end(false)
        }
        val badgeModifier = Backgrounds.background(SizeModifiers.defaultMinSize(modifier, size, size), containerColor, shape)
            .then(if (content != null) Paddings.padding(companion, 4.0f, 0.0f, 2) else companion)
        val verticalAlignment = LayoutSupport.centerVertically
        val rowPolicy = RowPolicies.rowMeasurePolicy(LayoutAndAnimationSupport.centerArrangement, verticalAlignment, composer, 54)
        val keyHash = ComposeSupport.currentCompositeKeyHash(composer)
        val localMap = composer.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materializeModifier(composer, badgeModifier)
        composer.startReusableNode()
        // A new layout node is created only while inserting; otherwise the existing node is reused
        // and the setters below update it.
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, LayoutSupport.setMeasurePolicy, rowPolicy)
        Updaters.set(composer, LayoutSupport.setCompositionLocalMap, localMap)
        val setKeyHash = LayoutSupport.setCompositeKeyHash
        // The stored key hash is rewritten only on insert or when it differs, which avoids a
        // redundant node update on each recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updaters.set(composer, LayoutSupport.setModifier, materialized)
        if (content != null) {
            composer.startReplaceGroup(1345815094)
            ContentProviders.provideContentColorTextStyle(
                contentColor,
                TypographySupport.textStyleFromToken(UiSupport.badgeLabelFont, composer),
                RuntimeSupport.rememberComposableLambda(541712501, ContentWrappers(content, 0), composer),
                composer,
                384
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(1346141834)
            composer.end(false)
        }
        // Closes the node group opened by startReusableNode.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
        modifier = modifierParam
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = BadgeRestart(modifier, containerColor, contentColor, content, changed)
    }
}

fun BadgedBox(
    badge: ComposableLambdaImpl,
    modifierParam: Modifier,
    content: ComposableLambdaImpl,
    composerParam: Composer,
    changed: Int
) {
    val childChanged = 54
    val composer = composerParam as ComposerImpl
    composer.startRestartGroup(-1693825945)
    val dirty = changed or 0x30
    val modifier: Modifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // The measure policy is remembered once and never rebuilt, since it takes no inputs from
        // this call.
        var policyValue = composer.rememberedValue()
        if (policyValue === ComposerConstants.empty) {
            policyValue = BadgedBoxPolicies.measurePolicy
            composer.updateRememberedValue(policyValue)
        }
        val measurePolicy = policyValue as MeasurePolicy
        val keyHash = ComposeSupport.currentCompositeKeyHash(composer)
        val localMap = composer.currentCompositionLocalMap
        val companion = ModifierCompanion.instance
        val materialized = ModifierMaterializer.materializeModifier(composer, companion)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = NodeFactories.layoutNode
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setPolicy = LayoutSupport.setMeasurePolicy
        Updaters.set(composer, setPolicy, measurePolicy)
        val setLocalMap = LayoutSupport.setCompositionLocalMap
        Updaters.set(composer, setLocalMap, localMap)
        val setKeyHash = LayoutSupport.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = LayoutSupport.setModifier
        Updaters.set(composer, setModifier, materialized)

        // The two child boxes are tagged "anchor" and "badge" and emitted in that order: the
        // anchor content first, the badge second.
        val anchorModifier = LayoutIds.layoutId(companion, "anchor")
        val anchorPolicy = BoxPolicies.boxMeasurePolicy(LayoutSupport.topStart, false)
        val anchorKeyHash = ComposeSupport.currentCompositeKeyHash(composer)
        val anchorLocalMap = composer.currentCompositionLocalMap
        val anchorMaterialized = ModifierMaterializer.materializeModifier(composer, anchorModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, setPolicy, anchorPolicy)
        Updaters.set(composer, setLocalMap, anchorLocalMap)
        if (composer.inserting || composer.rememberedValue() != anchorKeyHash) {
            NodeUpdates.updateCompositeKeyHash(anchorKeyHash, composer, anchorKeyHash, setKeyHash)
        }
        Updaters.set(composer, setModifier, anchorMaterialized)
        val boxScope = BoxScopeInstance.instance
        content.invoke(boxScope, composer, childChanged)
        // Closes the anchor node; the badge node is closed at its own end(true) and the outer node
        // by the third one.
        composer.end(true)

        val badgeModifier = LayoutIds.layoutId(companion, "badge")
        val badgePolicy = BoxPolicies.boxMeasurePolicy(LayoutSupport.topEnd, false)
        val badgeKeyHash = ComposeSupport.currentCompositeKeyHash(composer)
        val badgeLocalMap = composer.currentCompositionLocalMap
        val badgeMaterialized = ModifierMaterializer.materializeModifier(composer, badgeModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, setPolicy, badgePolicy)
        Updaters.set(composer, setLocalMap, badgeLocalMap)
        if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
            NodeUpdates.updateCompositeKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
        }
        Updaters.set(composer, setModifier, badgeMaterialized)
        badge.invoke(boxScope, composer, childChanged)
        composer.end(true)
        composer.end(true)
        // On an executed pass the restart lambda is given the Modifier companion rather than
        // modifierParam.
        modifier = companion
    } else {
        composer.skipToGroupEnd()
        modifier = modifierParam
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RestartLambdas(badge, modifier, content, changed, 9)
    }
}

@Suppress("UNCHECKED_CAST")
fun EditAccountSheet(
    account: EditableAccount,
    onSave: (String, String, String) -> Unit,
    onDismiss: () -> Unit,
    composerParam: Composer,
    changed: Int
) {
    val composer = composerParam as ComposerImpl
    composer.startRestartGroup(840500981)
    // Slots here are account 0x6, onSave 0x30 and onDismiss 0x380. Body execution is gated on the
    // first two and bit 0 through the 0x93 mask.
    val dirty = changed or (if (composer.changed(account)) 4 else 2) or
        (if (composer.changedInstance(onSave)) 32 else 16) or
        (if (composer.changedInstance(onDismiss)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val empty = ComposerConstants.empty
        var urlValue = composer.rememberedValue()
        if (urlValue === empty) {
            // The fields are seeded from account only on first composition. Passing a different
            // account later does not reset them, because each slot is remembered only when empty.
            urlValue = SnapshotStates.mutableStateOf(account.url)
            composer.updateRememberedValue(urlValue)
        }
        val url = urlValue as MutableState
        var labelValue = composer.rememberedValue()
        if (labelValue === empty) {
            labelValue = SnapshotStates.mutableStateOf(account.label)
            composer.updateRememberedValue(labelValue)
        }
        val label = labelValue as MutableState
        var optionValue = composer.rememberedValue()
        if (optionValue === empty) {
            optionValue = SnapshotStates.mutableStateOf(account.option)
            composer.updateRememberedValue(optionValue)
        }
        val option = optionValue as MutableState
        var flagValue = composer.rememberedValue()
        if (flagValue === empty) {
            flagValue = SnapshotStates.mutableStateOf(false)
            composer.updateRememberedValue(flagValue)
        }
        val expanded = flagValue as MutableState
        val savingInputs = arrayOf<Any?>()
        var savingInit = composer.rememberedValue()
        if (savingInit === empty) {
            savingInit = SaveableInits(15)
            composer.updateRememberedValue(savingInit)
        }
        val isSaving = Saveables.rememberSaveable(savingInputs, savingInit as () -> Any?, composer, 48) as MutableState
        var discardValue = composer.rememberedValue()
        if (discardValue === empty) {
            discardValue = SnapshotStates.mutableStateOf(false)
            composer.updateRememberedValue(discardValue)
        }
        val showDiscardConfirm = discardValue as MutableState
        var changesValue = composer.rememberedValue()
        if (changesValue === empty) {
            // Edits are judged against the account captured when this derived state was first
            // created.
            changesValue = DerivedStates.derivedStateOf(EditFormChecks(account, url, label, option, 13))
            composer.updateRememberedValue(changesValue)
        }
        val hasChanges = changesValue as DerivedState
        var hideGuard = composer.rememberedValue()
        if (hideGuard === empty) {
            // The guard gets the change flag and the discard-dialog flag, so hiding the sheet with
            // edits present can go through the discard confirmation.
            hideGuard = SheetGuards(hasChanges, showDiscardConfirm, 1)
            composer.updateRememberedValue(hideGuard)
        }
        val onHide = hideGuard as () -> Any?
        var cancelAction = composer.rememberedValue()
        if (cancelAction === empty) {
            cancelAction = StateActions(showDiscardConfirm, 27)
            composer.updateRememberedValue(cancelAction)
        }
        val sheetState = rememberGuardedSheetState(onHide, cancelAction as () -> Any?, composer)
        val sheetModifier = SizeModifiers.fillMaxHeightElement
        val gesturesEnabled = !(hasChanges.value as Boolean) && !(isSaving.value as Boolean)
        // The dismiss action is rebuilt when sheetState changes or the onDismiss slot reads
        // "changed" (0x380 masked equals 256).
        val dismissChanged = composer.changed(sheetState) or ((dirty and 0x380) == 256)
        var dismissAction = composer.rememberedValue()
        if (dismissChanged || dismissAction === empty) {
            dismissAction = SheetDismissActions(sheetState, onDismiss, 1)
            composer.updateRememberedValue(dismissAction)
        }
        BottomSheets.modalBottomSheet(
            dismissAction as () -> Any?, sheetModifier, sheetState, 0.0f, gesturesEnabled, null, 0L, 0L, 0L, null, null, null,
            RuntimeSupport.rememberComposableLambda(
                -578180521,
                EditAccountSheetContent(isSaving, url, label, expanded, option, onDismiss, onSave, showDiscardConfirm),
                composer
            ),
            composer, 48, 3072, 8168
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = EditAccountSheetRestart(account, onSave, onDismiss, changed, 0)
    }
}

// ============================================================================
// Discovery status
// ============================================================================

fun DiscoveryStatus(state: DiscoveryState, showLanHint: Boolean, composerParam: Composer, changed: Int) {
    val setModifier = LayoutSupport.setModifier
    val setKeyHash = LayoutSupport.setCompositeKeyHash
    val setLocalMap = LayoutSupport.setCompositionLocalMap
    val setPolicy = LayoutSupport.setMeasurePolicy
    val centerVertically = LayoutSupport.centerVertically
    val composer = composerParam as ComposerImpl
    composer.startRestartGroup(-1617329205)
    // 0x13 covers bit 0 and the "same" bits of the two slots; 18 means both read "same", so the
    // body may be skipped.
    val dirty = (if (composer.changed(state)) 4 else 2) or changed or (if (composer.changed(showLanHint)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Three outcomes: a found state shows a success row with the event count, a failed state
        // shows an error row, and any other state emits an empty group with no UI.
        val found = state is DiscoveryFound
        val companion = ModifierCompanion.instance
        val nodeFactory = NodeFactories.layoutNode
        if (found) {
            composer.startReplaceGroup(-911014622)
            val rowPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(4.0f, true, CommonActions(2)), centerVertically, composer, 54)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materializeModifier(composer, companion)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, setPolicy, rowPolicy)
            Updaters.set(composer, setLocalMap, localMap)
            // These rows write the key hash unconditionally and then finish it, unlike Badge,
            // which compares against the stored value first.
            Updaters.set(composer, setKeyHash, keyHash)
            Updaters.finishCompositeKeyHash(composer)
            Updaters.set(composer, setModifier, materialized)
            val icon = ComposeSupport.checkCircleIcon()
            val tint = StatusColors.success(composer)
            IconComposables.icon(icon, null, SizeModifiers.size(companion, 16.0f), tint, composer, 432, 0)
            val text = StringResources.stringResource(
                R.string.label_found_events,
                arrayOf<Any?>((state as DiscoveryFound).eventCount),
                composer
            )
            val style = (composer.consume(TypographySupport.LocalTypography) as Typography).bodyMedium
            TextComposables.text(
                text, null, StatusColors.success(composer), null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                style, composer, 0, 0, 131066
            )
            composer.end(true)
            composer.end(false)
        } else if (state is DiscoveryFailed) {
            composer.startReplaceGroup(-910312968)
            val rowPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(4.0f, true, CommonActions(2)), centerVertically, composer, 54)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materializeModifier(composer, companion)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, setPolicy, rowPolicy)
            Updaters.set(composer, setLocalMap, localMap)
            Updaters.set(composer, setKeyHash, keyHash)
            Updaters.finishCompositeKeyHash(composer)
            Updaters.set(composer, setModifier, materialized)
            val icon = LanHint.errorIcon()
            val colorSchemeLocal = ColorSchemeSupport.LocalColorScheme
            val errorColor = (composer.consume(colorSchemeLocal) as ColorScheme).error
            IconComposables.icon(icon, null, SizeModifiers.size(companion, 16.0f), errorColor, composer, 432, 0)
            // The base message comes from the error. With showLanHint it becomes the argument of
            // the LAN-hint format string, so the original text is still shown inside it.
            var message = ErrorMessages.describe(state.error, composer)
            if (showLanHint) {
                composer.startReplaceGroup(1200192102)
                message = StringResources.stringResource(R.string.caldav_error_with_lan_hint, arrayOf<Any?>(message), composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1200303547)
                composer.end(false)
            }
            val style = (composer.consume(TypographySupport.LocalTypography) as Typography).bodyMedium
            TextComposables.text(
                message, null, (composer.consume(colorSchemeLocal) as ColorScheme).error, null, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066
            )
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-909466699)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = DiscoveryStatusRestart(state, showLanHint, changed, 6)
    }
}

// ============================================================================
// Dividers
// ============================================================================

fun HorizontalDivider(
    modifierParam: Modifier,
    thicknessParam: Float,
    colorParam: Long,
    composerParam: Composer,
    changed: Int,
    defaults: Int
) {
    var modifier = modifierParam
    var thickness = thicknessParam
    var color = colorParam
    val composer = composerParam as ComposerImpl
    composer.startRestartGroup(75144485)
    // Bits of defaults: 1 modifier, 2 thickness, 4 colour. A defaulted parameter marks its slot as
    // already settled (6 or 0x30) so the composer does not compare it.
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val thicknessDefault = defaults and 2
    if (thicknessDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(thickness)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // A defaulted colour is never compared and gets the "same" bit 128. Its slot is cleared
        // later once the themed colour is known.
        dirty = dirty or (if ((defaults and 4) == 0 && composer.changed(color)) 256 else 128)
    }
    val resultModifier: Modifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        composer.startDefaults()
        // On the path that keeps earlier defaults, a defaulted colour still has its slot cleared,
        // so the redraw check below compares it again.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else {
            if (modifierDefault != 0) {
                modifier = ModifierCompanion.instance
            }
            if (thicknessDefault != 0) {
                thickness = DividerDefaults.thickness
            }
            if ((defaults and 4) != 0) {
                color = ColorSchemeSupport.colorFromToken(UiSupport.dividerColor, composer)
                // Clearing the colour slot makes the redraw check treat the themed colour as
                // unknown, so it asks the composer whether the colour changed.
                dirty = dirty and 0x380.inv()
            }
        }
        composer.endDefaults()
        val lineModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), thickness)
        // Rebuild when the thickness slot reads "changed", or when the colour slot reads "changed"
        // (256). If the slot is cleared (0 xor 0x180 = 384 > 256), the composer compares the
        // colour; for "same" (128 xor 0x180 = 256) no comparison runs.
        val drawChanged = ((dirty and 0x70) == 32) or
            !((((dirty and 0x380) xor 0x180) <= 256 || !composer.changed(color)) && (dirty and 0x180) != 256)
        var drawer = composer.rememberedValue()
        if (drawChanged || drawer === ComposerConstants.empty) {
            // The drawer captures thickness and colour, so it must be rebuilt whenever either
            // changes or the line would draw stale values.
            drawer = DividerDrawers(thickness, color, 0)
            composer.updateRememberedValue(drawer)
        }
        @Suppress("UNCHECKED_CAST")
        CanvasComposables.canvas(lineModifier, drawer as (Any?) -> Any?, composer, 0)
        resultModifier = modifier
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = HorizontalDividerRestart(resultModifier, thickness, color, changed, defaults)
    }
}

fun androidPaint(): AndroidPaint {
    return AndroidPaint(Paint(7))
}

// ============================================================================
// Sync interval picker
// ============================================================================

@Suppress("UNCHECKED_CAST")
fun SyncIntervalPicker(
    selectedInterval: Int,
    expanded: Boolean,
    onToggle: () -> Unit,
    onSelect: (Int) -> Unit,
    composerParam: Composer,
    changed: Int
) {
    val composer = composerParam as ComposerImpl
    composer.startRestartGroup(-950997758)
    // Slots are selectedInterval 0x6, expanded 0x30 and onToggle 0x380.
    val dirty = changed or (if (composer.changed(selectedInterval)) 4 else 2) or
        (if (composer.changed(expanded)) 32 else 16) or
        (if (composer.changedInstance(onToggle)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // Resources come from the composition's local Context and are shared by the current label
        // and the option list.
        val resources: Resources = (composer.consume(AndroidLocals.localContext) as Context).resources
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutAndAnimationSupport.topArrangement, LayoutSupport.start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val companion = ModifierCompanion.instance
        val materialized = ModifierMaterializer.materializeModifier(composer, companion)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, LayoutSupport.setMeasurePolicy, columnPolicy)
        Updaters.set(composer, LayoutSupport.setCompositionLocalMap, localMap)
        val boxedKeyHash: Int? = keyHash
        Updaters.set(composer, LayoutSupport.setCompositeKeyHash, boxedKeyHash)
        Updaters.finishCompositeKeyHash(composer)
        Updaters.set(composer, LayoutSupport.setModifier, materialized)
        TextComposables.text(
            StringResources.stringResource(composer, R.string.label_sync_interval), null, 0L, null, 0L, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, (composer.consume(TypographySupport.LocalTypography) as Typography).bodyMedium,
            composer, 0, 0, 131070
        )
        Spacers.spacer(composer, SizeModifiers.height(companion, 8.0f))
        val label = SyncIntervals.label(resources, selectedInterval)
        val fieldModifier = SizeModifiers.fillMaxWidth(companion, 1.0f)
        // The click action is rebuilt only when the onToggle slot reads "changed", so the surface
        // keeps a stable lambda otherwise.
        val toggleChanged = (dirty and 0x380) == 256
        var toggleAction = composer.rememberedValue()
        if (toggleChanged || toggleAction === ComposerConstants.empty) {
            toggleAction = ClickActions(onToggle, 10)
            composer.updateRememberedValue(toggleAction)
        }
        SurfaceComposables.surface(
            UiSupport.clickable(fieldModifier, false, null, null, toggleAction as () -> Any?, 15),
            (composer.consume(ShapeSupport.LocalShapes) as Shapes).small,
            (composer.consume(ColorSchemeSupport.LocalColorScheme) as ColorScheme).surfaceVariant,
            0L, 0.0f, 0.0f, null,
            RuntimeSupport.rememberComposableLambda(1864307411, IntervalFieldContent(label, expanded), composer),
            composer, 12582912, 120
        )
        // The option list slides open and closed vertically inside the column, driven only by
        // expanded.
        val enter = Transitions.expandVertically(null, 15)
        val exit = Transitions.shrinkVertically(null, 15)
        val options = RuntimeSupport.rememberComposableLambda(-296856112, IntervalOptions(selectedInterval, onSelect, resources), composer)
        AnimatedVisibilities.animatedVisibility(
            ColumnScopeInstance.instance, expanded, null, enter, exit, null, options, composer,
            0x186c06 or (dirty and 0x70), 18
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SyncIntervalPickerRestart(selectedInterval, expanded, onToggle, onSelect, changed)
    }
}

fun VerticalDivider(modifier: Modifier, thickness: Float, color: Long, composerParam: Composer, changed: Int) {
    val composer = composerParam as ComposerImpl
    composer.startRestartGroup(-1534852205)
    // Slots here are modifier 0x6 and colour 0x380.
    val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changed(color)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        // Fills the available height first, then fixes the width to thickness, giving a vertical
        // line.
        val lineModifier = SizeModifiers.width(modifier.then(SizeModifiers.fillMaxHeightElement), thickness)
        // Same rule as HorizontalDivider: a "changed" slot forces a rebuild, an uncertain slot
        // asks the composer, and a "same" slot skips the comparison.
        val colorChanged = ((dirty and 0x380) xor 0x180) > 256 && composer.changed(color) || (dirty and 0x180) == 256
        var drawer = composer.rememberedValue()
        if (colorChanged || drawer === ComposerConstants.empty) {
            drawer = DividerDrawers(thickness, color, 1)
            composer.updateRememberedValue(drawer)
        }
        @Suppress("UNCHECKED_CAST")
        CanvasComposables.canvas(lineModifier, drawer as (Any?) -> Any?, composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = VerticalDividerRestart(modifier, thickness, color, changed)
    }
}

// ============================================================================
// Lazy scrolling
// ============================================================================

suspend fun animateScrollToItem(
    scope: LazyAnimateScrollScope,
    index: Int,
    scrollOffset: Int,
    numOfItemsForTeleport: Int,
    density: Density
) {
    try {
        // Negative indexes go to the argument-exception helper before any scrolling starts.
        if (!(index >= 0.0f)) {
            ScrollChecks.throwIllegalArgumentException("Index should be non-negative")
        }
        // Step lengths are converted to pixels through density: 2500 is the full step, 1500 is
        // handed to the step callback, and 50 is the minimum step near the target.
        val targetDistancePx = density.toPx(2500.0f)
        val boundDistancePx = density.toPx(1500.0f)
        val minDistancePx = density.toPx(50.0f)
        val loop = Ref.BooleanRef()
        loop.element = true
        val animation = Ref.ObjectRef<AnimationState>()
        animation.element = LayoutAndAnimationSupport.animationState(0.0f)
        // An already visible target skips the stepping loop. The exception carries its distance
        // straight to the catch block, which finishes with one precise animation.
        if (isItemVisible(scope, index)) {
            val distance = scope.distanceTo(index)
            throw ItemFoundInScroll(distance, animation.element)
        }
        // The direction is fixed once from the first visible index and is not re-evaluated between
        // rounds.
        val forward = index > scope.firstVisibleItemIndex()
        val loops = Ref.IntRef()
        loops.element = 1
        while (true) {
            // Nothing in this function clears loop. It is passed by reference so the step callback
            // can end the rounds.
            if (!loop.element) {
                break
            }
            val itemCount = when (scope.kind) {
                0 -> (scope.state as ListScrollState).layoutInfo().totalItemsCount
                else -> (scope.state as PagerScrollState).itemCount()
            }
            // An empty list or pager stops scrolling instead of animating toward an index that
            // cannot exist.
            if (itemCount <= 0) {
                break
            }
            val expectedDistance = scope.distanceTo(index) + scrollOffset
            var target: Float
            // Far targets move a full step in the chosen direction; near ones move the remaining
            // distance but at least the minimum. At density 1, an expected distance of 800 forward
            // gives 800, and 30 backward gives -50.
            if (!(Math.abs(expectedDistance) < targetDistancePx)) {
                target = if (forward) targetDistancePx else -targetDistancePx
            } else {
                target = Math.max(Math.abs(expectedDistance.toFloat()), minDistancePx)
                if (!forward) {
                    target = -target
                }
            }
            // Each round restarts from 0.0f as its starting value. When the previous round left a
            // non-zero velocity, the animation runs as a continuation of it.
            val restarted = LayoutAndAnimationSupport.copy(animation.element, 0.0f)
            animation.element = restarted
            val previousValue = Ref.FloatRef()
            val sequential = !((animation.element.velocity() as Number).toFloat() == 0.0f)
            // The callback receives the loop flag and round counter by reference, plus the bound
            // distance and teleport threshold, so it can end, jump or redirect scrolling between
            // frames.
            val step = ScrollStepCallback(
                scope, index, target, previousValue, loop, forward, boundDistancePx, loops,
                numOfItemsForTeleport, scrollOffset, animation
            )
            UiSupport.animateTo(restarted, target, sequentialAnimation = sequential, block = step)
            loops.element++
        }
    } catch (found: ItemFoundInScroll) {
        // Animates the remaining offset from the last animation's state, then snaps to the exact
        // item and offset so any leftover rounding does not leave the list slightly off.
        val animation = LayoutAndAnimationSupport.copy(found.previousAnimation(), 0.0f)
        val target = (found.itemOffset() + scrollOffset).toFloat()
        val previousValue = Ref.FloatRef()
        val stopped = (animation.velocity() as Number).toFloat() == 0.0f
        val step = AnimationStepCallbacks(target, previousValue, scope, 2)
        UiSupport.animateTo(animation, target, sequentialAnimation = !stopped, block = step)
        scope.snapToItem(index, scrollOffset)
    }
}

fun isPastTarget(forward: Boolean, scope: LazyAnimateScrollScope, index: Int, offset: Int): Boolean {
    // Moving forward, the list is past the target when the first visible item is beyond index, or
    // is index with a larger scroll offset. Moving back, the comparisons flip. For example,
    // forward to (10, 0) with the first visible item at (10, 5) returns true.
    if (if (forward) {
            scope.firstVisibleItemIndex() > index ||
                scope.firstVisibleItemIndex() == index && scope.firstVisibleItemScrollOffset() > offset
        } else {
            scope.firstVisibleItemIndex() < index ||
                scope.firstVisibleItemIndex() == index && scope.firstVisibleItemScrollOffset() < offset
        }
    ) {
        return true
    }
    return false
}

// ============================================================================
// Binary search
// ============================================================================

/** Returns the index of [value] in the first [size] entries, or the inverted insertion point. */
fun binarySearch(size: Int, value: Int, array: IntArray): Int {
    // The first size entries must be sorted ascending. With duplicates, any matching index may
    // come back.
    var high = size - 1
    var low = 0
    while (low <= high) {
        // An unsigned shift keeps the midpoint correct even when low + high overflows Int.
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (midValue < value) {
            low = mid + 1
            continue
        }
        // Reaching here with midValue <= value means the two are equal.
        if (midValue <= value) {
            return mid
        }
        high = mid - 1
    }
    // Not found returns -(insertion point + 1), which is always negative. For [2, 5, 9] and 6 the
    // insertion point is 2, so the result is -3; size 0 gives -1.
    return low.inv()
}

/** Returns the index of [value] in the first [size] entries, or the inverted insertion point. */
fun binarySearch(array: LongArray, size: Int, value: Long): Int {
    // Same algorithm for longs; the array comes first in the parameter list here, unlike the Int
    // version.
    var high = size - 1
    var low = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (midValue < value) {
            low = mid + 1
            continue
        }
        if (midValue <= value) {
            return mid
        }
        high = mid - 1
    }
    return low.inv()
}

// ============================================================================
// Calendar provider values
// ============================================================================

fun newAttendeeValues(attendee: Attendee): ContentValues {
    val one = 1
    val values = ContentValues()
    val name = attendee.name
    // A null name leaves the column out of the values entirely, while the email is put even when
    // null.
    if (name != null) {
        values.put("attendeeName", name)
    }
    values.put("attendeeEmail", attendee.email)
    values.put("attendeeRelationship", one)
    values.put("attendeeType", one)
    values.put("attendeeStatus", 0)
    return values
}

// ============================================================================
// Serialization helpers
// ============================================================================

fun elementNames(descriptor: SerialDescriptor): Set<String> {
    // Descriptors that already cache their names return that set directly; otherwise a set is
    // built from every element index.
    if (descriptor is CachedNames) {
        return descriptor.serialNames()
    }
    // Presized to the element count. Duplicate element names collapse, so the set can be smaller
    // than the count.
    val set = HashSet<String>(descriptor.elementsCount())
    val count = descriptor.elementsCount()
    for (i in 0 until count) {
        set.add(descriptor.getElementName(i))
    }
    return set
}

fun withWrapped(chain: ElementChain, source: ElementSource): ElementChain {
    return chain.with(ElementWrapper(source))
}

fun toDescriptorArray(list: List<SerialDescriptor>?): Array<SerialDescriptor> {
    var nonEmpty = list
    // Null and empty lists both return the one shared zero-length array rather than allocating a
    // new one.
    if (nonEmpty == null || nonEmpty.isEmpty()) {
        nonEmpty = null
    }
    if (nonEmpty != null) {
        return nonEmpty.toTypedArray()
    }
    return EMPTY_DESCRIPTORS
}

fun normalizedEmailOf(attendee: Attendee): String? {
    var email = attendee.email
    if (email != null) {
        // A blank address is treated like a missing one and gives null without calling
        // normalizeEmail.
        if (email.isBlank()) {
            email = null
        }
        if (email != null) {
            return normalizeEmail(email)
        }
    }
    return null
}

/** Last millisecond of a yyyyMMdd date in the system time zone. */
fun endOfDayMillis(date: Int): Long {
    // The int is split as year = date / 10000, month = date % 10000 / 100, day = date % 100.
    // LocalDate.of throws DateTimeException when month or day is out of range. Epoch milliseconds
    // truncate, so the result is the last millisecond of that local day.
    return LocalDate.of(date / 10000, date % 10000 / 100, date % 100).atTime(23, 59, 59, 999000000)
        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
}

/** Start of a yyyyMMdd date in the system time zone. */
fun startOfDayMillis(date: Int): Long {
    // atStartOfDay with a zone picks the first valid local time when midnight falls in a
    // daylight-saving gap, so the result is always the day's earliest instant.
    return LocalDate.of(date / 10000, date % 10000 / 100, date % 100).atStartOfDay(ZoneId.systemDefault()).toInstant()
        .toEpochMilli()
}

@Suppress("UNCHECKED_CAST")
fun jsonNameIndex(descriptor: SerialDescriptor, json: Json, name: String): Int {
    checkEnumKind(json, descriptor)
    val index = descriptor.getElementIndex(name)
    // -3 is the "no element" result, which jsonNameIndexOrThrow treats as missing. A direct hit,
    // or alternative names being disabled, returns at once without touching the cache.
    if (index != -3 || !json.configuration.useAlternativeNames) {
        return index
    }
    // The cache is two levels deep: descriptor → (jsonNamesKey → name-to-index map). The factory
    // builds the inner table once per descriptor for this Json instance.
    val cache = json.schemaCache
    val factory = DescriptorFactories(descriptor, json, 26)
    val map = cache.map as ConcurrentHashMap<Any, Any>
    val perDescriptor = map[descriptor] as Map<Any?, Any?>?
    val key = jsonNamesKey
    var names: Any? = null
    val cached: Any?
    if (perDescriptor != null) {
        cached = perDescriptor[key]
    } else {
        cached = null
    }
    if (cached != null) {
        names = cached
    }
    if (names == null) {
        names = factory.invoke()
        var entry: Any? = map[descriptor]
        if (entry == null) {
            // A small concurrent map is created for a descriptor seen for the first time and holds
            // the alternative-name table under jsonNamesKey.
            entry = ConcurrentHashMap<Any, Any>(2)
            map[descriptor] = entry
        }
        (entry as MutableMap<Any?, Any?>).put(key, names)
    }
    // The table maps each alternative name to its element index. A name it does not contain also
    // gives -3.
    val found = (names as Map<Any?, Any?>)[name] as Int?
    if (found != null) {
        return found
    }
    return -3
}

fun jsonNameIndexOrThrow(descriptor: SerialDescriptor, json: Json, name: String, suffix: String): Int {
    val index = jsonNameIndex(descriptor, json, name)
    if (index == -3) {
        // The suffix is appended verbatim after the quoted name, so callers supply their own
        // leading space or punctuation.
        throw SerializationException(descriptor.serialName() + " does not contain element with name '" + name + "'" + suffix)
    }
    return index
}
