/*
 * Zero-argument function reference to RawHandler's no-arg constructor. Each invoke builds a new
 * RawHandler, and CONSTRUCTOR_REF is the shared reference instance.
 */
package unnamed;

public final class ConstructorReference extends FunctionReferenceBase implements NullaryFunction {
    public static final ConstructorReference CONSTRUCTOR_REF = new ConstructorReference(0, RawHandler.class, "<init>", "<init>()V", 0);

    @Override // unnamed.NullaryFunction
    public final Object invoke() {
        return new RawHandler();
    }

    public ConstructorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
