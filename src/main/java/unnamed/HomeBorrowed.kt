package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

/*
 * Library names (Compose foundation/material3/animation, lifecycle's view-model access) that the
 * home body (HomeScreenContent.kt) calls in its decompiled form, the composer passed by hand: each
 * a hand-on to the real member. A call in compiled form runs the real composable through a
 * composable lambda (Kotlin cannot pass a composer to a @Composable function, see
 * CalendarCheckboxRow); a set bit of a defaults mask takes the library's default.
 */

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, content: @Composable () -> Unit) =
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)

/**
 * A content lambda as the real composable takes it. The code's lambdas (ContentLambda5) implement
 * every arity, and Kotlin's checked cast to a function type reads only the first; the cast is left
 * to the JVM.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> asContent(block: Any): T = block as T

/** The scaffold's inner padding. */
typealias InnerPadding = PaddingValues

/** Modifier.padding(paddingValues) */
fun PaddingModifiers.padding(m: Any?, values: PaddingValues): ModifierBridge = ModifierBridge.of(m.toModifier().padding(values))

/** foundation-layout's Arrangement under the code's name. */
object Arrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
}

/** ColumnScope's Modifier.weight(1f, fill): the height the column's other children leave. */
fun ColumnScope.fillRemaining(m: Any?, fill: Boolean): Modifier = with(this) { m.toModifier().weight(1f, fill) }

/** BoxScope's Modifier.align(alignment) */
fun BoxScope.align(m: Any?, alignment: Alignment): Modifier = with(this) { m.toModifier().align(alignment) }

/** AnimatedVisibility in a column: ColumnScope.AnimatedVisibility(visible, modifier, enter, exit, label, content). */
object Visibility {
    fun animated(
        scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: androidx.compose.animation.EnterTransition?,
        exit: androidx.compose.animation.ExitTransition?, label: String?, content: Any, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int,
    ) = compose(composer) {
        val body: @Composable AnimatedVisibilityScope.() -> Unit = asContent(content)
        with(scope) {
            when {
                // The code passes no enter, exit nor label: the library's defaults (fade and expand/shrink).
                mask and 0x1c == 0x1c -> AnimatedVisibility(visible, modifier ?: Modifier, content = body)
                else -> AnimatedVisibility(visible, modifier ?: Modifier, enter!!, exit!!, label ?: "AnimatedVisibility", content = body)
            }
        }
    }
}

/** material3's pull-to-refresh state, kept across configuration changes by [saver]. */
@OptIn(ExperimentalMaterial3Api::class)
class RefreshState private constructor(real: PullToRefreshState) : PullToRefreshState by real {
    constructor() : this(PullToRefreshState())

    companion object {
        /** Nothing to keep: a new state starts at rest, as after a finished pull. */
        @JvmField val saver: Saver<RefreshState, Boolean> = Saver(save = { true }, restore = { RefreshState() })
    }
}

/** material3's PullToRefreshDefaults. */
@OptIn(ExperimentalMaterial3Api::class)
class RefreshDefaults private constructor() {
    /** PullToRefreshDefaults.Indicator(state, isRefreshing, modifier, containerColor, color, maxDistance); 0 takes the default. */
    fun indicator(
        state: RefreshState, isRefreshing: Boolean, modifier: Modifier, containerColor: Long, color: Long,
        maxDistance: Float, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = compose(composer) {
        PullToRefreshDefaults.Indicator(
            state, isRefreshing, modifier,
            containerColor = if (containerColor == 0L) PullToRefreshDefaults.indicatorContainerColor else Color(containerColor.toULong()),
            color = if (color == 0L) PullToRefreshDefaults.indicatorColor else Color(color.toULong()),
            maxDistance = if (maxDistance == 0f) PullToRefreshDefaults.PositionalThreshold else maxDistance.dp,
        )
    }

    companion object {
        @JvmField val instance = RefreshDefaults()
        val threshold: Dp = PullToRefreshDefaults.PositionalThreshold
    }
}

/** Modifier.pullToRefresh(isRefreshing, state, enabled, threshold, onRefresh) */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("FunctionName")
fun RefreshModifierElement(isRefreshing: Boolean, onRefresh: Function0<*>, enabled: Boolean, state: RefreshState, threshold: Dp): Modifier =
    Modifier.pullToRefresh(isRefreshing, state, enabled, threshold) { onRefresh.invoke() }

/** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize); the code passes every default (mask 63). */
object ProgressIndicator {
    fun circular(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int,
    ) = compose(composer) {
        if (mask and 0x3e == 0x3e) CircularProgressIndicator(if (mask and 1 != 0) Modifier else modifier ?: Modifier)
        else CircularProgressIndicator(
            modifier ?: Modifier, Color(color.toULong()), strokeWidth.dp, Color(trackColor.toULong()),
            androidx.compose.ui.graphics.StrokeCap.Butt, gapSize.dp,
        )
    }
}

/** BackHandler(enabled, onBack); bit 1 of the mask leaves enabled at true. */
object BackHandling {
    fun handleBack(enabled: Boolean, onBack: Function0<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int) =
        compose(composer) { BackHandler(if (mask and 1 != 0) true else enabled) { onBack.invoke() } }
}

/** LocalViewModelStoreOwner.current */
object ViewModelOwners {
    fun current(composer: Composer): ViewModelStoreOwner? {
        var owner: ViewModelStoreOwner? = null
        compose(composer) { owner = LocalViewModelStoreOwner.current }
        return owner
    }
}

/** The factory viewModel() uses: the owner's default one. */
object ViewModelFactories {
    fun remember(factory: ViewModelProvider.Factory, @Suppress("UNUSED_PARAMETER") composer: Composer): ViewModelProvider.Factory = factory
}

/** viewModel(modelClass, owner, factory, extras): the owner's model of that class. */
object ViewModels {
    fun obtain(
        modelClass: KClass<out ViewModel>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory,
        extras: CreationExtras, @Suppress("UNUSED_PARAMETER") composer: Composer,
    ): ViewModel = ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass]
}

