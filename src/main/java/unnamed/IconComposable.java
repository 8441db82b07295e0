/*
 * Draws a material3 Icon from Java by binding the library's static Icon function once for each
 * icon kind, then choosing the handle by the icon's runtime type. The three handles are resolved
 * when the class loads, so a failed lookup makes the whole class unusable instead of failing at
 * draw time. icon unwraps an IconVector to its real value and converts the modifier with
 * ComposeUiNamesKt.toModifier before the call, and render only forwards to icon.
 */
package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * The code's name for material3's IconKt: Icon(icon, contentDescription, modifier, tint) in its
 * compiled form. The real JVM name is value-class-mangled, so the hand-on binds it with a
 * MethodHandle (one per kind of icon) and passes $changed and the defaults mask on unchanged.
 */
public final class IconComposable {
    private IconComposable() {}

    /**
     * The three handles differ only in their first parameter type; description, modifier, tint as
     * a long, composer, $changed and mask are the same for all of them.
     */
    private static final MethodHandle VECTOR = find(ImageVector.class);
    private static final MethodHandle PAINTER = find(Painter.class);
    private static final MethodHandle BITMAP = find(ImageBitmap.class);

    private static MethodHandle find(Class<?> kind) {
        try {
            return MethodHandles.publicLookup().findStatic(IconKt.class, "Icon-ww6aTOc", MethodType.methodType(
                    void.class, kind, String.class, Modifier.class, long.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void icon(Object icon, String contentDescription, Object modifier, long tint, Composer composer,
                            int changed, int mask) {
        // A null modifier stays null and is passed to the handle as it is.
        Modifier m = modifier == null ? null : ComposeUiNamesKt.toModifier(modifier);
        if (icon instanceof IconVector) {
            icon = ((IconVector) icon).real;
        }
        try {
            // invokeExact needs the static argument types to match the handle's type exactly,
            // which is why each call casts the icon and passes the unboxed long and int values.
            if (icon instanceof ImageVector) {
                VECTOR.invokeExact((ImageVector) icon, contentDescription, m, tint, composer, changed, mask);
            } else if (icon instanceof Painter) {
                PAINTER.invokeExact((Painter) icon, contentDescription, m, tint, composer, changed, mask);
            } else {
                BITMAP.invokeExact((ImageBitmap) icon, contentDescription, m, tint, composer, changed, mask);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    public static void render(Object icon, String contentDescription, Object modifier, long tint, Composer composer,
                              int changed, int mask) {
        icon(icon, contentDescription, modifier, tint, composer, changed, mask);
    }
}
