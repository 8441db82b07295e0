/*
 * Runs one of many small composable fragments each time it is invoked with a scope, a Composer and
 * an Integer of changed flags, picking the fragment by a byte id fixed at construction. Ids 0 to
 * 10, 16 to 18 and 21 to 27 cast the arguments and return whatever the matching static method of a
 * ComposableSingletons class returns. The other ids render inline. Each inline branch asks
 * ComposerImpl.R whether to emit, then either draws content built from a string resource resolved
 * through d83.P or calls skipToGroupEnd, and returns vr5.a.
 */
package unnamed;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.ui.components.ComposableSingletons$ICloudSignInSheetKt;
import org.zenvira.kashcal.ui.components.ComposableSingletons$IcsImportSheetKt;
import org.zenvira.kashcal.ui.components.ComposableSingletons$InlineConfirmKt;
import org.zenvira.kashcal.ui.components.ComposableSingletons$LocalNetworkPermissionBannerKt;
import org.zenvira.kashcal.ui.components.ComposableSingletons$NewOfflineCalendarSheetKt;
import org.zenvira.kashcal.ui.components.ComposableSingletons$NotificationPermissionDialogKt;
import org.zenvira.kashcal.ui.components.ComposableSingletons$OnboardingSheetKt;
import org.zenvira.kashcal.ui.components.ComposableSingletons$QuickAddDialogKt;
import org.zenvira.kashcal.ui.components.ComposableSingletons$RecentChangesSheetKt;
import org.zenvira.kashcal.ui.components.ComposableSingletons$RemindersOffBannerKt;
import org.zenvira.kashcal.ui.components.pickers.ComposableSingletons$PaletteSheetInternalsKt;
import org.zenvira.kashcal.ui.components.pickers.ComposableSingletons$ReminderPickerKt;
import androidx.compose.ui.text.TextStyle;

public final class ComposableSingletonsDispatcher implements wy1 {
  /**
   * Selects the branch in invoke, and it is final, so one instance renders the same fragment on
   * every call.
   */
  public final byte id;

  public ComposableSingletonsDispatcher(byte id) {
    this.id = id;
  }

