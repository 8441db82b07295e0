package unnamed;

/**
 * Supplies one value on demand. SwitchCallable kind 5 passes one along.
 */
public interface ValueProvider {
   Object getValue();
}
