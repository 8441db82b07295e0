package unnamed;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function2;

/** The code's name for material3's ProvideContentColorTextStyle (value-class-mangled, so bound by MethodHandle). */
public final class RectConversionKt {
    private RectConversionKt() {
    }

    /** Material icons chosen by their use: the debug report's pending changes row, and an
     *  external link. */
    public static TextStyleSpan pendingIcon() {
        return new TextStyleSpan(androidx.compose.material.icons.filled.PendingKt.getPending(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    public static TextStyleSpan externalLinkIcon() {
        return new TextStyleSpan(androidx.compose.material.icons.automirrored.filled.OpenInNewKt.getOpenInNew(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE));
    }

    private static final MethodHandle PROVIDE;
    static {
        try {
            PROVIDE = MethodHandles.publicLookup().findStatic(ProvideContentColorTextStyleKt.class,
                    "ProvideContentColorTextStyle-3J-VO9M", MethodType.methodType(void.class, long.class,
                            TextStyle.class, Function2.class, Composer.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** ProvideContentColorTextStyle(contentColor, textStyle, content) */
    public static void provideContentStyle(long color, TextStyleSpec style, Object content, Composer composer, int changed) {
        try {
            PROVIDE.invokeExact(color, TextStyleSpec.real(style), (Function2) content, composer, changed);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** One merged class: Kotlin's FloatArray.copyOf(newSize) (Arrays.copyOf) as the path code calls it. */
    public static float[] copyOf(float[] array, int newSize) {
        return java.util.Arrays.copyOf(array, newSize);
    }
}
