/*
 * Single shared stateless value exposed through INSTANCE.
 */
package unnamed;

public final class EmptyObject extends BaseValue {
    public static final EmptyObject INSTANCE = new EmptyObject();
}
