/*
 * Seven-argument function with four Object, two Long and one Boolean parameters.
 */
package unnamed;

public interface SevenArgFunction extends BaseFunction {
    Object apply(Object first, Long second, Object third, Long fourth, Boolean fifth, Object sixth, Object seventh);
}
