/*
 * Adapts a one-argument call into a call on an AccountSettingsViewModel method picked by a byte
 * opcode. The constructor turns the opcode into a method name and a JVM descriptor through two
 * static tables and hands them, with the view model as receiver, to FunctionReferenceBase. invoke
 * later switches on the same opcode, casts the untyped argument to that method's parameter type
 * and makes the call. Opcodes 0 through 29 name the same method in all three switches; in invoke,
 * 29 is handled by the default branch.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.data.preferences.DefaultCalendar;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;

/**
 * Function reference to a one-argument callback of {@link AccountSettingsViewModel},
 * selected by the opcode.
 */
public class AccountSettingsActionAdapter extends FunctionReferenceBase implements Callback {

    /**
     * Selects both the target method and the argument conversion in invoke; it is final, so one
     * adapter instance always calls the same method.
     */
    public final byte opcode;

    /**
     * The view model becomes the receiver that invoke casts back to AccountSettingsViewModel;
     * opcodes outside 0 to 29 fall to the default branch of all three switches.
     */
    public AccountSettingsActionAdapter(AccountSettingsViewModel viewModel, byte opcode) {
        // The name and descriptor are computed from the opcode before this.opcode is assigned,
        // which is why both lookups are static and take the opcode as a parameter instead of
        // reading the field.
        super(1, viewModel,
                AccountSettingsViewModel.class,
                AccountSettingsActionAdapter.functionName(opcode),
                AccountSettingsActionAdapter.functionSignature(opcode),
                0);
        this.opcode = opcode;
    }

    // ---- Lookup tables ----

    private static String functionName(byte opcode) {
        // Several opcodes share a method name: 0 to 4 repeat as 16 to 20, 11 as 26, and 15 as 21,
        // so the name alone does not identify an opcode.
        switch (opcode) {
            case 0:  return "onCalDavServerUrlChange";
            case 1:  return "onCalDavDisplayNameChange";
            case 2:  return "onCalDavUsernameChange";
            case 3:  return "onCalDavPasswordChange";
            case 4:  return "onCalDavTrustInsecureChange";
            case 5:  return "discoverNewCalendars";
            case 6:  return "startCalDavSignInAgain";
            case 7:  return "onContactBirthdaysColorChange";
            case 8:  return "onContactBirthdaysReminderChange";
            case 9:  return "onContactAnniversariesColorChange";
            case 10: return "onContactAnniversariesReminderChange";
            case 11: return "onRefreshSubscription";
            case 12: return "onRetryAccountFeeds";
            case 13: return "onAppleIdChange";
            case 14: return "onPasswordChange";
            case 15: return "onCalDavSignOut";
            case 16: return "onCalDavServerUrlChange";
            case 17: return "onCalDavDisplayNameChange";
            case 18: return "onCalDavUsernameChange";
            case 19: return "onCalDavPasswordChange";
            case 20: return "onCalDavTrustInsecureChange";
            case 21: return "onCalDavSignOut";
            case 22: return "onSyncIntervalChange";
            case 23: return "observeAccountDetail";
            case 24: return "onSyncLookbackChange";
            case 25: return "onDefaultCalendarSelect";
            case 26: return "onRefreshSubscription";
            case 27: return "onDefaultReminderTimedChange";
            case 28: return "onDefaultReminderAllDayChange";
            case 29: return "onDefaultEventDurationChange";
            default: return "onCalDavServerUrlChange";
        }
    }

