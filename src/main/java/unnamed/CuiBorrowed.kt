package unnamed

/*
 * Names of other parts that the Compose UI declarations need to compile on their own (issue 5).
 * The lead keeps the owning part's declaration at merge and drops these.
 */

/** Kotlin part: kotlin.jvm.functions.Function1 under the code's name. */
interface Callback : Function1<Any?, Any?>

/** Kotlin part: kotlin.jvm.functions.Function2 under the code's name. */
interface BinaryFunction : Function2<Any?, Any?, Any?>
