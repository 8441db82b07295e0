/*
 * A serializable singleton whose deserialization yields CanonicalSingleton.INSTANCE instead of a
 * new copy of this class.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable {
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();
    private static final long serialVersionUID = 0L;

    /**
     * Java serialization calls this after reading the object and substitutes the returned object
     * for the deserialized one.
     */
    private Object readResolve() {
        return CanonicalSingleton.INSTANCE;
    }
}
