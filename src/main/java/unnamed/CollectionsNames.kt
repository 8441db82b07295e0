@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Declarations: the kotlin.collections (and a few kotlin.coroutines.intrinsics) functions that the
// code calls through helper objects of its own names. Each member hands on to the stdlib function.
// ListFactory, ListUtils, MapUtils also carry members of other libraries in the code: those are
// declared by their parts, in these same objects.
package unnamed

import kotlin.coroutines.intrinsics.intercepted

/** `joinToString` with the defaults mask of its compiled `joinToString$default` (separator, prefix, postfix, ..., transform). */
private fun join(items: Iterable<*>, sep: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int) =
    items.joinToString(
        if (mask and 1 != 0) ", " else sep!!, if (mask and 2 != 0) "" else prefix!!, if (mask and 4 != 0) "" else postfix!!,
        transform = if (mask and 32 != 0) null else transform,
    )

/** kotlin.collections' `joinToString$default` under its compiled holder name. */
object hi0 {
    @JvmStatic fun z0(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        join(items, separator, prefix, postfix, transform, mask)
}

object ListFactory {
    @JvmStatic fun listOf(element: Any?): List<Any?> = kotlin.collections.listOf(element)
    @JvmStatic fun listOf(elements: Array<Any?>): List<Any?> = kotlin.collections.listOf(*elements)
    @JvmStatic fun listOfNotNull(element: Any?): List<Any?> = kotlin.collections.listOfNotNull(element)
    @JvmStatic fun toList(items: Iterable<Any?>): List<Any?> = items.toList()
    @JvmStatic fun newListBuilder(): MutableList<Any?> = kotlin.collections.createListBuilder()
    @JvmStatic fun createListBuilder(): MutableList<Any?> = kotlin.collections.createListBuilder()
    /** kotlinx.coroutines' `Channel(capacity)` with the defaults mask of `Channel$default`. */
    @JvmStatic fun channel(capacity: Int, mask: Int, unused: Any?): kotlinx.coroutines.channels.Channel<Any?> = kotlinx.coroutines.channels.Channel(capacity)
    @JvmStatic fun throwIndexOverflow(): Unit = kotlin.collections.throwIndexOverflow()
    @JvmStatic fun throwCountOverflow(): Unit = kotlin.collections.throwCountOverflow()
    @JvmStatic fun intercepted(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> = continuation.intercepted()
}

object ListUtils {
    @JvmStatic fun listOf(elements: Array<Any?>): List<Any?> = kotlin.collections.listOf(*elements)
    @JvmStatic fun single(element: Any?): List<Any?> = kotlin.collections.listOf(element)
    @JvmStatic fun listOfNotNull(elements: Array<Any?>): List<Any?> = kotlin.collections.listOfNotNull(*elements)
    @JvmStatic fun first(items: List<Any?>): Any? = items.first()
    @JvmStatic fun last(items: List<Any?>): Any? = items.last()
    @JvmStatic fun firstOrNull(items: List<Any?>): Any? = items.firstOrNull()
    @JvmStatic fun singleOrNull(items: List<Any?>): Any? = items.singleOrNull()
    @JvmStatic fun plus(items: Collection<Any?>, elements: Iterable<Any?>): List<Any?> = items + elements
    @JvmStatic fun plus(items: Collection<Any?>, element: Any?): List<Any?> = items + element
    @JvmStatic fun take(n: Int, items: Iterable<Any?>): List<Any?> = items.take(n)
    @JvmStatic fun toList(items: Iterable<Any?>): List<Any?> = items.toList()
    @JvmStatic fun setToList(items: Iterable<Any?>): List<Any?> = items.toList()
    @JvmStatic fun sortedWith(items: Iterable<Any?>, comparator: Comparator<in Any?>): List<Any?> = items.sortedWith(comparator)
    @JvmStatic fun chunked(items: Iterable<Any?>, size: Int): ArrayList<List<Any?>> = ArrayList(items.chunked(size))
    @JvmStatic fun getOrNull(index: Int, items: List<Any?>): Any? = items.getOrNull(index)
    @JvmStatic fun asList(elements: Array<Any?>): List<Any?> = elements.asList()
    @JvmStatic fun iterableToCollection(items: Iterable<Any?>): Collection<Any?> = items.convertToListIfNotCollection()
    @JvmStatic fun randomElement(items: Collection<Any?>): Any? = items.random()
    @JvmStatic fun joinToString(items: Iterable<*>, sep: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        join(items, sep, prefix, postfix, transform, mask)
}

object JoinUtils {
    @JvmStatic fun joinToString(items: Iterable<*>, sep: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        join(items, sep, prefix, postfix, transform, mask)
}

object ListFunctions { @JvmStatic fun firstOrNull(items: List<Any?>): Any? = items.firstOrNull() }
object Lists { @JvmStatic fun listOf(element: Any?): List<Any?> = kotlin.collections.listOf(element) }
object ListHelpers {
    @JvmStatic fun listOf(elements: Array<Any?>): List<Any?> = kotlin.collections.listOf(*elements)
    @JvmStatic fun toIntList(elements: IntArray): List<Int> = elements.toList()
}
/** kotlin.collections.listOf under a name that also carries a member of the Compose part (positionOf). */
object CrossAlignment { @JvmStatic fun listOf(elements: Array<Any?>): List<Any?> = kotlin.collections.listOf(*elements) }
object SetFactory { @JvmStatic fun setOf(elements: Array<Any?>): Set<Any?> = kotlin.collections.setOf(*elements) }
object ArraysHelper { @JvmStatic fun toList(elements: Array<Any?>): List<Any?> = elements.toList() }

object CollectionUtils {
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = items.collectionSizeOrDefault(default)
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = items.collectionSizeOrDefault(default)
    @JvmStatic fun toArrayList(items: Collection<Any?>): ArrayList<Any?> = ArrayList(items)
    @JvmStatic fun flatten(items: Iterable<Iterable<Any?>>): List<Any?> = items.flatten()
}

object MapUtils {
    @JvmStatic fun mapCapacity(expectedSize: Int): Int = kotlin.collections.mapCapacity(expectedSize)
    @JvmStatic fun getValue(map: Map<Any?, Any?>, key: Any?): Any? = map.getValue(key)
    @JvmStatic fun putAll(map: MutableMap<Any?, Any?>, pairs: Iterable<Pair<Any?, Any?>>) = map.putAll(pairs)
    @JvmStatic fun putAll(map: MutableMap<Any?, Any?>, pairs: Array<Pair<Any?, Any?>>) = map.putAll(pairs)
    @JvmStatic fun mapOf(pair: Pair<Any?, Any?>): Map<Any?, Any?> = kotlin.collections.mapOf(pair)
    @JvmStatic fun linkedMapOf(pairs: Array<Pair<Any?, Any?>>): LinkedHashMap<Any?, Any?> = kotlin.collections.linkedMapOf(*pairs)
}

/** kotlin.collections.listOf(vararg) and buildList's builder (createListBuilder / build). */
object CollectionHelpers {
    @JvmStatic fun <T> listOf(elements: Array<T>): List<T> = kotlin.collections.listOf(*elements)
    @JvmStatic fun newListBuilder(): GrowableList = GrowableList(ArrayList())
}

/** The list buildList fills; [build] returns it read-only. */
class GrowableList(private val list: MutableList<Any?>) : MutableList<Any?> by list {
    fun build(): GrowableList = GrowableList(java.util.Collections.unmodifiableList(list))
    override fun toString(): String = list.toString()
}

/** kotlin.collections.emptyList(). */
object EmptyCollection : List<Nothing> by emptyList()

/** kotlinx.collections.immutable.ImmutableList, as SearchOutcome holds its hits. */
typealias nb2 = kotlinx.collections.immutable.ImmutableList<org.zenvira.kashcal.domain.search.SearchHit>

/** persistentListOf(): the empty list under its field name. */
object py4 {
    @JvmField val g: kotlinx.collections.immutable.ImmutableList<Nothing> = kotlinx.collections.immutable.persistentListOf()
}

/** kotlinx.collections.immutable.ImmutableMap. */
typealias StableMap<K, V> = kotlinx.collections.immutable.ImmutableMap<K, V>

/** persistentMapOf(), as PlannerWeekState's default names it. */
object StableMaps {
    @JvmField val EMPTY: kotlinx.collections.immutable.ImmutableMap<Long, Boolean> = kotlinx.collections.immutable.persistentMapOf()
}

/** Kotlin's empty map singleton (`kotlin.collections.EmptyMap.INSTANCE`, what `emptyMap()` returns). */
object EmptyDateRangeEvents {
    @JvmField val INSTANCE: Map<Any?, Nothing> = emptyMap()
}

/** collectionSizeOrDefault under the name ReminderUtils calls. */
object CollectionSizes {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = CollectionUtils.sizeOrDefault(items, default)
}

/** A week's display events as the week flow's collector casts them (a plain list). */
typealias WeekEventList = List<org.zenvira.kashcal.domain.model.DisplayEvent>

/** A read-only map of any keys and values (Kotlin's Map seen raw, as the planner's collector holds its maps). */
typealias AnyMap = Map<*, *>
