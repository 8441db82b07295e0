package unnamed

/*
 * Kotlin-runtime names (the Kotlin part's) that the view models' files use, declared here until that
 * part has them (the lead de-duplicates at merge). Each joins the real library; Java calls them as
 * statics, so they are objects with @JvmStatic members, or thin wrappers where Java casts the value.
 */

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

/** kotlin.collections: z0 is Iterable.joinToString's defaults entry (mask bits: 1 prefix, 2 postfix, 32 transform). */
object hi0 {
    @JvmStatic fun z0(
        items: Iterable<*>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?,
        mask: Int,
    ): String = items.joinToString(
        separator = if (mask and 1 != 0) ", " else separator!!,
        prefix = if (mask and 2 != 0) "" else prefix!!,
        postfix = if (mask and 4 != 0) "" else postfix!!,
        transform = if (mask and 32 != 0) null else transform,
    )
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
