package unnamed;

import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;

/**
 * The settings screen's name for {@link AccountSettingsActionAdapter}: the same one-argument view-model
 * actions under the same opcodes (the screen's 7 to 10 are the contact calendars' colours and reminders,
 * 22 the sync interval, 24 the look-back, 25 the default calendar, 27 to 29 the defaults for new events,
 * as in the adapter's table).
 */
public class ViewModelSetterLambda extends AccountSettingsActionAdapter {
    public ViewModelSetterLambda(AccountSettingsViewModel viewModel, byte opcode) {
        super(viewModel, opcode);
    }
}
