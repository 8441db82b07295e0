/*
 * Turns four loose arguments into one of two jobs, chosen by the variant byte. Variants 0 and 1
 * build a localized birthday or anniversary line for a contact from a name, an optional year, a
 * date and Resources, adding an age only when it is plausible. Any other variant unpacks a long, a
 * String and two ints and forwards them to onUpdateSubscription on the AccountSettingsViewModel
 * receiver. Because each branch casts the receiver held by the hz1 base, it must be a DateCodec
 * for variants 0 and 1 and an AccountSettingsViewModel otherwise.
 */
package unnamed;

import android.content.res.Resources;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.UpdateSubscriptionKt;

public class AccountSettingsAdapter extends hz1 implements xy1 {
    /**
     * Selects the branch in invoke: 0 is birthday text, 1 is anniversary text, and any other value
     * is the subscription update.
     */
    public final byte variant;

    public AccountSettingsAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    public AccountSettingsAdapter(AccountSettingsViewModel viewModel, byte variant) {
        // Binds the adapter to the view model with arity 4. The JVM descriptor
        // (JLjava/lang/String;II)V means a long, a String and two ints, returning void.
        super(4, viewModel, AccountSettingsViewModel.class, "onUpdateSubscription", "onUpdateSubscription(JLjava/lang/String;II)V", 0);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        byte variant = this.variant;
        var unit = vr5.a;
        switch (variant) {
            case 0: {
                String name = (String) first;
                Integer year = (Integer) second;
                long date = ((Number) third).longValue();
                Resources resources = (Resources) fourth;
                // Calling getClass on a null name or Resources throws NullPointerException here,
                // before any string lookup.
                name.getClass();
                resources.getClass();
                ((DateCodec) this.receiver).getClass();
                // Without a year no age is shown.
                int age = year != null ? DateCodec.computeAge(year, date) : -1;
                // Only ages 1 to 149 use the age string. For example, a year-less contact gets -1
                // and an age of 0 or 200 also falls back to the plain text.
                if (age > 0 && age < 150) {
                    String text = resources.getString(R.string.contact_birthday_with_age, name, DateCodec.formatAge(resources, age));
                    text.getClass();
                    return text;
                }
                String fallback = resources.getString(R.string.contact_birthday, name);
                fallback.getClass();
                return fallback;
            }
            case 1: {
                String name = (String) first;
                Integer year = (Integer) second;
                long date = ((Number) third).longValue();
                Resources resources = (Resources) fourth;
                name.getClass();
                resources.getClass();
                ((DateCodec) this.receiver).getClass();
                // Same age rule as the birthday branch, but it picks the anniversary strings.
                int age = year != null ? DateCodec.computeAge(year, date) : -1;
                if (age > 0 && age < 150) {
                    String text = resources.getString(R.string.contact_anniversary_with_age, name, DateCodec.formatAge(resources, age));
                    text.getClass();
                    return text;
                }
                String fallback = resources.getString(R.string.contact_anniversary, name);
                fallback.getClass();
                return fallback;
            }
            // Variant 2 and the default branch run the same steps: argument order is id, name,
            // then two ints, and the call returns the shared vr5.a value.
            case 2: {
                long subscriptionId = ((Number) first).longValue();
                String name = (String) second;
                int firstValue = ((Number) third).intValue();
                int secondValue = ((Number) fourth).intValue();
                name.getClass();
                UpdateSubscriptionKt.onUpdateSubscription((AccountSettingsViewModel) this.receiver, subscriptionId, name, firstValue, secondValue);
                return unit;
            }
            default: {
                long subscriptionId = ((Number) first).longValue();
                String name = (String) second;
                int firstValue = ((Number) third).intValue();
                int secondValue = ((Number) fourth).intValue();
                name.getClass();
                UpdateSubscriptionKt.onUpdateSubscription((AccountSettingsViewModel) this.receiver, subscriptionId, name, firstValue, secondValue);
                return unit;
            }
        }
    }
}
