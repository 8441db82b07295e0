package unnamed

import org.zenvira.kashcal.KashCalApplication
import org.zenvira.kashcal.ui.appicon.DateIconRefresher

/**
 * Refresh date icon after a delay.
 */
suspend fun delayedDateIconRefresh(application: KashCalApplication) {
    // The icon refresh runs only after the 3000 ms wait completes.
    ArrangementSpecs.delay(3000L);
    DateIconRefresher.refresh(application.dateIconRefresher);
}
