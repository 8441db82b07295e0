// Declarations: the Kotlin runtime names that the code calls under names of its own.
// Each joins its name to the real kotlin-stdlib type (no logic of its own). Java callers use these;
// Kotlin lambdas convert to them (fun interfaces) and they pass wherever the Kotlin function type is asked.
package unnamed

import kotlinx.serialization.builtins.serializer

/** kotlin.Function: the marker every Kotlin lambda implements. */
interface LambdaBase : Function<Any?>
/** The same marker under the name SevenArgFunction extends. */
interface BaseFunction : LambdaBase

/** Kotlin's Function0 (a lambda with no argument). */
fun interface ActionFunction : () -> Any?
fun interface fy1 : () -> Any?

/** Kotlin's Function1. */
fun interface Callback : (Any?) -> Any?
fun interface UnaryFunction : (Any?) -> Any?
fun interface hy1 : (Any?) -> Any?
fun interface OneArgLambda : (Any?) -> Any?

/** Kotlin's Function2. */
fun interface BinaryFunction : (Any?, Any?) -> Any?
fun interface vy1 : (Any?, Any?) -> Any?
fun interface TwoArgLambda : (Any?, Any?) -> Any?

/** Kotlin's Function3. */
fun interface TernaryFunction : (Any?, Any?, Any?) -> Any?
fun interface ThreeArgLambda<P1, P2, P3> : (P1, P2, P3) -> Any?
fun interface wy1 : (Any?, Any?, Any?) -> Any?

/** Kotlin's Function1 and Function2 under the names SettingsScreenContent gives its callbacks and effect. */
fun interface ValueFunction : (Any?) -> Any?
fun interface PairFunction : (Any?, Any?) -> Any?

/**
 * kotlin.Pair for the Kotlin files. The Java files name kotlin.Pair itself: it is final and they build it
 * with `new`, so no Java-visible declaration can stand for it.
 */
typealias LongPair<A, B> = Pair<A, B>
typealias NameColorPair = LongPair<Any?, Any?>

/** kotlin.jvm.internal.markers.KMappedMarker, the marker of Kotlin's read-only collections and iterators. */
interface ReadOnlyCollectionMarker : kotlin.jvm.internal.markers.KMappedMarker

/**
 * kotlin.jvm.internal.Lambda's part that is not a function type: the base of the lambda classes written out
 * in Java, with their arity. Each subclass implements the function type it is called through, raw
 * (`Function2`) or not (`Callback`); javac accepts no single base that is a `Function` for both forms.
 */
abstract class ArityLambda(@JvmField val arity: Int) : java.io.Serializable

/**
 * kotlin.jvm.internal.FunctionReference for the function references written out in Java (`vm::onClick`). javac
 * rejects a class that is both a FunctionReference (whose FunctionBase is raw) and a `Function1<Object, Object>`
 * such as [Callback], so this is the reference's CallableReference half, and each subclass implements the
 * function type it is called through. Equality, text and reflection are those of the real
 * FunctionReferenceImpl made from the same arguments.
 */
open class FunctionReferenceBase(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.CallableReference(receiver, owner, name, signature, flags and 1 == 1) {
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, NO_RECEIVER, owner, name, signature, flags)
    private val reference = kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags)
    override fun computeReflected(): kotlin.reflect.KCallable<*> = reference.compute()
    override fun equals(other: Any?): Boolean = other is FunctionReferenceBase && reference == other.reference
    override fun hashCode(): Int = reference.hashCode()
    override fun toString(): String = reference.toString()
}

// Kotlin files in package unnamed name these without an import.
typealias FloatRef = kotlin.jvm.internal.Ref.FloatRef
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias SerialKind = kotlinx.serialization.descriptors.SerialKind
typealias SerializationException = kotlinx.serialization.SerializationException
typealias Json = kotlinx.serialization.json.Json

