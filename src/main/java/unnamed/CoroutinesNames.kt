@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
// Declarations: the coroutine names (kotlin.coroutines and kotlinx.coroutines) that the first
// commit calls under names of its own. Each joins its name to the real library; no logic of its own.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first as flowFirst
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.launch as launchJob

/**
 * kotlin.coroutines.jvm.internal.ContinuationImpl, the base of the state-machine continuations written
 * out in Java. (The code's own decompiled copy, unnamed/ContinuationImpl.java, stays out of the
 * build: the real class is used.)
 */
abstract class ContinuationImpl(completion: kotlin.coroutines.Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(completion)

/** kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED, the marker a suspending call returns when it suspends. */
object SuspendMarker { @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED }

/** The same base under its short name (the device-reminder continuations extend it). */
abstract class wt0(completion: kotlin.coroutines.Continuation<Any?>?) : ContinuationImpl(completion)
/** The same base under the other names the written-out state machines extend. */
abstract class ContinuationBase(completion: kotlin.coroutines.Continuation<Any?>?) : ContinuationImpl(completion)
abstract class BaseContinuation(completion: kotlin.coroutines.Continuation<Any?>?) : ContinuationImpl(completion)
abstract class ContinuationFrame(completion: kotlin.coroutines.Continuation<Any?>?) : ContinuationImpl(completion)

/** kotlin.coroutines.Continuation, as the written-out suspend functions type their completion. */
interface vt0 : kotlin.coroutines.Continuation<Any?>
interface ContinuationHandle : vt0
interface CallerContinuation : vt0

// Kotlin files in package unnamed name these without an import.
typealias Continuation<T> = kotlin.coroutines.Continuation<T>
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher
typealias Job = kotlinx.coroutines.Job
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias cq1<T> = kotlinx.coroutines.flow.Flow<T>
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias Mutex = kotlinx.coroutines.sync.Mutex
// The next four stand for the real types themselves (Java code overrides library members with them and
// casts the library's own objects to them), so the Java files name the real types and these are for Kotlin.
typealias Continuation2<T> = kotlin.coroutines.Continuation<T>
typealias CoroutineScope2 = kotlinx.coroutines.CoroutineScope
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
typealias CoroutineContextHolder = CoroutineContext
typealias CoroutineStart = kotlinx.coroutines.CoroutineStart
typealias Dispatchers = kotlinx.coroutines.Dispatchers
typealias ProducerScope<E> = kotlinx.coroutines.channels.ProducerScope<E>
typealias TimeoutCancellationException = kotlinx.coroutines.TimeoutCancellationException
typealias CollectorFlow = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias CancelableJob = kotlinx.coroutines.sync.Mutex
typealias DeferredValue = kotlinx.coroutines.Job
typealias DeferredJob = kotlinx.coroutines.Deferred<Any?>
typealias Awaitable = DeferredJob

// kotlinx.coroutines' `launch` and `withTimeout`, for the Kotlin files of this package that call them without
// importing them (a file that imports them gets kotlinx's own).
fun kotlinx.coroutines.CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext, start: kotlinx.coroutines.CoroutineStart = kotlinx.coroutines.CoroutineStart.DEFAULT,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
): kotlinx.coroutines.Job = launchJob(context, start, block)
suspend fun <T> withTimeout(timeMillis: Long, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
    kotlinx.coroutines.withTimeout(timeMillis, block)

/** `launch` with the defaults mask of its compiled `launch$default` (mask 1: context, mask 2: start). */
object CoroutineLauncher {
    /** kotlin.collections.AbstractList's index checks (ListSlice calls them here). */
    @JvmStatic fun checkIndex(index: Int, size: Int) = kotlin.collections.AbstractList.checkElementIndex(index, size)
    @JvmStatic fun checkRange(fromIndex: Int, toIndex: Int, size: Int) = kotlin.collections.AbstractList.checkRangeIndexes(fromIndex, toIndex, size)
    // currentCompositeKeyHash, as the layout nodes read it.
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic fun currentKeyHash(composer: androidx.compose.runtime.Composer): Int = composer.compoundKeyHash
    @JvmStatic fun compositeKeyHash(composer: androidx.compose.runtime.Composer): Int = currentKeyHash(composer)
    @JvmStatic
    fun launch(
        scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, mask: Int,
    ): kotlinx.coroutines.Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) kotlinx.coroutines.CoroutineStart.DEFAULT else start!!, block,
    )
}

