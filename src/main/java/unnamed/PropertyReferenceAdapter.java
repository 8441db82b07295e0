/*
 * Adapts a property reference so calling it as a function reads the property. invoke forwards to
 * get, ensureAccessible defers to the reflected property, and computeReflected returns this
 * instance.
 */
package unnamed;

public class PropertyReferenceAdapter extends PropertyReferenceBase implements ReadableProperty {
    @Override
    public Object get(Object obj) {
        ensureAccessible();
        throw null;
    }

    @Override
    public final CallableRef computeReflected() {
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    public PropertyReferenceAdapter(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final void ensureAccessible() {
        ((ReadableProperty) getReflected()).ensureAccessible();
    }
}
