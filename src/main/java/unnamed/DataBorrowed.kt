package unnamed

/*
 * Kotlin / coroutines names the data layer needs before the Kotlin part (branch part-kt) lands.
 * The lead de-duplicates these at merge.
 */
typealias cl2<T> = kotlin.reflect.KClass<T>

/** kotlin.collections.emptyList(), as the first commit reads it. */
object fg1 {
    @JvmField
    val c_2: List<Nothing> = emptyList()
}

/** StringsKt.trimIndent over a built SQL string, as ScheduledRemindersDao_Impl calls it. */
object ArrayUtils {
    fun appendAndBuild(newLine: String, indent: String, builder: StringBuilder): String = builder.toString().trimIndent()
}