/** kotlin.Unit under the names the Java files read it by (`UnitValue.INSTANCE`, `vr5.a`). */
class UnitValue private constructor() {
    companion object { @JvmField val INSTANCE: Unit = Unit; val instance: Unit get() = INSTANCE }
}
object vr5 { @JvmField val a: Unit = Unit }
class UnitResult private constructor() { companion object { @JvmField val INSTANCE: Unit = UnitValue.INSTANCE } }

/**
 * kotlin.jvm.internal.Intrinsics and the stdlib's throw helpers, under the names the callers use. Every
 * `areEqual`-like name is Intrinsics.areEqual; the throwing ones raise the exception Kotlin raises there.
 */
object BlendModeMapper {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = kotlin.jvm.internal.Intrinsics.areEqual(a, b)
    @JvmStatic fun compare(a: Int, b: Int): Int = kotlin.jvm.internal.Intrinsics.compare(a, b)
    @JvmStatic fun compare(a: Long, b: Long): Int = kotlin.jvm.internal.Intrinsics.compare(a, b)
    @JvmStatic fun throwUninitialized(name: String): Unit = kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name)
}

/** The same Intrinsics.areEqual under further names. */
object Equality {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = BlendModeMapper.areEqual(a, b)
}
object EqualityUtil { @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = BlendModeMapper.areEqual(a, b) }
object ValueEquality { @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = BlendModeMapper.areEqual(a, b) }
object ValueChecks { @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = BlendModeMapper.areEqual(a, b) }
object PrimitiveEquals { @JvmStatic fun equal(a: Any?, b: Any?): Boolean = BlendModeMapper.areEqual(a, b) }
/** A data class compares its Long and Float fields as the boxed types do (Float.compare). */
object LongComparer { @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b }
object FloatComparer {
    @JvmStatic fun areEqual(a: Float, b: Float): Boolean = a.compareTo(b) == 0
    @JvmStatic fun equal(a: Float, b: Float): Boolean = a == b
}
object FloatComparator { @JvmStatic fun areEqual(a: Float, b: Float): Boolean = FloatComparer.areEqual(a, b) }

