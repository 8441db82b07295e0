/*
 * Supplier that returns one of three view-model defaults from a SettingsActivity, chosen by the
 * type byte. Values are read from the activity on each invoke, not stored.
 */
package unnamed;

import org.zenvira.kashcal.SettingsActivity;

public final class ViewModelDefaultsSupplier implements NullaryFunction {
    public final byte type;
    public final SettingsActivity activity;

    public ViewModelDefaultsSupplier(SettingsActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The cases repeat in threes: 0, 3, 6 and 9 give the provider factory, 1, 4, 7 and 10 give
        // the view-model store, and 2, 5, 8 and every other value give the creation extras, so
        // type 11 or 12 also returns extras.
        switch (this.type) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 6:
                return this.activity.getDefaultViewModelProviderFactory();
            case 7:
                return this.activity.getViewModelStore();
            case 8:
                return this.activity.getDefaultViewModelCreationExtras();
            case 9:
                return this.activity.getDefaultViewModelProviderFactory();
            case 10:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
