/*
 * One Function1 class that serves many small lambdas, with selector choosing the behavior. The
 * cases cover semantics, key and content-type helpers from the UI, constant results, field reads
 * and a few conversions. Each case casts its argument to the type it needs, so an argument of the
 * wrong type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import org.zenvira.kashcal.AddressBookDao_Impl;
import org.zenvira.kashcal.sync.contacts.AndroidContactsProviderRepository;
import org.zenvira.kashcal.ui.components.AboutSheetKt;
import org.zenvira.kashcal.ui.components.AgendaDisplayItem;
import org.zenvira.kashcal.ui.components.AgendaListModelKt;
import org.zenvira.kashcal.ui.components.AgendaWeekBarKt;
import org.zenvira.kashcal.ui.components.hub.AccountAvatarKt;
import org.zenvira.kashcal.ui.components.hub.AccountHubScreenKt;
import org.zenvira.kashcal.ui.components.weekview.AllDaySpan;
import org.zenvira.kashcal.ui.components.weekview.AllDayStripLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function1 {
    public final byte selector;

    public SwitchFunction(byte b) {
        this.selector = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return AboutSheetKt.sheetSemantics((wo4) obj);
            case 1:
                return AboutSheetKt.itemSemantics((wo4) obj);
            case 2:
                sz3 state = (sz3) obj;
                // Returns true unless the state is non-null and its a equals 2, so a null state
                // gives true.
                return !(state != null && state.a == 2);
            case 3:
                wo4 receiver = (wo4) obj;
                // Cases 3 and 4 ignore the receiver and do nothing.
                return Unit.INSTANCE;
            case 4:
                wo4 otherReceiver = (wo4) obj;
                return Unit.INSTANCE;
            case 5:
                return AccountAvatarKt.avatarSemantics((wo4) obj);
            case 6:
                z4 item = (z4) obj;
                // getClass acts as a null check: a null argument throws NullPointerException
                // before a is read.
                item.getClass();
                return item.a;
            case 7:
                return AccountHubScreenKt.onToggle((Boolean) obj);
            // Cases 8 to 11 only unbox the argument, so a null throws NullPointerException;
            // otherwise they return Unit.
            case 8:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 9:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 10:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 11:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 12:
                c80 row = (c80) obj;
                row.getClass();
                return row.a;
            case 13:
                ((c80) obj).getClass();
                // Returns the same constant for every non-null row.
                return "account_row";
            case 14:
                return AddressBookDao_Impl.runStatement((rf4) obj);
            case 15:
                return AgendaListModelKt.itemKey((AgendaDisplayItem) obj);
            case 16:
                return AgendaListModelKt.itemContentType((AgendaDisplayItem) obj);
            case 17:
                return AgendaWeekBarKt.onWeekBarInput((gn) obj);
            case 18:
                return AllDayStripLayoutKt.spanKey((AllDaySpan) obj);
            case 19:
                return AllDayStripLayoutKt.spanContentType((AllDaySpan) obj);
            case 20:
                // Halves the value, so 10.0 gives 5.0.
                return Float.valueOf(((Float) obj).floatValue() / 2.0f);
            case 21:
                sz3 ignoredState = (sz3) obj;
                // Cases 21, 23 and 25 always return TRUE, whatever the argument.
                return Boolean.TRUE;
            case 22:
                ((Integer) obj).intValue();
                // Every Integer maps to NaN.
                return Float.valueOf(Float.NaN);
            case 23:
                return Boolean.TRUE;
            case 24:
                ((Long) obj).longValue();
                return "?";
            case 25:
                zt1 ignoredEvent = (zt1) obj;
                return Boolean.TRUE;
            case 26:
                return p63.w((oo4) obj);
            case 27:
                // Returns the argument unchanged and only checks its type.
                return (zy3) obj;
            case 28:
                CompositionContextRef scope = (CompositionContextRef) obj;
                StaticLocal key = oh.a;
                scope.getClass();
                // The result of the first lookup is discarded; the Context read through oh.b
                // supplies the Resources that are returned.
                e20.E(scope, key);
                return ((Context) e20.E(scope, oh.b)).getResources();
            default:
                // Any selector above 28 converts a Byte through fromByte.
                return AndroidContactsProviderRepository.fromByte((Byte) obj);
        }
    }
}
