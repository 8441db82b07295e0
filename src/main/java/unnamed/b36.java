package unnamed;

/** Alias of {@link WorkScheduler}. */
public abstract class b36 extends WorkScheduler {
}
