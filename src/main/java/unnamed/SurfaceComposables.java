package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function2;

/**
 * material3's Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)
 * under the code's name. Its real name is value-class mangled (Surface-T9BRK9s), so it is bound once
 * by MethodHandle; every argument, the $changed flags and the defaults mask pass through unchanged.
 */
public final class SurfaceComposables {
    private static final MethodHandle SURFACE;

    static {
        try {
            SURFACE = MethodHandles.publicLookup().findStatic(Class.forName("androidx.compose.material3.SurfaceKt"),
                    "Surface-T9BRK9s", MethodType.methodType(void.class, Modifier.class, Shape.class, long.class,
                            long.class, float.class, float.class, BorderStroke.class, Function2.class, Composer.class,
                            int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private SurfaceComposables() {
    }

    public static void surface(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
                               float shadowElevation, Object border, Object content, Composer composer, int changed,
                               int defaults) {
        try {
            SURFACE.invoke(ComposeUiNamesKt.toModifier(modifier), (Shape) shape, color, contentColor, tonalElevation,
                    shadowElevation, (BorderStroke) border, (Function2) content, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
