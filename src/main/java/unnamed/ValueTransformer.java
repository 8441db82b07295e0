/*
 * BaseElement whose transform maps an object to a result, given a Density2.
 */
package unnamed;

public interface ValueTransformer extends BaseElement {
    Object transform(Density2 density2, Object obj);
}
