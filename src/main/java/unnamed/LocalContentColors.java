package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * The code's name for material3's LocalColorScheme (held as a LocalKey), read as the
 * code's ColorSchemeExtended (the computed local {@link gj0#a}), and contentColorFor (value-class-mangled, so bound with a MethodHandle).
 */
public final class LocalContentColors {
    private LocalContentColors() {}

    public static final LocalKey local = new LocalKey(gj0.a);
    public static final LocalKey KEY = local;
    public static final LocalKey LOCAL = local;
    public static final LocalKey LOCAL_EXTENDED = local;
    public static final LocalKey key = local;
    public static final LocalKey current = local;
    public static final LocalKey localColorScheme = local;
    public static final LocalKey a = local;

    private static final MethodHandle CONTENT_COLOR_FOR;
    static {
        try {
            CONTENT_COLOR_FOR = MethodHandles.publicLookup().findStatic(ColorSchemeKt.class, "contentColorFor-ek8zF_U",
                    MethodType.methodType(long.class, long.class, Composer.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** contentColorFor(backgroundColor), the composable form */
    public static long colorOf(long backgroundColor, Composer composer) {
        try {
            return (long) CONTENT_COLOR_FOR.invokeExact(backgroundColor, composer, 0);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
