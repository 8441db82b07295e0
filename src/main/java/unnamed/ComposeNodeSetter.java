package unnamed;

import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The code's name for the runtime's Updater (the update block of ComposeNode): set(value, setter)
 * and reconcile(ApplyOnDeactivatedNodeAssertion). Updater is a value class, so its JVM names
 * ("set-impl", "reconcile-impl") cannot be spelled in Java: they are bound once by MethodHandle.
 * Setter keys, composition-local maps and modifiers are handed on as the real objects.
 */
public final class ComposeNodeSetter {
    private ComposeNodeSetter() {
    }

    /** The insights card's WbSunny icon, built on first use. */
    public static ImageVector sunnyIcon;

    private static final MethodHandle SET;
    private static final MethodHandle RECONCILE;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            SET = lookup.findStatic(Updater.class, "set-impl", MethodType.methodType(void.class,
                    androidx.compose.runtime.Composer.class, Object.class, Function2.class));
            RECONCILE = lookup.findStatic(Updater.class, "reconcile-impl", MethodType.methodType(void.class,
                    androidx.compose.runtime.Composer.class, Function1.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Updater.set(value, setter) */
    public static void set(androidx.compose.runtime.Composer composer, Object setter, Object value) {
        try {
            SET.invokeExact(composer, value instanceof ModifierBridge ? (Object) ((ModifierBridge) value).real
                    : CompositionLocalMap.unwrap(value), NodeSetterRef.unwrap(setter));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion), between the key hash and the modifier */
    public static void reconcile(androidx.compose.runtime.Composer composer) {
        try {
            RECONCILE.invokeExact(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** Updater.set(Int, setter) of the composite key hash, written (composer, setter, hash) */
    public static void applyUpdate(androidx.compose.runtime.Composer composer, Object setter, int hash) { set(composer, setter, Integer.valueOf(hash)); }
}