    private static String functionSignature(byte opcode) {
        switch (opcode) {
            case 0:
                return "onCalDavServerUrlChange(Ljava/lang/String;)V";
            case 1:  return "onCalDavDisplayNameChange(Ljava/lang/String;)V";
            case 2:  return "onCalDavUsernameChange(Ljava/lang/String;)V";
            case 3:  return "onCalDavPasswordChange(Ljava/lang/String;)V";
            case 4:  return "onCalDavTrustInsecureChange(Z)V";
            case 5:  return "discoverNewCalendars(J)V";
            case 6:  return "startCalDavSignInAgain(J)V";
            case 7:  return "onContactBirthdaysColorChange(I)V";
            case 8:  return "onContactBirthdaysReminderChange(I)V";
            case 9:  return "onContactAnniversariesColorChange(I)V";
            case 10: return "onContactAnniversariesReminderChange(I)V";
            case 11: return "onRefreshSubscription(J)V";
            case 12: return "onRetryAccountFeeds(J)V";
            case 13: return "onAppleIdChange(Ljava/lang/String;)V";
            case 14: return "onPasswordChange(Ljava/lang/String;)V";
            case 15: return "onCalDavSignOut(J)V";
            case 16: return "onCalDavServerUrlChange(Ljava/lang/String;)V";
            case 17: return "onCalDavDisplayNameChange(Ljava/lang/String;)V";
            case 18: return "onCalDavUsernameChange(Ljava/lang/String;)V";
            case 19: return "onCalDavPasswordChange(Ljava/lang/String;)V";
            case 20: return "onCalDavTrustInsecureChange(Z)V";
            case 21: return "onCalDavSignOut(J)V";
            case 22: return "onSyncIntervalChange(J)V";
            case 23: return "observeAccountDetail(J)V";
            case 24: return "onSyncLookbackChange(I)V";
            // This is the only opcode whose parameter is an application type, so its descriptor
            // carries the fully qualified DefaultCalendar class name with slashes in place of
            // dots.
            case 25: return "onDefaultCalendarSelect(Lorg/zenvira/kashcal/data/preferences/DefaultCalendar;)V";
            case 26: return "onRefreshSubscription(J)V";
            case 27: return "onDefaultReminderTimedChange(I)V";
            case 28: return "onDefaultReminderAllDayChange(I)V";
            case 29: return "onDefaultEventDurationChange(I)V";
            default: return "onCalDavServerUrlChange(Ljava/lang/String;)V";
        }
    }

    // ---- Invoke (cast argument and receiver, dispatch) ----

