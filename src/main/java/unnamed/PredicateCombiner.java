/*
 * Binary operator that merges two Predicates, using or for dispatch byte 0 and and for every other
 * byte. Per Predicate semantics, the first predicate is tested first and can short-circuit the
 * second, and a null second predicate throws NullPointerException.
 */
package unnamed;

import java.util.function.BinaryOperator;
import java.util.function.Predicate;

public final class PredicateCombiner implements BinaryOperator {
    public final byte dispatchIndex;

    public PredicateCombiner(byte b) {
        this.dispatchIndex = b;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        byte b = this.dispatchIndex;
        Predicate predicate = (Predicate) obj;
        Predicate predicate2 = (Predicate) obj2;
        switch (b) {
            case 0:
                return predicate.or(predicate2);
            default:
                return predicate.and(predicate2);
        }
    }
}
