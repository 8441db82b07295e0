package unnamed

/*
 * Names of other parts that the Compose UI declarations need to compile on their own (issue 5).
 * The lead keeps the owning part's declaration at merge and drops these.
 */

// Callback and BinaryFunction: declared by the Kotlin part (KotlinNames.kt) since the merge of part-kt.
