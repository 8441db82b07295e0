package unnamed;

/**
 * Takes no arguments and returns an untyped Object.
 */
public interface NullaryFunction extends LambdaBase {
   Object invoke();
}