    @Override
    public final Object invoke(Object arg) {
        // Every branch casts arg to the parameter type named in the matching descriptor, calls the
        // method on the receiver and returns Unit.INSTANCE, the Kotlin value for a call with no
        // result. An argument of the wrong type ends in ClassCastException, and a null argument to
        // a boolean, long or int branch ends in NullPointerException when it is unboxed.
        switch (opcode) {
            case 0: {
                String value = (String) arg;
                ((AccountSettingsViewModel) receiver).onCalDavServerUrlChange(
                        value);
                return Unit.INSTANCE;
            }
            case 1: {
                String value = (String) arg;
                ((AccountSettingsViewModel) receiver).onCalDavDisplayNameChange(
                        value);
                return Unit.INSTANCE;
            }
            case 2: {
                String value = (String) arg;
                ((AccountSettingsViewModel) receiver).onCalDavUsernameChange(
                        value);
                return Unit.INSTANCE;
            }
            case 3: {
                String value = (String) arg;
                ((AccountSettingsViewModel) receiver).onCalDavPasswordChange(
                        value);
                return Unit.INSTANCE;
            }
            case 4: {
                // Unboxes through Boolean, so only a Boolean argument is accepted here.
                boolean flag = (Boolean) arg;
                ((AccountSettingsViewModel) receiver).onCalDavTrustInsecureChange(
                        flag);
                return Unit.INSTANCE;
            }
            case 5: {
                // Casting to Number instead of Long accepts any boxed numeric type; for example,
                // an Integer 7 becomes the long 7.
                long id = ((Number) arg).longValue();
                ((AccountSettingsViewModel) receiver).discoverNewCalendars(
                        id);
                return Unit.INSTANCE;
            }
            case 6: {
                long id = ((Number) arg).longValue();
                ((AccountSettingsViewModel) receiver).startCalDavSignInAgain(
                        id);
                return Unit.INSTANCE;
            }
            case 7: {
                // intValue narrows a wider number, so a Long outside the int range wraps instead
                // of failing; for example, 4294967297L becomes 1.
                int color = ((Number) arg).intValue();
                ((AccountSettingsViewModel) receiver).onContactBirthdaysColorChange(
                        color);
                return Unit.INSTANCE;
            }
            case 8: {
                int minutes = ((Number) arg).intValue();
                ((AccountSettingsViewModel) receiver).onContactBirthdaysReminderChange(
                        minutes);
                return Unit.INSTANCE;
            }
            case 9: {
                int color = ((Number) arg).intValue();
                ((AccountSettingsViewModel) receiver).onContactAnniversariesColorChange(
                        color);
                return Unit.INSTANCE;
            }
            case 10: {
                int minutes = ((Number) arg).intValue();
                ((AccountSettingsViewModel) receiver).onContactAnniversariesReminderChange(
                        minutes);
                return Unit.INSTANCE;
            }
            case 11: {
                long id = ((Number) arg).longValue();
                ((AccountSettingsViewModel) receiver).onRefreshSubscription(
                        id);
                return Unit.INSTANCE;
            }
            case 12: {
                long id = ((Number) arg).longValue();
                ((AccountSettingsViewModel) receiver).onRetryAccountFeeds(
                        id);
                return Unit.INSTANCE;
            }
            case 13: {
                String value = (String) arg;
                ((AccountSettingsViewModel) receiver).onAppleIdChange(
                        value);
                return Unit.INSTANCE;
            }
            case 14: {
                String value = (String) arg;
                ((AccountSettingsViewModel) receiver).onPasswordChange(
                        value);
                return Unit.INSTANCE;
            }
            case 15: {
                long accountId = ((Number) arg).longValue();
                ((AccountSettingsViewModel) receiver).onCalDavSignOut(
                        accountId);
                return Unit.INSTANCE;
            }
            // Opcodes 16 to 21 repeat the CalDAV handlers of opcodes 0 to 4 and 15, so the view
            // model cannot tell which of the two opcodes produced a call.
            case 16: {
                String url = (String) arg;
                ((AccountSettingsViewModel) receiver).onCalDavServerUrlChange(
                        url);
                return Unit.INSTANCE;
            }
            case 17: {
                String displayName = (String) arg;
                ((AccountSettingsViewModel) receiver).onCalDavDisplayNameChange(
                        displayName);
                return Unit.INSTANCE;
            }
            case 18: {
                String username = (String) arg;
                ((AccountSettingsViewModel) receiver).onCalDavUsernameChange(
                        username);
                return Unit.INSTANCE;
            }
            case 19: {
                String password = (String) arg;
                ((AccountSettingsViewModel) receiver).onCalDavPasswordChange(
                        password);
                return Unit.INSTANCE;
            }
            case 20: {
                boolean trust = (Boolean) arg;
                ((AccountSettingsViewModel) receiver).onCalDavTrustInsecureChange(
                        trust);
                return Unit.INSTANCE;
            }
            case 21: {
                long accountId = ((Number) arg).longValue();
                ((AccountSettingsViewModel) receiver).onCalDavSignOut(
                        accountId);
                return Unit.INSTANCE;
            }
            case 22: {
                // The value is passed on as a long, unlike the int-typed minute handlers of
                // opcodes 27 to 29.
                long minutes = ((Number) arg).longValue();
                ((AccountSettingsViewModel) receiver).onSyncIntervalChange(
                        minutes);
                return Unit.INSTANCE;
            }
            case 23: {
                long accountId = ((Number) arg).longValue();
                ((AccountSettingsViewModel) receiver).observeAccountDetail(
                        accountId);
                return Unit.INSTANCE;
            }
            case 24: {
                // The value is narrowed to int to match the (I)V descriptor of
                // onSyncLookbackChange.
                int months = ((Number) arg).intValue();
                ((AccountSettingsViewModel) receiver).onSyncLookbackChange(
                        months);
                return Unit.INSTANCE;
            }
            case 25: {
                // A null argument passes this reference cast and reaches onDefaultCalendarSelect
                // as null.
                DefaultCalendar calendar = (DefaultCalendar) arg;
                ((AccountSettingsViewModel) receiver).onDefaultCalendarSelect(
                        calendar);
                return Unit.INSTANCE;
            }
            case 26: {
                long accountId = ((Number) arg).longValue();
                ((AccountSettingsViewModel) receiver).onRefreshSubscription(
                        accountId);
                return Unit.INSTANCE;
            }
            case 27: {
                int minutes = ((Number) arg).intValue();
                ((AccountSettingsViewModel) receiver).onDefaultReminderTimedChange(
                        minutes);
                return Unit.INSTANCE;
            }
            case 28: {
                int minutes = ((Number) arg).intValue();
                ((AccountSettingsViewModel) receiver).onDefaultReminderAllDayChange(
                        minutes);
                return Unit.INSTANCE;
            }
            // Reached by opcode 29 and by any opcode not listed above; each of these calls
            // onDefaultEventDurationChange.
            default: {
                int minutes = ((Number) arg).intValue();
                ((AccountSettingsViewModel) receiver).onDefaultEventDurationChange(
                        minutes);
                return Unit.INSTANCE;
            }
        }
    }
}
