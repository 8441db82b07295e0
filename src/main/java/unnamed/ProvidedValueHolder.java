/*
 * Records one value provided for a LocalKey, together with its policy, callback and flags; active
 * starts out true. getProvidedValue returns null when nullValue marks an explicit null and returns
 * the stored value when it is present. Otherwise it reports through RuntimeErrors.report and
 * ErrorHelper.unreachable.
 */
package unnamed;

public final class ProvidedValueHolder {
    public final LocalKey local;
    public final boolean nullValue;
    public final ValuePolicy policy;
    public final Callback callback;
    public final boolean dynamic;
    public final Object value;
    public boolean active;

    public ProvidedValueHolder(LocalKey local, Object value, boolean nullValue, ValuePolicy policy, Callback callback,
            boolean dynamic) {
        this.local = local;
        this.nullValue = nullValue;
        this.policy = policy;
        this.callback = callback;
        this.dynamic = dynamic;
        this.value = value;
        active = true;
    }

    public final Object getProvidedValue() {
        // nullValue lets null be a deliberate provided value, kept apart from a value that is
        // simply absent.
        if (nullValue) {
            return null;
        }
        Object value = this.value;
        if (value != null) {
            return value;
        }
        RuntimeErrors.report("Unexpected form of a provided value");
        ErrorHelper.unreachable();
        return null;
    }
}
