/*
 * Coroutine context element that carries a float weight and uses ShapeSpec.KEY as its key unless
 * an implementer overrides getKey.
 */
package unnamed;

public interface FloatKeyed extends CoroutineContextElement
{
    float getWeight();
    
    @Override
    default ElementKey getKey() {
        return ShapeSpec.KEY;
    }
}
