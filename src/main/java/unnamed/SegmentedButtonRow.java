package unnamed;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function3;

/**
 * The code's name for material3's SingleChoiceSegmentedButtonRow in its compiled form. R8 dropped
 * the constant defaults mask: the 0 passed for space is the placeholder of a defaulted argument,
 * so the library's default space is taken (mask bit 2). The real function's JVM name is
 * value-class-mangled, so it is called through a MethodHandle.
 */
public final class SegmentedButtonRow {
    private SegmentedButtonRow() {
    }

    private static final MethodHandle ROW;

    static {
        try {
            ROW = MethodHandles.publicLookup().findStatic(SegmentedButtonKt.class, "SingleChoiceSegmentedButtonRow-uFdPcIQ",
                    MethodType.methodType(void.class, androidx.compose.ui.Modifier.class, float.class, Function3.class,
                            Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** SingleChoiceSegmentedButtonRow(modifier, space, content) */
    public static void segmentedRow(Object modifier, float space, Function3 content, Composer composer, int changed) {
        try {
            ROW.invokeExact(ComposeUiNamesKt.toModifier(modifier), space, content, composer, changed, 2);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
