/*
 * Dispatches one composable three-argument lambda to one of three sheet bodies, chosen by the type
 * byte. Type 1 hands all fields to DayEventsSheetContent. Any type other than 0 or 1 hands them to
 * ShareAvailabilitySheetContent. Type 0 draws an account detail sheet inline: a header, a calendar
 * switch, then contact switch, permission banner and sync-status banner when the provider supports
 * CardDAV, and finally a clickable sync-now row. The fields are shared across types and hold
 * different kinds of objects per type. Each one is cast at its point of use.
 */
package unnamed;

import java.util.Map;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.ui.components.DayEventsSheetKt;
import org.zenvira.kashcal.ui.components.ShareAvailabilitySheetKt;
import org.zenvira.kashcal.ui.viewmodels.DayDetailState;
import org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityUiState;
import androidx.compose.ui.text.TextStyle;

public final class SheetContentLambda implements wy1 {
    /**
     * 0 renders the account detail body, 1 renders the day events body, and any other value
     * renders the share availability body.
     */
    public final byte type;
    /**
     * Holds an AccountDetailUiModel for type 0, a String for type 1, and a
     * ShareAvailabilityUiState otherwise.
     */
    public final Object state;
    /**
     * Holds an EmptyStateContent for type 0, a DayDetailState for type 1, and a vy1 otherwise.
     */
    public final Object content;
    /**
     * Holds a SyncStatus for type 0, which may be null, a String for type 1, and an hy1 otherwise.
     */
    public final Object onDismiss;
    /**
     * Holds an fy1 for type 0 and otherwise, and a Map for type 1.
     */
    public final Object onSyncNowClick;
    public final hy1 onSyncCalendarChange;
    public final hy1 onSyncContactsChange;
    public final boolean contactsPermissionNeeded;

    /**
     * Declared as ry1 but cast to fy1 for type 0 and otherwise, and to vy1 for type 1.
     */
    public final ry1 onShowDetails;
    /**
     * Cast to fy1 for type 0 and otherwise, and to hy1 for type 1. Type 0 also uses it as the
     * permission banner's action.
     */
    public final ry1 onClose;

    public SheetContentLambda(
        ShareAvailabilityUiState state, boolean contactsPermissionNeeded, hy1 onSyncCalendarChange,
        fy1 onSyncNowClick, vy1 content, fy1 onShowDetails, hy1 onSyncContactsChange,
        hy1 onDismiss, fy1 onClose) {
        // Always type 2, so invoke takes the default branch into ShareAvailabilitySheetContent.
        this.type = 2;
        this.state = state;
        this.contactsPermissionNeeded = contactsPermissionNeeded;
        this.onSyncCalendarChange = onSyncCalendarChange;
        this.onSyncNowClick = onSyncNowClick;
        this.content = content;
        this.onShowDetails = onShowDetails;
        this.onSyncContactsChange = onSyncContactsChange;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
    }

