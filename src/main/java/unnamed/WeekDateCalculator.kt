// The first commit calls several libraries' static helpers on this one name. The Dagger ones are here
// (the DI part); other parts add theirs to this object.
package unnamed

object WeekDateCalculator {
    /** Preconditions.checkNotNullFromProvides: a @Provides method returned non-null. */
    @JvmStatic
    fun <T : Any> checkNotNull(reference: T?): T = dagger.internal.Preconditions.checkNotNullFromProvides<T>(reference as T)

    /** Preconditions.checkBuilderRequirement: a component builder was given its bound instance. */
    @JvmStatic
    fun <T : Any> checkBuilderRequirement(requirement: T?, clazz: Class<T>) =
        dagger.internal.Preconditions.checkBuilderRequirement<T>(requirement as T, clazz)
}
