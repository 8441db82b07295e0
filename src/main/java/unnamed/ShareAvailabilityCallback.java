/*
 * Sends one value from the share-availability controls to a MainActivity handler, together with
 * the stored view model.
 */
package unnamed;

import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityViewModel;

import kotlin.jvm.functions.Function1;

public final class ShareAvailabilityCallback implements Function1 {
    public final byte selector;
    public final ShareAvailabilityViewModel viewModel;

    public ShareAvailabilityCallback(ShareAvailabilityViewModel viewModel, byte b) {
        this.selector = b;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 expects an Integer for the day count. Any other selector expects a Boolean
        // for the enabled flag, and an argument of the wrong type fails the cast.
        switch (this.selector) {
            case 0:
                return MainActivity.onShareDaysChanged(this.viewModel, (Integer) obj);
            default:
                return MainActivity.onShareEnabledChanged(this.viewModel, (Boolean) obj);
        }
    }
}