object Errors {
    @JvmStatic fun throwIllegalState(): Nothing = throw IllegalStateException()
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

object Checks {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = BlendModeMapper.areEqual(a, b)
    @JvmStatic fun checkNotNull(value: Any?): Unit = kotlin.jvm.internal.Intrinsics.checkNotNull(value)
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

object Assertions {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun unexpectedState(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun unexpectedType(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun noSuchElement(): Nothing = throw NoSuchElementException()
    @JvmStatic fun throwNoSuchElement(): Nothing = throw NoSuchElementException()
    @JvmStatic fun failEmpty(): Nothing = throw NoSuchElementException()
    @JvmStatic fun throwUnsupported(): Nothing = throw UnsupportedOperationException()
}

/** Kotlin's error helpers; the class is also the code's name for an R8-merged lambda class (`new CoroutineErrors(kind)`):
 *  kind 2 is Arrangement.spacedBy's default spacing calculator, as ClipShapeSpec's compiled form passes it. */
class CoroutineErrors(@JvmField val kind: Byte) {
    companion object {
        @JvmStatic fun error(message: String): Nothing = kotlin.error(message)
        /** What R8 throws after a call that returns Nothing. */
        @JvmStatic fun fail(): Nothing = throw IllegalStateException()
        @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun failRequirement(message: String): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun reportError(message: String): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun concurrentModification(): Nothing = throw ConcurrentModificationException()
    }
}

/** Kotlin's error helpers; the class is also the code's name for an R8-merged lambda class (`new CoroutineUtils(kind)`,
 *  the Insights view): kind 2 is Arrangement.spacedBy's default spacing calculator, as BarTrack's compiled form passes it. */
class CoroutineUtils(@JvmField val kind: Byte) {
    companion object {
        @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun i(message: String): Nothing = throw IllegalArgumentException(message)
    }
}

/** The exception a `when` without a matching branch throws. */
object WhenBranches {
    @JvmStatic fun noMatch(): Nothing = throw NoWhenBranchMatchedException()
}

/** dagger.internal.Preconditions. */
object Preconditions {
    @JvmStatic
    fun <T : Any> checkNotNull(reference: T?): T = dagger.internal.Preconditions.checkNotNull<T>(reference as T)
}

/**
 * The outlined steps of compiled data-class hashCode/toString (`(acc + field.hashCode()) * 31`, string
 * templates). Overloads per field type, so that each field hashes as the compiled class hashed it.
 */
object HashingHelper {
    /** R8's outlined path steps (moveTo, horizontalLineToRelative, verticalLineToRelative). */
    @JvmStatic fun addSegment(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) = PathSegments.moveThenLines(path, x, y, dx, dy)
    @JvmStatic fun moveAndStep(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) = PathSegments.moveThenLines(path, x, y, dx, dy)
    @JvmStatic fun pathRun(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) = PathSegments.moveThenLines(path, x, y, dx, dy)
    @JvmStatic fun mixLong(v: Long, acc: Int, m: Int): Int = (acc + v.hashCode()) * m
    @JvmStatic fun hashLong(v: Long, acc: Int, m: Int): Int = mixLong(v, acc, m)
    @JvmStatic fun hashStep(v: Long, acc: Int, m: Int): Int = mixLong(v, acc, m)
    @JvmStatic fun d(v: Long, acc: Int, m: Int): Int = mixLong(v, acc, m)
    @JvmStatic fun combine(v: Long, acc: Int, m: Int): Int = mixLong(v, acc, m)
    @JvmStatic fun combine(v: Int, acc: Int, m: Int): Int = (acc + v) * m
    @JvmStatic fun combine(v: Boolean, acc: Int, m: Int): Int = (acc + v.hashCode()) * m
    @JvmStatic fun combine(v: Any?, acc: Int, m: Int): Int = (acc + v.hashCode()) * m
    @JvmStatic fun mix(v: Long, acc: Int, m: Int): Int = mixLong(v, acc, m)
    @JvmStatic fun mix(v: Int, acc: Int, m: Int): Int = combine(v, acc, m)
    @JvmStatic fun mix(v: Any?, acc: Int, m: Int): Int = combine(v, acc, m)
    @JvmStatic fun mixString(acc: Int, m: Int, v: String?): Int = (acc + v.hashCode()) * m
    @JvmStatic fun combineString(acc: Int, m: Int, v: String?): Int = mixString(acc, m, v)
    @JvmStatic fun mixObject(acc: Int, m: Int, v: Any?): Int = (acc + v.hashCode()) * m
    @JvmStatic fun mixHash(acc: Int, m: Int, v: Any?): Int = mixObject(acc, m, v)
    @JvmStatic fun mixBoolean(acc: Int, m: Int, v: Boolean): Int = (acc + v.hashCode()) * m
    @JvmStatic fun combineBoolean(acc: Int, m: Int, v: Boolean): Int = mixBoolean(acc, m, v)
    @JvmStatic fun hashWithBoolean(acc: Int, m: Int, v: Boolean): Int = mixBoolean(acc, m, v)

    @JvmStatic fun concat(vararg parts: Any?): String = parts.joinToString("")
    @JvmStatic fun prefixed(v: Any?, prefix: String): String = prefix + v
    @JvmStatic fun withPrefix(v: Any?, prefix: String): String = prefix + v
    @JvmStatic fun weekLabel(v: Int, prefix: String): String = prefix + v
    @JvmStatic fun indexMessage(v: Int, prefix: String): String = prefix + v
    @JvmStatic fun describe(v: Any?, prefix: String, suffix: String): String = prefix + v + suffix
    @JvmStatic fun formatValue(v: Any?, prefix: String, suffix: String): String = prefix + v + suffix
    @JvmStatic fun formatWithPrefix(v: Any?, prefix: String, suffix: String): String = prefix + v + suffix
    @JvmStatic fun builderOf(v: Any?, prefix: String, sep: String): StringBuilder = StringBuilder(prefix).append(v).append(sep)
    @JvmStatic fun buildPrefix(a: Any?, b: Any?, p1: String, p2: String, p3: String): StringBuilder =
        StringBuilder(p1).append(a).append(p2).append(b).append(p3)
    @JvmStatic fun appendField(v: Any?, sep: String, next: Any?, sb: StringBuilder): StringBuilder = sb.append(v).append(sep).append(next)

    // Three ends of groups or nodes in a row (endNode() for a node, else endReplaceGroup()).
    @JvmStatic fun end(composer: androidx.compose.runtime.Composer, isNode: Boolean) { if (isNode) composer.endNode() else composer.endReplaceGroup() }
    @JvmStatic fun endBlock(composer: androidx.compose.runtime.Composer, first: Boolean, second: Boolean, third: Boolean) {
        end(composer, first); end(composer, second); end(composer, third)
    }
    @JvmStatic fun endColumn(composer: androidx.compose.runtime.Composer, first: Boolean, second: Boolean, third: Boolean) = endBlock(composer, first, second, third)
}

object HashMixer {
    @JvmStatic fun mixInt(v: Int, acc: Int, m: Int): Int = (acc + v) * m
    @JvmStatic fun mixFloat(v: Float, acc: Int, m: Int): Int = (acc + v.hashCode()) * m
    @JvmStatic fun hashFloat(v: Float, acc: Int, m: Int): Int = mixFloat(v, acc, m)
    @JvmStatic fun a(v: Float, acc: Int, m: Int): Int = mixFloat(v, acc, m)
    @JvmStatic fun a(v: Any?, acc: Int, m: Int): Int = HashingHelper.combine(v, acc, m)
    @JvmStatic fun mix(v: Float, acc: Int, m: Int): Int = mixFloat(v, acc, m)
    @JvmStatic fun mix(v: Long, acc: Int, m: Int): Int = HashingHelper.mixLong(v, acc, m)
    @JvmStatic fun mix(v: Int, acc: Int, m: Int): Int = mixInt(v, acc, m)
    @JvmStatic fun mix(v: Any?, acc: Int, m: Int): Int = HashingHelper.combine(v, acc, m)

    @JvmStatic fun concat(vararg parts: Any?): String = parts.joinToString("")
    @JvmStatic fun concatStrings(vararg parts: Any?): String = parts.joinToString("")
    @JvmStatic fun builderOf(p1: String, a: Any?, p2: String, b: Any?, p3: String): StringBuilder =
        StringBuilder(p1).append(a).append(p2).append(b).append(p3)
    @JvmStatic fun startBuilder(p1: String, a: Any?, p2: String, b: Any?, p3: String): StringBuilder = builderOf(p1, a, p2, b, p3)
    @JvmStatic fun concatFloats(p1: String, a: Any?, p2: String, b: Any?, p3: String): StringBuilder = builderOf(p1, a, p2, b, p3)
    @JvmStatic fun stringWithFloats(p1: String, a: Any?, p2: String, b: Any?, p3: String): StringBuilder = builderOf(p1, a, p2, b, p3)
    @JvmStatic fun appendFields(sb: StringBuilder, a: Any?, p2: String, b: Any?, p3: String): StringBuilder =
        sb.append(a).append(p2).append(b).append(p3)
    @JvmStatic fun describe(v: Any?, p1: String, p2: String, next: Any?): StringBuilder = StringBuilder(p1).append(v).append(p2).append(next)
    /** A node's content, then its end (see ArrayUtils.finishNode). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun invokeContent(changed: Int, content: Any, composer: androidx.compose.runtime.Composer, isNode: Boolean) =
        ArrayUtils.finishNode(changed, content as Function2<Any?, Any?, Any?>, composer, isNode)
}

/** String templates as the compiled code outlined them: the builder so far, or the finished string. */
object BuilderConcat { @JvmStatic fun concat(vararg parts: Any?): StringBuilder = StringBuilder(HashingHelper.concat(*parts)) }
object TextConcat { @JvmStatic fun concat(vararg parts: Any?): String = HashingHelper.concat(*parts) }

/** The same hash steps under further names. */
object HashSupport {
    @JvmStatic fun mixInt(v: Int, acc: Int, m: Int): Int = HashMixer.mixInt(v, acc, m)
    @JvmStatic fun mixFloat(v: Float, acc: Int, m: Int): Int = HashMixer.mixFloat(v, acc, m)
}
object KotlinSupport {
    @JvmStatic fun mixString(acc: Int, m: Int, v: String?): Int = HashingHelper.mixString(acc, m, v)
    @JvmStatic fun mixBoolean(acc: Int, m: Int, v: Boolean): Int = HashingHelper.mixBoolean(acc, m, v)
    @JvmStatic fun wrap(v: Any?, prefix: String, suffix: String): String = HashingHelper.describe(v, prefix, suffix)
}
object HashCombiner {
    @JvmStatic fun mixString(acc: Int, m: Int, v: String?): Int = HashingHelper.mixString(acc, m, v)
    @JvmStatic fun mixBoolean(acc: Int, m: Int, v: Boolean): Int = HashingHelper.mixBoolean(acc, m, v)
}
object HashUtils { @JvmStatic fun combineLong(v: Long, acc: Int, m: Int): Int = HashingHelper.mixLong(v, acc, m) }
object HashUtil { @JvmStatic fun mix(v: Long, acc: Int, m: Int): Int = HashingHelper.mixLong(v, acc, m)
    @JvmStatic fun mix(v: Int, acc: Int, m: Int): Int = HashMixer.mixInt(v, acc, m)
    @JvmStatic fun mix(v: Any?, acc: Int, m: Int): Int = HashingHelper.combine(v, acc, m) }

/** kotlin.ranges' coerceIn under the callers' names. */
object RangeUtils {
    @JvmStatic fun coerceInFloat(v: Float, min: Float, max: Float): Float = v.coerceIn(min, max)
    @JvmStatic fun coerceInInt(v: Int, min: Int, max: Int): Int = v.coerceIn(min, max)
}
object FloatRanges { @JvmStatic fun coerceIn(v: Float, min: Float, max: Float): Float = v.coerceIn(min, max) }

/** kotlin.jvm's `Class.kotlin` (Reflection.getOrCreateKotlinClass). */
object KotlinClasses { @JvmStatic fun of(cls: Class<*>): kotlin.reflect.KClass<*> = cls.kotlin }

// kotlinx.serialization.json: `Json { ... }` under the short names of BackupJson.kt. ij2 is a thin view of
// the real JsonBuilder, made by gz.b for the block; its renamed members follow the order of JsonBuilder's
// fields (a encodeDefaults, c ignoreUnknownKeys, d isLenient); g, a String, is the class discriminator.
typealias ej2 = kotlinx.serialization.json.Json
class ij2(builder: kotlinx.serialization.json.JsonBuilder) {
    var a: Boolean by builder::encodeDefaults
    var c: Boolean by builder::ignoreUnknownKeys
    var d: Boolean by builder::isLenient
    var g: String by builder::classDiscriminator
}
object gz { @JvmStatic fun b(builderAction: (ij2) -> Unit): ej2 = kotlinx.serialization.json.Json { builderAction(ij2(this)) } }

typealias cl2<T> = kotlin.reflect.KClass<T>

/** kotlin.collections.emptyList(), as the code reads it. */
object fg1 {
    @JvmField
    val c_2: List<Nothing> = emptyList()
}

/** StringsKt.trimIndent over a built SQL string, as ScheduledRemindersDao_Impl calls it. */
object ArrayUtils {
    /** Spacer(modifier.height(height)), then stringResource(id): R8 merged the Insights empty state's two calls. */
    @JvmStatic fun spacedString(m: Any?, height: Float, composer: androidx.compose.runtime.Composer, id: Int,
        c: androidx.compose.runtime.Composer): String {
        SpacerKt.Spacer(composer, ModifierFactory.height(m, height))
        return StringResources.getString(c, id)
    }
    fun appendAndBuild(newLine: String, indent: String, builder: StringBuilder): String = builder.toString().trimIndent()
    @JvmStatic fun filterNotNull(elements: Array<String?>): List<String> = elements.filterNotNull()
    /** The last step of a data class's toString: the last field, the closing text, the string. */
    @JvmStatic fun finishToString(suffix: String, v: Any?, sb: StringBuilder): String = sb.append(v).append(suffix).toString()
    @JvmStatic fun illegalState(message: String): IllegalStateException = IllegalStateException(message)
    // A layout node's compositeKeyHash setter (ComposeNode's `set(hash, SetCompositeKeyHash)`
    // once the hash changed) and the end of a node with content.
    @JvmStatic fun applyKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Any) {
        composer.updateRememberedValue(hash); composer.apply(value, NodeSetterRef.unwrap(setter) as Function2<Any?, Int, Unit>)
    }
    @JvmStatic fun updateKey(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Any) = applyKeyHash(hash, composer, value, setter)
    @JvmStatic fun finishNode(changed: Int, content: Function2<Any?, Any?, Any?>, composer: androidx.compose.runtime.Composer, isNode: Boolean) {
        content.invoke(composer, changed); if (isNode) composer.endNode() else composer.endReplaceGroup()
    }
    // The composer steps of the code's outlined node and group code.
    @JvmStatic fun setHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Any) = applyKeyHash(hash, composer, value, setter)
    /** A node's modifier set, then a replace group opened around the loop over [items] that follows (closed by the caller). */
    @JvmStatic fun setModifierAndIterate(composer: androidx.compose.runtime.Composer, modifier: Any?, setter: Any, key: Int, items: Iterable<*>): Iterator<*> {
        ComposeNodeSetter.set(composer, setter, modifier); composer.startReplaceGroup(key); return items.iterator()
    }
    @JvmStatic fun forEachIndexed(composer: androidx.compose.runtime.Composer, modifier: Any?, setter: Any, key: Int, items: Iterable<*>): Iterator<*> =
        setModifierAndIterate(composer, modifier, setter, key, items)
    /** The empty group of a `when` without a matching branch, and the exception the code throws. */
    @JvmStatic fun invalidBranch(composer: androidx.compose.runtime.Composer, key: Int, isNode: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key); HashingHelper.end(composer, isNode); return NoWhenBranchMatchedException()
    }
    /** stringResource(id) in a replace group of its own. */
    @JvmStatic fun groupedString(composer: androidx.compose.runtime.Composer, key: Int, id: Int, c: androidx.compose.runtime.Composer, isNode: Boolean): String {
        composer.startReplaceGroup(key); val text = ComposeStrings.get(c, id); HashingHelper.end(composer, isNode); return text
    }
    @JvmStatic fun resolveString(composer: androidx.compose.runtime.Composer, key: Int, id: Int, c: androidx.compose.runtime.Composer, isNode: Boolean) = groupedString(composer, key, id, c, isNode)
    @JvmStatic fun stringResourceInGroup(composer: androidx.compose.runtime.Composer, key: Int, id: Int, c: androidx.compose.runtime.Composer, isNode: Boolean) = groupedString(composer, key, id, c, isNode)
    @JvmStatic fun optionalStringResource(composer: androidx.compose.runtime.Composer, key: Int, id: Int, c: androidx.compose.runtime.Composer, isNode: Boolean) = groupedString(composer, key, id, c, isNode)
    @JvmStatic fun m(composer: androidx.compose.runtime.Composer, key: Int, id: Int, c: androidx.compose.runtime.Composer, isNode: Boolean) = groupedString(composer, key, id, c, isNode)
}

/** Kotlin data-class hash/toString helpers as the device-calendar classes call them. */
object BuilderKt {
    @JvmStatic fun mixInt(v: Int, acc: Int, m: Int): Int = HashMixer.mixInt(v, acc, m)
    @JvmStatic fun startBuilder(v: Long, p1: String, p2: String, s: String?): StringBuilder =
        StringBuilder(p1).append(v).append(p2).append(s)
    @JvmStatic fun combineLong(v: Long, acc: Int, m: Int): Int = HashingHelper.mixLong(v, acc, m)
    @JvmStatic fun combineString(acc: Int, m: Int, v: String?): Int = HashingHelper.mixString(acc, m, v)
    @JvmStatic fun startRow(v: Long, p1: String, p2: String): StringBuilder = StringBuilder(p1).append(v).append(p2)
    @JvmStatic fun appendField(v: Long, sep: String, next: String?, sb: StringBuilder): StringBuilder = sb.append(v).append(sep).append(next)
    @JvmStatic fun prefixed(v: Long, prefix: String): String = prefix + v
    @JvmStatic fun indexedKey(v: Int, prefix: String): String = prefix + v
}

/** kotlin.text: isBlank, trim. */
object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    /** indexOf(char, startIndex) as compiled with its defaults mask (ignoreCase is false). */
    @JvmStatic fun indexOf(text: CharSequence, char: Char, startIndex: Int, mask: Int): Int = text.indexOf(char, startIndex)
    @JvmStatic fun firstCharOf(text: CharSequence): Char = text.first()
}

/** kotlinx.serialization.json.Json; decode = decodeFromString. */
class JsonFormat(private val json: kotlinx.serialization.json.Json) {
    fun <T> decode(deserializer: kotlinx.serialization.DeserializationStrategy<T>, string: String): T = json.decodeFromString(deserializer, string)
}

/** ListSerializer(element). */
class ListDeserializer<T>(element: kotlinx.serialization.KSerializer<T>) : kotlinx.serialization.KSerializer<List<T>> by kotlinx.serialization.builtins.ListSerializer(element)

/** String.serializer(). */
object StringDeserializer : kotlinx.serialization.KSerializer<String> by String.serializer()

/** The throw of a failed `require`. */
object Failures {
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

/** A string template of a value after a constant prefix (value first, prefix second, as compiled). */
object StringConcat {
    @JvmStatic fun append(value: Any?, prefix: String): String = prefix + value
    @JvmStatic fun concat(prefix: String, value: Any?): String = prefix + value
    @JvmStatic fun wrap(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun wrapPair(a: Any?, b: Any?, prefix: String, separator: String, suffix: String): String = prefix + a + separator + b + suffix
}

/** kotlin.jvm.internal.Intrinsics.compare. */
object Comparisons { @JvmStatic fun compare(a: Int, b: Int): Int = kotlin.jvm.internal.Intrinsics.compare(a, b) }

/** Kotlin's Function1 as joinToString's `transform`. */
fun interface ElementFormatter : (Any?) -> Any?

/**
 * kotlin.text.Regex as the Java files make it (`new RegexFilter(pattern)`). Regex is final, so this holds one;
 * [find] hands on to Regex.find and gives its match as a [RegexMatch].
 */
class RegexFilter(pattern: String) {
    private val regex = Regex(pattern)
    fun find(input: CharSequence): RegexMatch? = regex.find(input)?.let(::RegexMatch)
}

/** kotlin.text.MatchResult (by delegation to the match Regex.find gave); [groups] is its `groups` as read by index. */
class RegexMatch(match: MatchResult) : MatchResult by match {
    fun groups(): MatchGroups = MatchGroups(groups)
}

/** kotlin.text.MatchGroupCollection as the Java files read it: `get(i)` is `groups[i]?.value`. */
class MatchGroups(private val groups: MatchGroupCollection) : AbstractList<String?>() {
    override val size: Int get() = groups.size
    override fun get(index: Int): String? = groups[index]?.value
}

/** kotlin.text's string tests and parsing under the callers' names (the radix comes first, as compiled). */
object StringParsing {
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
    @JvmStatic fun parseNumber(radix: Int, text: String): Long? = text.toLongOrNull(radix)
    @JvmStatic fun parseIntOrNull(radix: Int, text: String): Int? = text.toIntOrNull(radix)
}
object StringSearch {
    @JvmStatic fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
    @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
    @JvmStatic fun substringBefore(text: String, delimiter: String): String = text.substringBefore(delimiter)
    @JvmStatic fun substringAfter(text: String, delimiter: String, missing: String): String = text.substringAfter(delimiter, missing)
}

/** String concatenations the compiler outlined: o joins two strings, q five; v is StringBuilder(s). */
object ie3 {
    @JvmStatic fun o(a: String?, b: String?): String = a + b
    @JvmStatic fun q(a: String?, b: String?, c: String?, d: String?, e: String?): String = a + b + c + d + e
    @JvmStatic fun v(s: String?): StringBuilder = StringBuilder(s)
}

/** Outlined concatenations of three strings. */
object mw0 {
    @JvmStatic fun C(a: String?, b: String?, c: String?): String = a + b + c
    @JvmStatic fun l(a: String?, b: String?, c: String?): String = a + b + c
}

/** kotlin.text.Regex as the code makes it; c is findAll(input) from the start. */
class d94(pattern: String) {
    val regex = Regex(pattern)