  /**
   * The first argument is cast to a different scope type per branch (mk0, qo, df4 or rq2), so a
   * caller must pass the type its id expects or the cast throws ClassCastException; num must be an
   * Integer.
   */
  public final Object invoke(Object boxScope, Object composer, Object num) {
        byte b = this.id;
        // Shared return value of every inline branch; delegated branches return the callee's
        // result instead.
        var unit = vr5.a;
        switch (b) {
            case 0:
                return ComposableSingletons$ICloudSignInSheetKt.f((mk0) boxScope, (Composer) composer, (Integer) num);
            case 1:
                return ComposableSingletons$ICloudSignInSheetKt.b((qo) boxScope, (Composer) composer, (Integer) num);
            case 2:
                return ComposableSingletons$ICloudSignInSheetKt.d((df4) boxScope, (Composer) composer, (Integer) num);
            case 3:
                return ComposableSingletons$IcsImportSheetKt.c((df4) boxScope, (Composer) composer, (Integer) num);
            case 4:
                return ComposableSingletons$InlineConfirmKt.a((df4) boxScope, (Composer) composer, (Integer) num);
            case 5:
                return ComposableSingletons$LocalNetworkPermissionBannerKt.a((df4) boxScope, (Composer) composer, (Integer) num);
            case 6:
                return ComposableSingletons$LocalNetworkPermissionBannerKt.b((df4) boxScope, (Composer) composer, (Integer) num);
            case 7:
                return ComposableSingletons$NewOfflineCalendarSheetKt.a((df4) boxScope, (Composer) composer, (Integer) num);
            case 8:
                return ComposableSingletons$NewOfflineCalendarSheetKt.c((df4) boxScope, (Composer) composer, (Integer) num);
            case 9:
                return ComposableSingletons$NotificationPermissionDialogKt.a((df4) boxScope, (Composer) composer, (Integer) num);
            case 10:
                return ComposableSingletons$NotificationPermissionDialogKt.c((df4) boxScope, (Composer) composer, (Integer) num);
            case 11:
                rq2 scope = (rq2) boxScope;
                Composer composer2 = (Composer) composer;
                int intValue = ((Integer) num).intValue();
                // getClass runs only for its effect of throwing NullPointerException when the
                // scope is null.
                scope.getClass();
                // R receives the low flag bit and whether bits 1 and 16 together differ from
                // exactly 16. For intValue = 16 the second argument is false, and for 0 or 17 it
                // is true. When R returns false nothing is drawn and the else path calls
                // skipToGroupEnd.
                if (((ComposerImpl) composer2).R(intValue & 1, (intValue & 17) != 16)) {
                    c83.e(d83.P((ComposerImpl) composer2, R.string.offline_calendars_row_label), null, (ComposerImpl) composer2, 0, 2);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return unit;
            case 12:
                df4 boxScope2 = (df4) boxScope;
                Composer composer3 = (Composer) composer;
                int intValue2 = ((Integer) num).intValue();
                boxScope2.getClass();
                // When neither the 2 nor the 4 bit is set in the incoming flags, the flags are
                // completed by asking ComposerImpl.f about boxScope2: true ORs in 4 and false ORs
                // in 2. For example, intValue2 = 0 gives i = 4 or 2, while intValue2 = 18 already
                // has the 2 bit, so i stays 18.
                int i = (intValue2 & 6) == 0 ? (((ComposerImpl) composer3).f(boxScope2) ? 4 : 2) | intValue2 : intValue2;
                // This branch masks with 19 and compares to 18, so i = 18 passes false as the
                // second argument while i = 4 passes true.
                if (((ComposerImpl) composer3).R(i & 1, (i & 19) != 18)) {
                    String P = d83.P((ComposerImpl) composer3, R.string.offline_calendars_manage_note);
                    // Style and color are read from the composer through j before drawing: the
                    // style is field k of the cq5 found under eq5.a, and the color is field s of
                    // the ej0 found under gj0.a.
                    TextStyle textStyle = ((cq5) ((ComposerImpl) composer3).j(eq5.a)).k;
                    long color = ((ej0) ((ComposerImpl) composer3).j(gj0.a)).s;
                    // The text takes its modifier from boxScope2.b applied to wa3.c with 1.0f and
                    // true, and passes the looked-up color and style in place of zero or null.
                    th5.b(P, boxScope2.b(wa3.c, 1.0f, true), color, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, (ComposerImpl) composer3, 0, 0, 131064);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return unit;
            case 13:
                rq2 scope2 = (rq2) boxScope;
                Composer composer4 = (Composer) composer;
                int intValue3 = ((Integer) num).intValue();
                scope2.getClass();
                if (((ComposerImpl) composer4).R(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Passes two strings, offline_calendars_info and offline_calendars_info_cd, to
                    // nh.h, along with a modifier built by sp5.U from wa3.c and the value gh2.p.
                    nh.h(d83.P((ComposerImpl) composer4, R.string.offline_calendars_info), d83.P((ComposerImpl) composer4, R.string.offline_calendars_info_cd), sp5.U(wa3.c, 24.0f, 0.0f, 8.0f, 8.0f, 2), null, gh2.p, (ComposerImpl) composer4, 24960, 8);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return unit;
            case 14:
                df4 boxScope3 = (df4) boxScope;
                Composer composer5 = (Composer) composer;
                int intValue4 = ((Integer) num).intValue();
                boxScope3.getClass();
                if (((ComposerImpl) composer5).R(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // Draws the action_cancel string with every other th5.b argument left at zero
                    // or null.
                    th5.b(d83.P((ComposerImpl) composer5, R.string.action_cancel), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer5, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return unit;
            case 15:
                df4 boxScope4 = (df4) boxScope;
                Composer composer6 = (Composer) composer;
                int intValue5 = ((Integer) num).intValue();
                boxScope4.getClass();
                if (((ComposerImpl) composer6).R(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // Emits two calls in order. The first is y92.a with xz.z() and a modifier from
                    // qw4.k(wa3.c, 18.0f). The second is the action_delete text, whose modifier
                    // comes from sp5.U with 6.0f.
                    y92.a(xz.z(), null, qw4.k(wa3.c, 18.0f), 0L, (ComposerImpl) composer6, 432, 8);
                    th5.b(d83.P((ComposerImpl) composer6, R.string.action_delete), sp5.U(wa3.c, 6.0f, 0.0f, 0.0f, 0.0f, 14), 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer6, 48, 0, 262140);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return unit;
            case 16:
                return ComposableSingletons$OnboardingSheetKt.a((df4) boxScope, (Composer) composer, (Integer) num);
            case 17:
                return ComposableSingletons$PaletteSheetInternalsKt.a((df4) boxScope, (Composer) composer, (Integer) num);
            case 18:
                return ComposableSingletons$PaletteSheetInternalsKt.b((df4) boxScope, (Composer) composer, (Integer) num);
            case 19:
                rq2 scope3 = (rq2) boxScope;
                Composer composer7 = (Composer) composer;
                int intValue6 = ((Integer) num).intValue();
                scope3.getClass();
                if (((ComposerImpl) composer7).R(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // Passes the print_pages_header string and the composer straight to ot5.h.
                    ot5.h(d83.P((ComposerImpl) composer7, R.string.print_pages_header), (ComposerImpl) composer7, 0);
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                }
                return unit;
            case 20:
                df4 boxScope5 = (df4) boxScope;
                Composer composer8 = (Composer) composer;
                int intValue7 = ((Integer) num).intValue();
                boxScope5.getClass();
                if (((ComposerImpl) composer8).R(intValue7 & 1, (intValue7 & 17) != 16)) {
                    th5.b(d83.P((ComposerImpl) composer8, R.string.print_action), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer8, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                }
                return unit;
            case 21:
                return ComposableSingletons$QuickAddDialogKt.b((df4) boxScope, (Composer) composer, (Integer) num);
            case 22:
                return ComposableSingletons$QuickAddDialogKt.a((df4) boxScope, (Composer) composer, (Integer) num);
            case 23:
                return ComposableSingletons$RecentChangesSheetKt.b((df4) boxScope, (Composer) composer, (Integer) num);
            case 24:
                return ComposableSingletons$RecentChangesSheetKt.a((df4) boxScope, (Composer) composer, (Integer) num);
            case 25:
                return ComposableSingletons$ReminderPickerKt.b((df4) boxScope, (Composer) composer, (Integer) num);
            case 26:
                return ComposableSingletons$ReminderPickerKt.a((df4) boxScope, (Composer) composer, (Integer) num);
            case 27:
                return ComposableSingletons$RemindersOffBannerKt.b((df4) boxScope, (Composer) composer, (Integer) num);
            case 28:
                df4 boxScope6 = (df4) boxScope;
                Composer composer9 = (Composer) composer;
                int intValue8 = ((Integer) num).intValue();
                boxScope6.getClass();
                if (((ComposerImpl) composer9).R(intValue8 & 1, (intValue8 & 17) != 16)) {
                    // Renders the same action_cancel text as id 14, reached through a different
                    // id.
                    th5.b(d83.P((ComposerImpl) composer9, R.string.action_cancel), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer9, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                }
                return unit;
            default:
                // Every id not matched above, including 29 and any negative byte, renders the
                // action_save text.
                df4 boxScope7 = (df4) boxScope;
                Composer composer10 = (Composer) composer;
                int intValue9 = ((Integer) num).intValue();
                boxScope7.getClass();
                if (((ComposerImpl) composer10).R(intValue9 & 1, (intValue9 & 17) != 16)) {
                    th5.b(d83.P((ComposerImpl) composer10, R.string.action_save), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer10, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                }
                return unit;
        }
    }
}
