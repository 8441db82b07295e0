/*
 * Declares a lambda type that reports how many arguments it takes.
 */
package unnamed;

public interface ArityFunction extends LambdaBase {
   int getArity();
}
