/*
 * Property reference with no bound receiver, built from a class, a name and a field name;
 * computeReflected returns the object itself, and get resolves the reflected target before doing
 * anything else.
 */
package unnamed;

public class ReflectedAdapter extends ReflectedBase implements PropertyAccessor, PropertyGetter
{
    public ReflectedAdapter(final Class delegate, final String name, final String fieldName, final int flags) {
        super(ReceiverDefaults.NO_RECEIVER, delegate, name, fieldName, flags);
    }

    @Override
    public final void resolveReflected() {
        ((ReflectedAdapter)getReflected()).resolveReflected();
    }

    @Override
    public final CallableInfo computeReflected() {
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public Object get(final Object receiver) {
        this.resolveReflected();
        throw null;
    }

    @Override
    public final Object invoke(final Object receiver) {
        return this.get(receiver);
    }
}
