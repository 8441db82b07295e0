package unnamed;

import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;

/**
 * The settings screen's name for {@link AccountSettingsAdapter}: the screen's variants 2 and 3 are the
 * subscription edits (onUpdateSubscription), as in the adapter's table.
 */
public class ViewModelFourArgLambda extends AccountSettingsAdapter {
    public ViewModelFourArgLambda(AccountSettingsViewModel viewModel, byte variant) {
        super(viewModel, variant);
    }
}