    /**
     * The type byte must match the kinds of objects passed in, or the casts in invoke throw
     * ClassCastException.
     */
    public SheetContentLambda(Object state, Object content, hy1 onSyncCalendarChange,
                              hy1 onSyncContactsChange, boolean contactsPermissionNeeded,
                              Object onDismiss, Object onSyncNowClick,
                              ry1 onShowDetails, ry1 onClose, byte type){
        this.type=type;
        this.state=state;
        this.content=content;
        this.onSyncCalendarChange=onSyncCalendarChange;
        this.onSyncContactsChange=onSyncContactsChange;
        this.contactsPermissionNeeded=contactsPermissionNeeded;
        this.onDismiss=onDismiss;
        this.onSyncNowClick=onSyncNowClick;
        this.onShowDetails=onShowDetails;
        this.onClose=onClose;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // type selects which sheet body this lambda renders; the same fields hold different values per type
        switch (this.type) {
            // Reached for every type other than 0 and 1, including the 2 set by the first
            // constructor.
            default:
                mk0 modifier = (mk0) o;
                Composer composer = (Composer) o1;
                int $changed = (Integer) o2;
                return ShareAvailabilitySheetKt.ShareAvailabilitySheetContent((ShareAvailabilityUiState) this.state, this.contactsPermissionNeeded, this.onSyncCalendarChange, (fy1) this.onSyncNowClick, (vy1) this.content, (fy1) this.onShowDetails, this.onSyncContactsChange, (hy1) this.onDismiss, (fy1) this.onClose, modifier, composer, $changed);
            case 1:
                mk0 modifier2 = (mk0) o;
                Composer composer2 = (Composer) o1;
                int $changed2 = (Integer) o2;
                return DayEventsSheetKt.DayEventsSheetContent(
                        (String) this.state,
                        (DayDetailState) this.content,
                        this.onSyncCalendarChange,
                        this.onSyncContactsChange,
                        this.contactsPermissionNeeded,
                        (String) this.onDismiss,
                        (Map) this.onSyncNowClick,
                        (vy1) this.onShowDetails,
                        (hy1) this.onClose,
                        modifier2,
                        composer2,
                        $changed2);
            // This branch ignores the first argument, o, and reads only the composer and the
            // $changed mask.
            case 0: {
                AccountDetailUiModel accountDetail = (AccountDetailUiModel) this.state;
                EmptyStateContent emptyState = (EmptyStateContent) this.content;
                SyncStatus syncStatus = (SyncStatus) this.onDismiss;
                fy1 onSyncNow = (fy1) this.onSyncNowClick;
                fy1 onShowDetails = (fy1) this.onShowDetails;
                fy1 onClose = (fy1) this.onClose;
                ComposerImpl composer3 = (ComposerImpl) o1;
                int $changed3 = (Integer) o2;
                // Traced: $changed3 = 16 gives R(0, false), and $changed3 = 17 gives R(1, true).
                // When R returns false, the whole body is skipped through skipToGroupEnd.
                if (composer3.R($changed3 & 1, ($changed3 & 17) != 16)) {
                    BlendModeMapper.AccountHeader(accountDetail.headerTitle, accountDetail.headerSubtitle, emptyState, composer3, 0);
                    String syncCalendarTitle = d83.P(composer3, R.string.account_detail_sync_calendar);
                    String syncCalendarSubtitle = d83.P(composer3, R.string.account_detail_sync_calendar_subtitle);
                    boolean syncCalendarEnabled = accountDetail.isEnabled;
                    // The adapter is kept in the composer slot. It is rebuilt only when
                    // onSyncCalendarChange changed or the slot still equals Composer.Empty, so the same
                    // instance survives recompositions.
                    boolean calendarInvalid$iv = composer3.f(this.onSyncCalendarChange);
                    Object calendarCallback$iv = composer3.O();
                    if (calendarInvalid$iv || calendarCallback$iv == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        calendarCallback$iv = new ValueCallbackAdapter(this.onSyncCalendarChange, (byte) 0);
                        composer3.updateRememberedValue(calendarCallback$iv);
                    }
                    ContentDrawer.SwitchRow(syncCalendarTitle, syncCalendarEnabled, (hy1) calendarCallback$iv, null, syncCalendarSubtitle, null, null, null, false, null, composer3, 0, 2024);
                    // The contact switch and both banners appear only for CardDAV providers. Every
                    // path through this if, including the else, makes one b0 call before the
                    // p(false) that follows it.
                    if (accountDetail.provider.getSupportsCardDAV()) {
                        composer3.b0(-1550143703);
                        String syncContactsTitle = d83.P(composer3, R.string.account_detail_sync_contacts);
                        String syncContactsSubtitle = d83.P(composer3, R.string.account_detail_sync_contacts_subtitle);
                        boolean syncContactsEnabled = accountDetail.contactSyncEnabled;
                        // Uses the same remembered-adapter pattern as the calendar switch, but
                        // builds the adapter with mode 1 around onSyncContactsChange.
                        boolean contactsInvalid$iv = composer3.f(this.onSyncContactsChange);
                        Object contactsCallback$iv = composer3.O();
                        if (contactsInvalid$iv || contactsCallback$iv == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            contactsCallback$iv = new ValueCallbackAdapter(this.onSyncContactsChange, (byte) 1);
                            composer3.updateRememberedValue(contactsCallback$iv);
                        }
                        ContentDrawer.SwitchRow(syncContactsTitle, syncContactsEnabled, (hy1) contactsCallback$iv, null, syncContactsSubtitle, null, null, nh.p, false, null, composer3, 100663296, 1768);
                        // The permission banner appears only when contact sync is on and
                        // permission is still needed. Its action content wraps onClose.
                        if (accountDetail.contactSyncEnabled && this.contactsPermissionNeeded) {
                            composer3.b0(-1549477854);
                            BlendModeMapper.StatusBanner(d83.w(), ((ej0) composer3.j(gj0.a)).w, d83.P(composer3, R.string.account_detail_contacts_permission_needed), ((ej0) composer3.j(gj0.a)).w, cy.W(881854062, new BannerActionContent(onClose, (byte) 0), composer3), composer3, 24576, 0);
                        } else {
                            composer3.b0(-1556599670);
                        }
                        composer3.p(false);
                        // A null SyncStatus skips both the effect and the status banner.
                        if (syncStatus != null) {
                            composer3.b0(-1548514405);
                            // The SyncStatusEffect is remembered and rebuilt only when onSyncNow
                            // changes. It is then passed with syncStatus to LaunchedEffectHolder.
                            boolean invalid$iv = composer3.f(onSyncNow);
                            Object it$iv = composer3.O();
                            if (invalid$iv || it$iv == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                Object value$iv = new SyncStatusEffect(onSyncNow, null);
                                composer3.updateRememberedValue(value$iv);
                                it$iv = value$iv;
                            }
                            CalendarBackupUi.LaunchedEffectHolder(composer3, (vy1) it$iv, syncStatus);
                            // WARNING selects d83.w() typography and color field w. Any other
                            // severity selects sy.v() and field a. The banner's fourth argument is
                            // field s in both cases.
                            boolean z = syncStatus.severity == SyncStatusSeverity.WARNING;
                            ab2 typography = z ? d83.w() : sy.v();
                            StaticLocal colorLocal;
                            long color;
                            if (z) {
                                composer3.b0(642810077);
                                colorLocal = gj0.a;
                                color = ((ej0) composer3.j(colorLocal)).w;
                                composer3.p(false);
                            } else {
                                composer3.b0(642812159);
                                colorLocal = gj0.a;
                                color = ((ej0) composer3.j(colorLocal)).a;
                                composer3.p(false);
                            }
                            BlendModeMapper.StatusBanner(typography, color, syncStatus.message, ((ej0) composer3.j(colorLocal)).s, null, composer3, 0, 16);
                        } else {
                            composer3.b0(-1556599670);
                        }
                        composer3.p(false);
                    } else {
                        composer3.b0(-1556599670);
                    }
                    composer3.p(false);
                    // isError drives two things: it disables the row's click, and it picks the
                    // x34.a element over the y92.a icon further down.
                    boolean isError = emptyState instanceof EmptyStateError;
                    wa3 combinable = wa3.c;
                    za3 modifier$iv = qw4.d(combinable, 1.0f);
                    boolean enabled$iv = !isError;
                    boolean invalid$iv = composer3.f(onShowDetails);
                    Object it$iv = composer3.O();
                    if (invalid$iv || it$iv == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The click adapter uses mode 4 around onShowDetails and is remembered the
                        // same way as the switch adapters.
                        Object value$iv = new ClickCallbackAdapter(onShowDetails, (byte) 4);
                        composer3.updateRememberedValue(value$iv);
                        it$iv = value$iv;
                    }
                    // enabled$iv is false for EmptyStateError, so the row is built with clicks
                    // disabled in that case.
                    za3 rowModifier = sp5.R(yd4.u(modifier$iv, enabled$iv, null, null, (fy1) it$iv, 14), 16.0f, 14.0f);
                    // emits the clickable "sync now" row node
                    bf4 measurePolicy = af4.a(nh.o, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer3, 54);
                    // Folds the long key into an int with Long.hashCode, which XORs the high and
                    // low 32 bits. For example, 0x1_00000002L gives 3.
                    int compositeKeyHash = Long.hashCode(composer3.T);
                    CompositionContextRef localMap = composer3.getCurrentCompositionLocalMap();
                    za3 materialized = ModifierMaterializer.materialize(composer3, rowModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    composer3.f0();
                    // When composer3.S is set, a node is created through NodeFactoryRef.CONSTRUCTOR; otherwise p0() is
                    // called instead.
                    if (composer3.S) {
                        composer3.k(NodeFactoryRef.CONSTRUCTOR);
                    } else {
                        composer3.p0();
                    }
                    // These five ComposeNodeSetter calls run in this order, after the node is entered and before
                    // its children.
                    ComposeNodeSetter.set(composer3, LayoutConstants.setMeasurePolicy, measurePolicy);
                    ComposeNodeSetter.set(composer3, LayoutConstants.setLocalMap, localMap);
                    ComposeNodeSetter.set(composer3, LayoutConstants.setCompositeKeyHash, Integer.valueOf(compositeKeyHash));
                    ComposeNodeSetter.reconcile(composer3);
                    ComposeNodeSetter.set(composer3, LayoutConstants.setModifier, materialized);
                    String syncNowText = d83.P(composer3, R.string.account_detail_sync_now);
                    TextStyle textStyle = ((cq5) composer3.j(eq5.a)).j;
                    // The sync-now label uses color field a and the j text style from the eq5.a
                    // local.
                    th5.b(syncNowText, null, ((ej0) composer3.j(gj0.a)).a, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer3, 0, 0, 131066);
                    // Both alternatives are sized with qw4.k(combinable, 20.0f). The error case
                    // also passes 2.0f to x34.a.
                    if (isError) {
                        composer3.b0(-1060076906);
                        x34.a(qw4.k(combinable, 20.0f), 0L, 2.0f, 0L, 0, 0.0f, composer3, 390, 58);
                        composer3.p(false);
                    } else {
                        composer3.b0(-1059860960);
                        y92.a(c83.C(), null, qw4.k(combinable, 20.0f), ((ej0) composer3.j(gj0.a)).a, composer3, 432, 0);
                        composer3.p(false);
                    }
                    // Unlike the p(false) calls that close each b0 branch, this p(true) follows
                    // the node entered for the row.
                    composer3.p(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return vr5.a;
            }
        }
    }
}
