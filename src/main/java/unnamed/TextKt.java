package unnamed;

import androidx.compose.runtime.Composer;

/** material3's TextKt as the Java screens name it without an import: Text in its R8-shortened compiled form,
 *  handed on to {@link TextComposable#text} (the defaults mask keeps its meaning there). */
public final class TextKt {
    private TextKt() {
    }

    public static void Text(String text, Object modifier, long color, Object autoSize, long fontSize, Object fontStyle,
                            Object fontWeight, long letterSpacing, Object textDecoration, Object textAlign,
                            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                            Composer composer, int changed, int changed1, int mask) {
        TextComposable.text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer,
                changed, changed1, mask);
    }
}
