package unnamed

// Names of other parts that the Compose-UI part needed (issue 5); the lead keeps the owner's declaration at merge.

/** Kotlin's Function4 under the code's name: a pager's page content (PagerScope, page, composer, changed),
 *  the calendar rows' content lambdas. */
fun interface ColorSpec : (Any?, Any?, Any?, Any?) -> Any?

/** Kotlin's Ref holders (Ref.ObjectRef, Ref.BooleanRef, ...), as the written-out lambdas name them. */
typealias Ref = kotlin.jvm.internal.Ref
