package unnamed;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface EventFilter {

    FilterResult filter(FilterInput input);

}
