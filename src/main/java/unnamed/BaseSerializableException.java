/*
 * Abstract serializable base that pins a fixed serialVersionUID so serialized forms stay
 * compatible.
 */
package unnamed;

public abstract class BaseSerializableException extends SerializableBase {
    private static final long serialVersionUID = -7041884104854048950L;
}
