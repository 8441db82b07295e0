/*
 * Gives material3's Text one more entry point, with a signature identical to TextComposable.text.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** material3's Text under another of the code's names: the same form as TextComposable.text. */
public final class TextComposables {
    private TextComposables() {
    }

    public static void text(String text, Object modifier, long color, Object autoSize, long fontSize, Object fontStyle,
                            Object fontWeight, long letterSpacing, Object textDecoration, Object textAlign,
                            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                            Composer composer, int changed, int changed1, int mask) {
        // Every argument, including the $changed words and the defaults mask, is forwarded in
        // order, so the mask bits mean the same to the callee.
        TextComposable.text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed,
                changed1, mask);
    }
}
