package unnamed;

import org.zenvira.kashcal.ui.screens.insights.InsightsViewModel;

/**
 * The Insights view's content, home's call into InsightsContentKt.InsightsContent with the
 * composer wrapped as the Java code reads it (InsightsContent always takes its default modifier).
 */
public final class InsightsScreenUi {
    private InsightsScreenUi() {
    }

    public static void render(Modifier modifier, InsightsViewModel model, androidx.compose.runtime.Composer composer, int changed) {
        InsightsContentKt.InsightsContent(modifier, model, ComposerImpl.of(composer), changed);
    }
}
