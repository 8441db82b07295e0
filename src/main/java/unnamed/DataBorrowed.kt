// Names of other parts' libraries (Kotlin stdlib, kotlinx.serialization) that the data part's files
// use, declared here until the lead folds them into those libraries' names files. Each joins the name
// to the real library member.
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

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

/** kotlin.text: isBlank, trim. */
object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
}

/** kotlin.text.RegexOption, as Java names its constants. */
object MatchOption {
    @JvmField val IGNORE_CASE: RegexOption = RegexOption.IGNORE_CASE
}

/** kotlin.text.Regex; find = containsMatchIn. */
class PatternMatcher(pattern: String, option: RegexOption) {
    private val regex = Regex(pattern, option)
    fun find(input: CharSequence): Boolean = regex.containsMatchIn(input)
}

/** kotlinx.serialization.json.Json; decode = decodeFromString. */
class JsonFormat(private val json: Json) {
    fun <T> decode(deserializer: DeserializationStrategy<T>, string: String): T = json.decodeFromString(deserializer, string)
}

/** ListSerializer(element). */
class ListDeserializer<T>(element: KSerializer<T>) : KSerializer<List<T>> by ListSerializer(element)

/** String.serializer(). */
object StringDeserializer : KSerializer<String> by String.serializer()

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