/** The same `launch` under the other names the callers use. */
object CoroutineLaunchers {
    @JvmStatic fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, mask: Int) = CoroutineLauncher.launch(scope, context, start, block, mask)

    // Padding modifiers the Java screens call under this R8-merged name.
    @JvmStatic fun paddingWithDefaults(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        PaddingModifiers.paddingEach(m, start, top, end, bottom, mask)
    @JvmStatic fun paddingHorizontalVertical(m: Any?, horizontal: Float, vertical: Float) =
        PaddingModifiers.paddingSymmetric(m, horizontal, vertical, 0)
}
object CoroutineLaunch {
    @JvmStatic fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, mask: Int) = CoroutineLauncher.launch(scope, context, start, block, mask)

    // Padding modifiers the Java screens call under this R8-merged name.
    @JvmStatic fun paddingWithDefaults(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        PaddingModifiers.paddingEach(m, start, top, end, bottom, mask)
    @JvmStatic fun paddingHorizontalVertical(m: Any?, horizontal: Float, vertical: Float) =
        PaddingModifiers.paddingSymmetric(m, horizontal, vertical, 0)
}
object CoroutineBuilders {
    @JvmStatic fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, mask: Int) = CoroutineLauncher.launch(scope, context, start, block, mask)

    // Padding modifiers the Java screens call under this R8-merged name.
    @JvmStatic fun paddingWithDefaults(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        PaddingModifiers.paddingEach(m, start, top, end, bottom, mask)
    @JvmStatic fun paddingHorizontalVertical(m: Any?, horizontal: Float, vertical: Float) =
        PaddingModifiers.paddingSymmetric(m, horizontal, vertical, 0)
}
/** kotlinx.coroutines.BuildersKt's `launch` as the code calls it (its other members are UI helpers). */
object BuildersKt {
    @JvmStatic fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, mask: Int) = CoroutineLauncher.launch(scope, context, start, block, mask)

    // Padding modifiers the Java screens call under this R8-merged name.
    @JvmStatic fun paddingWithDefaults(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        PaddingModifiers.paddingEach(m, start, top, end, bottom, mask)
    @JvmStatic fun paddingHorizontalVertical(m: Any?, horizontal: Float, vertical: Float) =
        PaddingModifiers.paddingSymmetric(m, horizontal, vertical, 0)
}

object JobUtils {
    @JvmStatic suspend fun coroutineScope(block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?): Any? = kotlinx.coroutines.coroutineScope(block)
    @JvmStatic fun scopeOf(context: CoroutineContext): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
    @JvmStatic fun cancelScope(scope: kotlinx.coroutines.CoroutineScope, cause: kotlinx.coroutines.CancellationException?) = scope.cancel(cause)
    @JvmStatic fun copyTo(input: java.io.InputStream, output: java.io.OutputStream, bufferSize: Int): Long = input.copyTo(output, bufferSize)
}

/** The application scope's type (kotlinx.coroutines.CoroutineScope), as the view-model factories name it. */
interface nv0 : kotlinx.coroutines.CoroutineScope

/** The same scope as the view-model providers cast to it. */
interface ApplicationScope : nv0

/** kotlinx.coroutines.CoroutineDispatcher, as the generated factories name the IO dispatcher. */
abstract class IoDispatcher : kotlinx.coroutines.CoroutineDispatcher()

/** Alias of [IoDispatcher]. */
abstract class hv0 : IoDispatcher()

/** kotlinx.coroutines' `Flow.first()`, called without an import in the `unnamed` package. */
suspend fun <T> Flow<T>.first(): T = flowFirst()

/** `flowOf(value)`: the form the flatMapLatest steps use for "nothing to query". */
fun <T> SettledPageFlow(value: T, selector: Int): Flow<T> = kotlinx.coroutines.flow.flowOf(value)
/** `flow(block)`: a cold flow that runs [block] for each collector. */
fun <T> FlowWrapper(block: suspend kotlinx.coroutines.flow.FlowCollector<T>.() -> Unit): Flow<T> = kotlinx.coroutines.flow.flow(block)

/** `flow.map(transform)`. */
fun <T, R> ProcessedFlow(flow: Flow<T>, transform: suspend (T) -> R): Flow<R> = flow.map(transform)

/** `flow.map(transform)`, the transform given first. */
fun <T, R> PreparedFlow(transform: suspend (T) -> R, flow: Flow<T>): Flow<R> = flow.map(transform)

/** kotlin.coroutines.CoroutineContext.Key under the names of the context elements. */
interface ContextKey<E : CoroutineContext.Element> : CoroutineContext.Key<E>
interface ElementKey<E : CoroutineContext.Element> : ContextKey<E>
interface CoroutineContextKey<E : CoroutineContext.Element> : ContextKey<E>

/** kotlin.coroutines.CoroutineContext.Element. */
interface CoroutineContextElement : CoroutineContext.Element

/** kotlin.coroutines.AbstractCoroutineContextElement (an element with its key). */
abstract class ContextElementBase(key: CoroutineContext.Key<*>) : kotlin.coroutines.AbstractCoroutineContextElement(key)

/**
 * kotlin.coroutines.EmptyCoroutineContext, as the Java files hold it (in a variable of this type): the empty
 * context by delegation (EmptyCoroutineContext is a final object).
 */
object EmptyContext : CoroutineContext by EmptyCoroutineContext { @JvmField val EMPTY: EmptyContext = EmptyContext }

/** kotlin.Result's members on its boxed value, as Java code holds a Result (an Object: the value or a Result.Failure). */
object Results {
    @JvmStatic fun exceptionOrNull(value: Any?): Throwable? = Result<Any?>(value).exceptionOrNull()
}

/** kotlinx.coroutines' child links and completion handler, as Job (unnamed/CoroutineJob) names them. */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class) @Suppress("DEPRECATION_ERROR")
interface ChildJob : kotlinx.coroutines.ChildJob
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class) @Suppress("DEPRECATION_ERROR")
interface ChildHandle : kotlinx.coroutines.ChildHandle
fun interface CompletionHandler : (Throwable?) -> Unit

/** kotlinx.coroutines.delay, as the start-up's delayed date-icon refresh names it on [ArrangementSpecs]. */
suspend fun ArrangementSpecs.delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

/** kotlinx.coroutines' withContext, as IcsImportLambda calls it without an import. */
suspend fun <T> withContext(context: CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(context, block)
