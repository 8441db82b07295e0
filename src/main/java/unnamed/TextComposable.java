/*
 * Routes material3 Text calls, for plain and annotated strings, through two method handles that
 * are looked up once when the class loads. Each entry point converts the code's own wrappers
 * (modifier, font weight, text alignment, style) to the library types, fills the parameters it
 * does not take with null, and calls its handle with invokeExact. The aliases render and b end in
 * text.
 */
package unnamed;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * The code's name for material3's TextKt. The code calls Text in its compiled form, shortened by R8
 * (it dropped the parameters no call passed: fontFamily and onTextLayout; for the AnnotatedString
 * form also autoSize, fontStyle and textDecoration). The hand-ons pass null for those and hand every
 * other argument, the $changed words and the defaults mask on unchanged to the real Text, whose JVM
 * name is value-class-mangled, through a MethodHandle; the mask keeps its meaning there.
 */
public final class TextComposable {
    /**
     * Static entry points only; no instances.
     */
    private TextComposable() {}

    /** LocalTextStyle */
    public static final ProvidableCompositionLocal<TextStyle> localTextStyle = TextKt.getLocalTextStyle();

    /**
     * The parameter list must match the library method exactly, down to long for colors and text
     * units and the three trailing ints ($changed, $changed1, defaults mask); a mismatch fails the
     * lookup and with it class loading.
     */
    private static final MethodHandle TEXT = find("Text-Nvy7gAk", String.class, Modifier.class, long.class,
            TextAutoSize.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class, long.class,
            TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class, int.class,
            Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class);
    /**
     * The annotated form differs by taking an AnnotatedString first and a Map of inline content
     * before the layout callback.
     */
    private static final MethodHandle ANNOTATED_TEXT = find("Text-Z58ophY", AnnotatedString.class, Modifier.class,
            long.class, TextAutoSize.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class,
            long.class, TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class,
            int.class, Map.class, Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class);

    /**
     * Looks up a static void method of TextKt by its name and parameter types.
     */
    private static MethodHandle find(String name, Class<?>... params) {
        try {
            // publicLookup only sees public members, which is enough because both Text overloads
            // are public static methods of TextKt.
            return MethodHandles.publicLookup().findStatic(TextKt.class, name,
                    MethodType.methodType(void.class, params));
        } catch (ReflectiveOperationException e) {
            // Thrown during static initialization, this leaves the class unusable, and later uses
            // get NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, letterSpacing,
     *  textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style) */
    public static void text(String text, Object modifier, long color, Object autoSize, long fontSize, Object fontStyle,
                            Object fontWeight, long letterSpacing, Object textDecoration, Object textAlign,
                            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                            Composer composer, int changed, int changed1, int mask) {
        try {
            // invokeExact needs the call-site types to equal the handle's type, so every argument
            // is cast, even the nulls for fontFamily and onTextLayout; without the casts the call
            // throws WrongMethodTypeException. A null modifier or style is passed as null instead
            // of being converted.
            TEXT.invokeExact(text, (Modifier) (modifier == null ? null : ComposeUiNamesKt.toModifier(modifier)), color,
                    (TextAutoSize) autoSize, fontSize, (FontStyle) fontStyle, FontWeightStyle.real(fontWeight), (FontFamily) null,
                    letterSpacing, (TextDecoration) textDecoration, TextAlignment.real(textAlign), lineHeight, overflow,
                    softWrap, maxLines, minLines, (Function1) null, (TextStyle) (style == null ? null : TextStyleSpec.real(style)),
                    composer, changed, changed1, mask);
        } catch (RuntimeException | Error e) {
            // Unchecked exceptions and errors from the composable pass through unchanged.
            throw e;
        } catch (Throwable t) {
            // invokeExact declares Throwable, so any remaining checked exception is wrapped.
            throw new RuntimeException(t);
        }
    }

    /**
     * Same arguments and behaviour as text, under another name.
     */
    public static void render(String text, Object modifier, long color, Object autoSize, long fontSize, Object fontStyle,
                              Object fontWeight, long letterSpacing, Object textDecoration, Object textAlign,
                              long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                              Composer composer, int changed, int changed1, int mask) {
        text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask);
    }

    /**
     * A further name for text; the call is identical.
     */
    public static void b(String text, Object modifier, long color, Object autoSize, long fontSize, Object fontStyle,
                         Object fontWeight, long letterSpacing, Object textDecoration, Object textAlign,
                         long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                         Composer composer, int changed, int changed1, int mask) {
        text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask);
    }

    /** Text(annotatedText, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight,
     *  overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style) */
    public static void annotatedText(AnnotatedString text, Object modifier, long color, long fontSize, Object fontWeight,
                                     long letterSpacing, Object textAlign, long lineHeight, int overflow,
                                     boolean softWrap, int maxLines, int minLines, Map inlineContent,
                                     Function1 onTextLayout, Object style, Composer composer, int changed,
                                     int changed1, int mask) {
        try {
            // Here autoSize, fontStyle and textDecoration are always null, while inlineContent and
            // onTextLayout come from the caller; the same exact-type rule applies to every cast.
            ANNOTATED_TEXT.invokeExact(text, (Modifier) (modifier == null ? null : ComposeUiNamesKt.toModifier(modifier)), color,
                    (TextAutoSize) null, fontSize, (FontStyle) null, FontWeightStyle.real(fontWeight), (FontFamily) null,
                    letterSpacing, (TextDecoration) null, TextAlignment.real(textAlign), lineHeight, overflow, softWrap,
                    maxLines, minLines, inlineContent, onTextLayout, (TextStyle) (style == null ? null : TextStyleSpec.real(style)),
                    composer, changed, changed1, mask);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            // Same wrapping as in text.
            throw new RuntimeException(t);
        }
    }
}
