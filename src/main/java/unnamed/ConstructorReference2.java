/*
 * Shared no-argument constructor reference. INSTANCE describes the no-argument constructor of
 * SettingsDefaults, and each call to invoke builds a fresh SettingsDefaults instead of reusing
 * one.
 */
package unnamed;

// Constructor reference creating a new SettingsDefaults.
public final class ConstructorReference2 extends FunctionReferenceBase implements NullaryFunction {
    public static final ConstructorReference2 INSTANCE =
            new ConstructorReference2(0, SettingsDefaults.class, "<init>", "<init>()V", 0);

    @Override
    public Object invoke() {
        return new SettingsDefaults();
    }

    public ConstructorReference2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
