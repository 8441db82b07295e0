/*
 * Defines a no-argument lambda that also satisfies Kotlin's Function0.
 */
package unnamed;

public interface NullaryFunction extends LambdaBase, kotlin.jvm.functions.Function0<Object> {
   Object invoke();
}
