/*
 * Bundles several no-argument AccountSettingsViewModel actions behind one callable class, with a
 * byte code picking the action. The constructor records the matching method name and its
 * descriptor in the reference base. invoke then calls that method on the stored view model and
 * returns Unit. Codes 13 to 15 all run dismissDialog, and codes 16 and 18 both run
 * hideAccountConnectedSheet, so different codes can trigger the same method.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;

public final class AccountSettingsAction extends FunctionReferenceBase implements NullaryFunction {
    /**
     * Action code fixed at construction; invoke reads it on every call to choose which view model
     * method runs.
     */
    public final byte variant;

    public AccountSettingsAction(AccountSettingsViewModel accountSettingsViewModel, byte b) {
        // Name plus "()V" forms a JVM method descriptor for a method with no parameters that
        // returns void, e.g. code 5 gives forceFullSync and forceFullSync()V.
        super(0, accountSettingsViewModel, AccountSettingsViewModel.class, nameOf(b), nameOf(b) + "()V", 0);
        this.variant = b;
    }

    /**
     * Maps a code to the name of the view model method it stands for; 0 and any code not listed
     * fall to onSignIn. Keep these cases in step with the switch in invoke for codes 0 to 19, or
     * the recorded name and the called method drift apart.
     */
    private static String nameOf(byte b) {
        switch (b) {
            case 1:
                return "onSignOut";
            case 2:
                return "showCalDavSignInSheet";
            case 3:
                return "hideCalDavSignInSheet";
            case 4:
                return "onCalDavDiscover";
            case 5:
                return "forceFullSync";
            case 6:
                return "hideAddSubscriptionDialog";
            case 7:
                return "onSyncAllSubscriptions";
            case 8:
                return "clearAccountDetail";
            case 9:
                return "refreshDeviceCalendars";
            case 10:
                return "onSearchOpen";
            case 11:
                return "onSearchClose";
            case 12:
                return "confirmRestore";
            case 13:
                return "dismissDialog";
            case 14:
                return "dismissDialog";
            case 15:
                return "dismissDialog";
            case 16:
                return "hideAccountConnectedSheet";
            case 17:
                return "onAccountConnectedDone";
            case 18:
                return "hideAccountConnectedSheet";
            case 19:
                return "onToggleHelp";
            default:
                return "onSignIn";
        }
    }

    @Override
    public final Object invoke() {
        // Each case casts the stored receiver to the view model, calls exactly one method and
        // returns Unit because the interface returns Object; code 19 is handled by the default
        // branch, which calls onToggleHelp.
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                ((AccountSettingsViewModel) this.receiver).onSignIn();
                return unit;
            case 1:
                ((AccountSettingsViewModel) this.receiver).onSignOut();
                return unit;
            case 2:
                ((AccountSettingsViewModel) this.receiver).showCalDavSignInSheet();
                return unit;
            case 3:
                ((AccountSettingsViewModel) this.receiver).hideCalDavSignInSheet();
                return unit;
            case 4:
                ((AccountSettingsViewModel) this.receiver).onCalDavDiscover();
                return unit;
            case 5:
                ((AccountSettingsViewModel) this.receiver).forceFullSync();
                return unit;
            case 6:
                ((AccountSettingsViewModel) this.receiver).hideAddSubscriptionDialog();
                return unit;
            case 7:
                ((AccountSettingsViewModel) this.receiver).onSyncAllSubscriptions();
                return unit;
            case 8:
                ((AccountSettingsViewModel) this.receiver).clearAccountDetail();
                return unit;
            case 9:
                ((AccountSettingsViewModel) this.receiver).refreshDeviceCalendars();
                return unit;
            case 10:
                ((AccountSettingsViewModel) this.receiver).onSearchOpen();
                return unit;
            case 11:
                ((AccountSettingsViewModel) this.receiver).onSearchClose();
                return unit;
            case 12:
                ((AccountSettingsViewModel) this.receiver).confirmRestore();
                return unit;
            case 13:
                ((AccountSettingsViewModel) this.receiver).dismissDialog();
                return unit;
            case 14:
                ((AccountSettingsViewModel) this.receiver).dismissDialog();
                return unit;
            case 15:
                ((AccountSettingsViewModel) this.receiver).dismissDialog();
                return unit;
            case 16:
                ((AccountSettingsViewModel) this.receiver).hideAccountConnectedSheet();
                return unit;
            case 17:
                ((AccountSettingsViewModel) this.receiver).onAccountConnectedDone();
                return unit;
            case 18:
                ((AccountSettingsViewModel) this.receiver).hideAccountConnectedSheet();
                return unit;
            default:
                ((AccountSettingsViewModel) this.receiver).onToggleHelp();
                return unit;
        }
    }
}
