package unnamed;

/**
 * The code calls several libraries' helpers on this one name, and one class extends it. The
 * Dagger ones are here.
 */
public class WeekDateCalculator {
  /** Preconditions.checkNotNullFromProvides: a @Provides method returned non-null. */
  public static <T> T checkNotNull(T reference) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
  }

  /** Preconditions.checkBuilderRequirement: a component builder was given its bound instance. */
  public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
    dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
  }
}
