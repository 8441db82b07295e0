/*
 * Packs many unrelated one-argument functions into one class. The kind byte fixed at construction
 * picks a branch in invoke, which casts its argument to the type that branch expects. The branch
 * then delegates to a helper, builds a key string, or returns the unit value. Two constructors
 * ignore their argument and force kinds 25 and 13. All branches run inside one try block whose
 * catch rethrows the original throwable unchanged, so checked exceptions escape without being
 * declared or wrapped.
 */
package unnamed;

import java.io.File;
import java.util.List;

import org.zenvira.icaldav.model.ConferenceFeature;
import org.zenvira.icaldav.model.ICalConference;
import org.zenvira.icaldav.parser.ICalGenerator;
import org.zenvira.kashcal.EventsDao_Impl;
import org.zenvira.kashcal.domain.catalog.HolidayCatalogKt;
import org.zenvira.kashcal.domain.catalog.MarkedHolidayEntry;
import org.zenvira.kashcal.domain.model.DisplayEvent;
import org.zenvira.kashcal.domain.quickadd.normalizer.FuzzyQuantifierNormalizer;
import org.zenvira.kashcal.ui.components.AgendaDisplayItem;

// Single-argument functions selected by kind
public final class DispatchFunction implements hy1 {
    public final byte kind;

    public DispatchFunction(byte b) {
        this.kind = b;
    }

    /**
     * The x84 argument is not stored; this constructor only selects kind 25.
     */
    public DispatchFunction(x84 source) {
        this.kind = 25;
    }

    /**
     * The int argument is discarded; the instance always uses kind 13.
     */
    public DispatchFunction(int ignored) {
        this.kind = 13;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (this.kind) {
                case 0: {
                    return EventsDao_Impl.deleteDuplicateMasterEvents2((rf4) p1);
                }

                case 1: {
                    return EventsDao_Impl.getTotalCount2((rf4) p1);
                }

                // Kinds 2 and 4 run the same to4.c call.
                case 2: {
                    wo4 receiver = (wo4) p1;
                    receiver.getClass();
                    to4.c(receiver);
                    return vr5.a;
                }

                case 3: {
                    wo4 receiver = (wo4) p1;
                    receiver.getClass();
                    to4.k(receiver, 0);
                    return vr5.a;
                }

                case 4: {
                    wo4 receiver = (wo4) p1;
                    receiver.getClass();
                    to4.c(receiver);
                    return vr5.a;
                }

                // Calling getClass throws NullPointerException for a null argument before the
                // row's field is read; the same idiom is used in other branches.
                case 5: {
                    xl1 row = (xl1) p1;
                    row.getClass();
                    return ie3.l(row.a, "row_");
                }

                case 6: {
                    // Resolves the file to its canonical absolute path and wraps that path in a
                    // zv4.
                    File file = (File) p1;
                    file.getClass();
                    // getCanonicalFile may throw IOException, rethrown unchecked below
                    String canonical = file.getCanonicalFile().getAbsolutePath();
                    canonical.getClass();
                    return new zv4(canonical);
                }

                case 7: {
                    to4.o((wo4) p1, 0);
                    return vr5.a;
                }

                // Identity: the argument is returned as is.
                case 8: {
                    return p1;
                }

                // Kinds 9 to 12 only cast. A wrong argument type throws ClassCastException, and
                // any argument of the right type yields the unit value.
                case 9: {
                    rw3 rw = (rw3) p1;
                    return vr5.a;
                }

                case 10: {
                    rw3 rw = (rw3) p1;
                    return vr5.a;
                }

                case 11: {
                    gc0 gc = (gc0) p1;
                    return vr5.a;
                }

                case 12: {
                    gc0 gc = (gc0) p1;
                    return vr5.a;
                }

                case 13: {
                    return ((zt1) p1).d1();
                }

                // Kinds 14 and 16 both store the unit value under key so4.q on the receiver and
                // return it.
                case 14: {
                    wo4 receiver = (wo4) p1;
                    receiver.getClass();
                    ml2[] properties = to4.a;
                    uo4 key = so4.q;
                    var unit = vr5.a;
                    receiver.a(key, unit);
                    return unit;
                }

                // Any non-null Float maps to 0.0f, which is returned boxed.
                case 15: {
                    ((Float) p1).getClass();
                    return 0.0f;
                }

                case 16: {
                    wo4 receiver = (wo4) p1;
                    receiver.getClass();
                    ml2[] properties = to4.a;
                    uo4 key = so4.q;
                    var unit = vr5.a;
                    receiver.a(key, unit);
                    return unit;
                }

                case 17: {
                    return FuzzyQuantifierNormalizer.a((n53) p1);
                }

                // Each listener in d05.i receives the argument while d05.c is locked, so listeners
                // run under that lock. The list size is read once before the loop.
                case 18: {
                    synchronized (d05.c) {
                        List list = d05.i;
                        int size = list.size();
                        for (int i = 0; i < size; ++i) {
                            ((hy1) list.get(i)).invoke(p1);
                        }
                    }

                    return vr5.a;
                }

                case 19: {
                    return HolidayCatalogKt.a((ij2) p1);
                }

                case 20: {
                    MarkedHolidayEntry e = (MarkedHolidayEntry) p1;
                    e.getClass();
                    return e.getEntry().getUrl();
                }

                // Only checks that the argument is a non-null List.
                case 21: {
                    ((List) p1).getClass();
                    return vr5.a;
                }

                case 22: {
                    // Unboxing through intValue rejects null; otherwise the same Integer is
                    // returned.
                    Integer it = (Integer) p1;
                    it.intValue();
                    return it;
                }

                // Builds an item key. Example: a Device event whose instance field a is 5, shown
                // on display day 3, yields "device_5_3". A Room event joins event id, occurrence
                // start and display day after the "room_" prefix through ie3.u. Any other display
                // event calls dw1.u and returns null.
                case 23: {
                    AgendaDisplayItem item = (AgendaDisplayItem) p1;
                    item.getClass();
                    DisplayEvent disp = item.getDisplayEvent();
                    String value;
                    if (disp instanceof DisplayEvent.Room) {
                        DisplayEvent.Room rm = (DisplayEvent.Room) disp;
                        long eventId = rm.getEvent().getId();
                        long startTs = rm.getOccurrence().getStartTs();
                        int day = item.getDisplayDay();
                        value = ie3.u(eventId, "room_", "_").append(startTs).append("_").append(day).toString();
                    } else if (disp instanceof DisplayEvent.Device) {
                        DisplayEvent.Device dev = (DisplayEvent.Device) disp;
                        value = "device_" + dev.getInstance().a + "_" + item.getDisplayDay();
                    } else {
                        dw1.u();
                        value = null;
                    }

                    return value;
                }

                case 24: {
                    ((AgendaDisplayItem) p1).getClass();
                    return "agenda_card";
                }

                // Accepts any non-null k72 and answers TRUE.
                case 25: {
                    ((k72) p1).getClass();
                    return Boolean.TRUE;
                }

                case 26: {
                    ConferenceFeature feature = (ConferenceFeature) p1;
                    return ICalConference.a(feature);
                }

                case 27: {
                    ConferenceFeature feature = (ConferenceFeature) p1;
                    return ICalGenerator.e(feature);
                }

                case 28: {
                    String text = (String) p1;
                    return ICalGenerator.c(text);
                }

                // Kind 29 and any other unlisted kind pass the string to ICalGenerator.d.
                default: {
                    String text = (String) p1;
                    return ICalGenerator.d(text);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the cast is unchecked and the
     * original throwable is thrown as is. The return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
