/*
 * Loading this class runs StaticSetup.ensure() once, through its static initializer.
 */
package unnamed;

public final class StaticInitHolder implements Registrable {
    static {
        StaticSetup.ensure();
    }
}
