/*
 * Handles a switch change for contact birthdays (variant 0) or anniversaries (any other variant).
 * Turning a switch on while the permission state reads false asks for READ_CONTACTS instead of
 * changing the setting. It records in toggleState which switch started the request. Otherwise the
 * change goes straight to the matching view-model function.
 */
package unnamed;

import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.ToggleContactAnniversariesKt;
import org.zenvira.kashcal.ui.viewmodels.ToggleContactBirthdaysKt;

public final class ContactPermissionToggle implements hy1 {
    public final byte variant;
    public final q43 permissionRequester;
    /**
     * Read as a Boolean on each toggle: true means contact access is already granted.
     */
    public final u25 permissionState;
    public final AccountSettingsViewModel viewModel;
    /**
     * Receives "birthdays" or "anniversaries" so the pending switch can be identified after the
     * permission request.
     */
    public final MutableState toggleState;

    public ContactPermissionToggle(q43 permissionRequester, AccountSettingsViewModel viewModel, u25 permissionState, MutableState toggleState, byte variant) {
        this.variant = variant;
        this.permissionRequester = permissionRequester;
        this.viewModel = viewModel;
        this.permissionState = permissionState;
        this.toggleState = toggleState;
    }

    @Override
    public final Object invoke(Object value) {
        byte variant = this.variant;
        var unit = vr5.a;
        MutableState toggleState = this.toggleState;
        u25 permissionState = this.permissionState;
        AccountSettingsViewModel viewModel = this.viewModel;
        q43 permissionRequester = this.permissionRequester;
        boolean enabled = ((Boolean) value).booleanValue();
        // Enabling without contact access asks for the permission first.
        switch (variant) {
            case 0:
                // For example, enabling with no access stores "birthdays", calls
                // permissionRequester.a, and leaves the view model untouched. Disabling always
                // reaches the view model, whatever the permission state.
                if (enabled && !((Boolean) permissionState.getValue()).booleanValue()) {
                    toggleState.setValue("birthdays");
                    permissionRequester.a("android.permission.READ_CONTACTS");
                } else {
                    ToggleContactBirthdaysKt.onToggleContactBirthdays(viewModel, enabled);
                }
                return unit;
            // Every variant other than 0 takes this anniversary path, storing "anniversaries" when
            // a request is needed.
            default:
                if (enabled && !((Boolean) permissionState.getValue()).booleanValue()) {
                    toggleState.setValue("anniversaries");
                    permissionRequester.a("android.permission.READ_CONTACTS");
                } else {
                    ToggleContactAnniversariesKt.onToggleContactAnniversaries(viewModel, enabled);
                }
                return unit;
        }
    }
}
