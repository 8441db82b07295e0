/*
 * Acts as a bound function reference to FrameScheduler.scheduleFrameEndCallback on one owner. Two
 * such references compare equal through their descriptors rather than by object identity.
 */
package unnamed;

public final class FrameEndCallbackRef implements ReferenceProvider, FunctionReference {
    public final FrameScheduler owner;

    public FrameEndCallbackRef(FrameScheduler owner) {
        this.owner = owner;
    }

    @Override
    public FunctionDescriptor asFunctionRef() {
        Class owner = FrameScheduler.class;
        return new FunctionReferenceBase(1, this.owner, owner, "scheduleFrameEndCallback", 
            "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
    }

    @Override
    public boolean equals(Object obj) {
        // The other object must implement both interfaces before descriptors are compared.
        // hashCode uses the same descriptor, so equal objects hash alike.
        if (!(obj instanceof ReferenceProvider)) return false;
        if (!(obj instanceof FunctionReference)) return false;
        FunctionDescriptor thisRef = asFunctionRef();
        FunctionDescriptor otherRef = ((FunctionReference) obj).asFunctionRef();
        return thisRef.equals(otherRef);
    }

    @Override
    public int hashCode() {
        return asFunctionRef().hashCode();
    }
}
