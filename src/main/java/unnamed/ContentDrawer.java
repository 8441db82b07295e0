package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.geometry.GeometryUtilsKt;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * One short name the code uses for several library helpers (R8 merged their holders): the geometry's
 * number format, a modifier node's read of a composition local and material3's buttons.
 *
 * The buttons come in the forms R8 left (their $changed flags and defaults mask keep the library's parameter
 * positions: onClick 0, modifier 1, enabled 2, shape 3, colors 4, elevation 5, border 6, contentPadding 7,
 * interactionSource 8, content 9). The parameters R8 shortened away are defaulted by every caller (their mask
 * bits are set), so they pass as null; the flags and the mask pass through unchanged.
 */
public final class ContentDrawer {
    private ContentDrawer() {
    }

    /** ui-geometry's toStringAsFixed(value, 1), as Size and Offset print their floats. */
    public static String formatDecimal(float value) {
        return GeometryUtilsKt.toStringAsFixed(value, 1);
    }

    /** CompositionLocalConsumerModifierNode.currentValueOf(local), a modifier node's read of a local. */
    public static <T> T currentValueOf(CompositionLocalConsumerModifierNode node, CompositionLocal<T> local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    /** Button(onClick, modifier, enabled, shape, colors, content): the full form, three defaulted slots. */
    public static void button(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
                              Object unused5, Object unused6, Object unused7, Object content, Composer composer,
                              int changed, int defaults) {
        ButtonKt.Button((Function0) onClick, ComposeUiNamesKt.toModifier(modifier), enabled, (Shape) shape,
                (ButtonColors) colors, null, null, null, null, (Function3) content, composer, changed, defaults);
    }

    /** Button(onClick, modifier, enabled, content): the short form. */
    public static void button(Object onClick, Object modifier, boolean enabled, Object unused3, Object unused4,
                              Object unused5, Object content, Composer composer, int changed, int defaults) {
        ButtonKt.Button((Function0) onClick, ComposeUiNamesKt.toModifier(modifier), enabled, null, null, null, null,
                null, null, (Function3) content, composer, changed, defaults);
    }

    /** Button as the account screen's primary action (the full form). */
    public static void primaryButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
                                     Object unused5, Object unused6, Object unused7, Object content, Composer composer,
                                     int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, unused5, unused6, unused7, content, composer, changed, defaults);
    }

    /** TextButton(onClick, modifier, enabled, content). */
    public static void textButton(Object onClick, Object modifier, boolean enabled, Object unused3, Object unused4,
                                  Object unused5, Object content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton((Function0) onClick, ComposeUiNamesKt.toModifier(modifier), enabled, null, null, null, null,
                null, null, (Function3) content, composer, changed, defaults);
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, border, content) (R8 dropped its elevation). */
    public static void outlinedButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
                                      Object border, Object unused7, Object content, Composer composer, int changed,
                                      int defaults) {
        ButtonKt.OutlinedButton((Function0) onClick, ComposeUiNamesKt.toModifier(modifier), enabled, (Shape) shape,
                (ButtonColors) colors, null, (BorderStroke) border, null, null, (Function3) content, composer, changed,
                defaults);
    }

    /** OutlinedButton as the account screen's secondary action. */
    public static void secondaryButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
                                       Object border, Object unused7, Object content, Composer composer, int changed,
                                       int defaults) {
        outlinedButton(onClick, modifier, enabled, shape, colors, border, unused7, content, composer, changed, defaults);
    }
}
