package unnamed;

/** Another name of the code's for a composition local it hands to the composer (see LocalKey). */
public interface ProvidableLocal extends CompositionLocalKey {
}