/** Reflection's Class -> KClass. */
object ClassRefs {
    fun <T : Any> kotlinClass(type: Class<T>): KClass<T> = type.kotlin
}

/** The pager state the code's pagers take. */
typealias PagerController = PagerState

/** HorizontalPager(state, modifier, ..., verticalAlignment, ..., userScrollEnabled, ..., pageContent); the code leaves the others at their defaults. */
object PagerUi {
    fun horizontal(
        state: PagerState, modifier: Modifier, contentPadding: PaddingValues?, pageSize: Any?, beyondViewportPageCount: Int,
        verticalAlignment: Alignment.Vertical, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Any?,
        key: Any?, nestedScrollConnection: Any?, snapPosition: Any?, pageContent: Any, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) = compose(composer) {
        val page: @Composable PagerScope.(Int) -> Unit = asContent(pageContent)
        HorizontalPager(
            state, modifier, contentPadding = contentPadding ?: PaddingValues(0.dp),
            beyondViewportPageCount = beyondViewportPageCount, verticalAlignment = verticalAlignment,
            userScrollEnabled = userScrollEnabled, pageContent = page,
        )
    }
}

/** rememberPagerState(initialPage, pageCount) */
object PagerStates {
    fun remember(initialPage: Int, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") mask: Int, composer: Composer, pageCount: Function0<*>): PagerState {
        var state: PagerState? = null
        compose(composer) { state = rememberPagerState(initialPage) { pageCount.invoke() as Int } }
        return state!!
    }
}

/** Modifier.alpha */
object DrawModifiers {
    @JvmStatic fun alpha(m: Any?, alpha: Float): ModifierBridge = ModifierBridge.of(m.toModifier().alpha(alpha))
}

/** RowScope's Modifier.weight(weight, fill) (the same element as ColumnScope's). */
@Suppress("FunctionName")
fun WeightElement(weight: Float, fill: Boolean): Modifier = with(ColumnScopeInstance.instance) { Modifier.weight(weight, fill) }

/** material3's colour scheme as the home body reads it: the surface colour packed. */
class Palette(real: androidx.compose.material3.ColorScheme) {
    @JvmField val surfaceColor: Long = real.surface.value.toLong()
}

/** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content); the code defaults the last four (mask 120). */
object SurfaceUi {
    fun render(
        modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int,
    ) = compose(composer) {
        val body: @Composable () -> Unit = asContent(content)
        val surface = Color(color.toULong())
        if (mask and 0x78 == 0x78) Surface(modifier, shape, surface, content = body)
        else Surface(modifier, shape, surface, Color(contentColor.toULong()), tonalElevation.dp, shadowElevation.dp, border, body)
    }
}

/** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp. */
object CornerShapes {
    fun rounded(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): Shape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
}

/** Modifier.semantics(mergeDescendants, properties) */
object SemanticsModifiers {
    fun semantics(m: Any?, mergeDescendants: Boolean, properties: Function1<*, *>): ModifierBridge = ModifierBridge.of(
        m.toModifier().semantics(mergeDescendants) {
            @Suppress("UNCHECKED_CAST")
            (properties as (SemanticsPropertyReceiver) -> Any?).invoke(this)
        }
    )
}

/** The coroutine scope the code launches its list scrolls in. */
typealias TaskScope = CoroutineScope
