/*
 * Composable lambda that replays a quick-add preview call when Compose invokes it with a composer
 * and an integer. The variant byte picks the target: 0 calls quickAddPreview, anything else calls
 * quickAddPreviewVariant; both receive the stored parse result, input text, loading flag, insert
 * callback and the two captured change masks, and their return value is handed straight back.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.domain.quickadd.QuickAddResult;
import org.zenvira.kashcal.ui.components.QuickAddPreviewKt;

public final class QuickAddPreviewLambda implements Function2 {
    public final QuickAddResult result;
    public final String inputText;
    public final boolean isLoading;
    public final Combinable onInsertParsed;
    /**
     * Change masks captured when the lambda was built; passed on unchanged alongside the integer
     * given to invoke.
     */
    public final int $changed;
    public final int $changed1;
    public final byte variant;

    public QuickAddPreviewLambda(QuickAddResult result, String inputText, boolean isLoading, Combinable onInsertParsed, int changed, int changed1, byte variant) {
        this.variant = variant;
        this.result = result;
        this.inputText = inputText;
        this.isLoading = isLoading;
        this.onInsertParsed = onInsertParsed;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer composer2;
        switch (this.variant) {
            case 0: {
                composer2 = (Composer) composer;
                // Unboxing throws NullPointerException when the integer argument is null.
                int num = (Integer) integer;
                return QuickAddPreviewKt.quickAddPreview(result, inputText, isLoading, onInsertParsed, $changed, $changed1, composer2, num);
            }
            // Covers every variant other than 0, not just the value 1.
            default: {
                composer2 = (Composer) composer;
                int num = (Integer) integer;
                return QuickAddPreviewKt.quickAddPreviewVariant(result, inputText, isLoading, onInsertParsed, $changed, $changed1, composer2, num);
            }
        }
    }
}
