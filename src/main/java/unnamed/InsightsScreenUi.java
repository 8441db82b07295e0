package unnamed;

import org.zenvira.kashcal.ui.screens.insights.InsightsScreenKt;
import org.zenvira.kashcal.ui.screens.insights.InsightsViewModel;

/**
 * Written here (the first commit names it in HomeScreenContent but lacks it): the Insights view's
 * content, home's call into InsightsContentKt.InsightsContent. That file waits for its Compose names, so
 * render shows the same content written in Kotlin (InsightsScreen) meanwhile; a null modifier is the
 * empty one, as InsightsContent defaults it.
 */
public final class InsightsScreenUi {
    private InsightsScreenUi() {
    }

    public static void render(Modifier modifier, InsightsViewModel model, androidx.compose.runtime.Composer composer, int changed) {
        InsightsScreenKt.InsightsScreen(model, modifier != null ? modifier : androidx.compose.ui.Modifier.Companion, composer, changed & 1);
    }
}
