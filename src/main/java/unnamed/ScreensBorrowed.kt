package unnamed

/*
 * Names of other parts that the screens' files need to compile, borrowed here until those parts land
 * (the lead keeps one declaration of each at merge).
 */

/** Kotlin part: collectionSizeOrDefault under the name ReminderUtils calls. */
object CollectionSizes {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = CollectionUtils.sizeOrDefault(items, default)
}
