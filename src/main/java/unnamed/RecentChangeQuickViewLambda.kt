package unnamed

import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.data.db.entity.Event as EventDisplay
import org.zenvira.kashcal.domain.changes.RecentChangeItem
import org.zenvira.kashcal.ui.viewmodels.RecentChangeTarget

/**
 * Opens a recent change's event in the Quick View sheet.
 *
 * If the target can't be resolved, nothing opens. `closeRecentChanges()` runs either way,
 * so the log sheet is dismissed.
 */
suspend fun RecentChangeQuickViewLambda(
    activity: MainActivity,
    item: RecentChangeItem,
    setQuickViewEvent: (EventDisplay?) -> Unit,
    setQuickViewOccurrenceTs: (Long?) -> Unit,
    setShowQuickViewSheet: (Boolean) -> Unit
) {
    // The target is resolved before the log sheet is closed.
    val target: RecentChangeTarget? = activity.homeViewModel.resolveRecentChangeTarget(item)
    activity.homeViewModel.closeRecentChanges()
    if (target != null) {
        // The event and occurrence time are set before the sheet is shown, so it opens with this
        // target's values.
        setQuickViewEvent(target.event)
        setQuickViewOccurrenceTs(target.occurrenceTs)
        setShowQuickViewSheet(true)
    }
}