    companion object {
        @JvmStatic fun c(regex: d94, input: CharSequence): bp1 =
            bp1 { regex.regex.findAll(input).map<MatchResult, Any?> { q53(it) }.iterator() }
    }
}

/** kotlin.sequences.Sequence under its compiled name. */
fun interface bp1 : Sequence<Any?>

/** The iterator the code walks a [bp1] with. */
class f02(sequence: bp1) : Iterator<Any?> by sequence.iterator()

/** kotlin.text.MatchResult under its compiled name. */
interface n53 : MatchResult

/** A match as the code reads it: a is groupValues, b the matched range (c_2 first, g last, inclusive). */
class q53(private val real: MatchResult) : n53, MatchResult by real {
    fun a(): o53 = o53(real.groupValues)
    fun b(): Range = Range(real.range.first, real.range.last)

    class Range(@JvmField val c_2: Int, @JvmField val g: Int)
}

/** A match's group values (kotlin's List<String>). */
class o53(values: List<String>) : List<String> by values

/** kotlin.random.Random as the code types it. */
abstract class RandomSource : kotlin.random.Random()

/** Random.Default. */
object DefaultRandomSource : RandomSource() {
    @JvmField val INSTANCE: RandomSource = this
    override fun nextBits(bitCount: Int): Int = kotlin.random.Random.Default.nextBits(bitCount)
}

/** kotlin.text.Charsets, with UTF-8 as the default the code names. */
object TextCharsets {
    @JvmField val DEFAULT: java.nio.charset.Charset = Charsets.UTF_8
}

/** Kotlin's Function4 under the code's name: a pager's page content (PagerScope, page, composer, changed), a
 *  composable lambda of two arguments (its arguments, the composer, the change flags), the calendar rows' content. */
fun interface ColorSpec : (Any?, Any?, Any?, Any?) -> Any?

/** Kotlin: the compiled data classes' `Intrinsics.areEqual` (see androidx.core's ObjectsCompat). */
object ObjectsCompat {
    @JvmStatic fun equal(a: Any?, b: Any?): Boolean = androidx.core.util.ObjectsCompat.equals(a, b)
}

/** Kotlin: the outlined hashCode step of a compiled data class (see [HashingHelper]). */
object HashKt {
    @JvmStatic fun combine(v: Int, acc: Int, m: Int): Int = HashingHelper.combine(v, acc, m)
}

/** Kotlin: the short name of a function reference written out in Java (see [FunctionReferenceBase]). */
open class hz1(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceBase(arity, receiver, owner, name, signature, flags)

/** Kotlin: a four-argument function. */
interface FourArgLambda : Function4<Any?, Any?, Any?, Any?, Any?>

/** Kotlin: the short name of a four-argument function (see [FourArgLambda]). */
interface xy1 : FourArgLambda

/** Kotlin's Ref holders (Ref.ObjectRef, Ref.BooleanRef, ...), as the written-out lambdas name them. */
typealias Ref = kotlin.jvm.internal.Ref
