/*
 * Maps one input object to a result chosen by a byte code that is fixed at construction, so one
 * class serves as many small single-argument callbacks. Codes 0 to 5 and 13 to 15 act on their
 * argument and return Unit. Codes 6 to 11 delegate to drawer helpers, and 12 and 16 to 19 build
 * string keys or content-type tags. Codes 20 to 28, plus every other value, hand a SQL connection
 * to a DAO query method. The argument must have the type that the chosen code casts to, or a
 * ClassCastException is thrown.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.zenvira.kashcal.calendarbackup.CalendarBackupStore;
import org.zenvira.kashcal.data.db.dao.CalendarsDao_Impl;
import org.zenvira.kashcal.data.db.dao.CategoryDao_Impl;
import org.zenvira.kashcal.data.db.entity.Calendar;
import org.zenvira.kashcal.ui.components.CalendarDrawerKt;
import org.zenvira.kashcal.ui.components.ViewOption;

public final class CalendarActionFunction implements Function1 {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    public final byte kind;

    public CalendarActionFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Several codes share a body: 0, 4, 13, 14 and 15 mark the selection, and 2 and 3 select
        // index 0, so each can be changed alone without touching the others.
        switch (this.kind) {
            case 0: {
                TimeSelection selection = (TimeSelection) obj;
                // Calling getClass on the argument throws NullPointerException on null before the
                // selection is touched.
                selection.getClass();
                TimeSelections.markSelected(selection);
                return unit;
            }
            // Code 1 only checks the argument for null and does nothing else.
            case 1:
                ((TimeSelection) obj).getClass();
                return unit;
            case 2: {
                TimeSelection selection = (TimeSelection) obj;
                selection.getClass();
                TimeSelections.selectIndex(selection, 0);
                return unit;
            }
            case 3: {
                TimeSelection selection = (TimeSelection) obj;
                selection.getClass();
                TimeSelections.selectIndex(selection, 0);
                return unit;
            }
            case 4: {
                TimeSelection selection = (TimeSelection) obj;
                selection.getClass();
                TimeSelections.markSelected(selection);
                return unit;
            }
            case 5: {
                JsonSettingsBuilder builder = (JsonSettingsBuilder) obj;
                ChildScopeHandle json = CalendarBackupStore.json;
                builder.getClass();
                // Turns on the builder's ignoreUnknownKeys flag and leaves every other setting as
                // the builder had it.
                builder.ignoreUnknownKeys = true;
                return unit;
            }
            case 6:
                return CalendarDrawerKt.applyDrawerSelection((TimeSelection) obj);
            case 7:
                return CalendarDrawerKt.viewOptionKey((ViewOption) obj);
            case 8:
                return CalendarDrawerKt.calendarKey((Calendar) obj);
            case 9:
                return CalendarDrawerKt.calendarContentType((Calendar) obj);
            case 10:
                return CalendarDrawerKt.deviceCalendarKey((DeviceCalendar) obj);
            case 11:
                return CalendarDrawerKt.calendarRowKey((Calendar) obj);
            case 12: {
                CalendarNotificationRow row = (CalendarNotificationRow) obj;
                row.getClass();
                NotificationKind rowKind = row.kind;
                long id = row.id;
                // Joins the kind's string form and the numeric id with an underscore, so a row
                // with id 42 gets a key ending in "_42", and two rows get different keys whenever
                // their kind or id differ.
                return rowKind + "_" + id;
            }
            case 13: {
                TimeSelection selection = (TimeSelection) obj;
                selection.getClass();
                TimeSelections.markSelected(selection);
                return unit;
            }
            case 14: {
                TimeSelection selection = (TimeSelection) obj;
                selection.getClass();
                TimeSelections.markSelected(selection);
                return unit;
            }
            case 15: {
                TimeSelection selection = (TimeSelection) obj;
                selection.getClass();
                TimeSelections.markSelected(selection);
                return unit;
            }
            case 16: {
                AbstractMetadata metadata = (AbstractMetadata) obj;
                metadata.getClass();
                // Passes the timestamp with the "device_cal_" prefix to BuilderKt.prefixed, and
                // code 18 does the same with the calendar id and "room_cal_".
                return BuilderKt.prefixed(metadata.getTimestamp(), "device_cal_");
            }
            case 17:
                ((AbstractMetadata) obj).getClass();
                // Codes 17 and 19 return the same constant tag for any non-null argument, so
                // device and room calendar items share one content type.
                return "calendar_item";
            case 18: {
                Calendar calendar = (Calendar) obj;
                calendar.getClass();
                return BuilderKt.prefixed(calendar.getId(), "room_cal_");
            }
            case 19:
                ((Calendar) obj).getClass();
                return "calendar_item";
            case 20:
                return CalendarsDao_Impl.getEnabledCalendarsQuery((SqlConnection) obj);
            case 21:
                return CalendarsDao_Impl.getAllOnceQuery((SqlConnection) obj);
            case 22:
                return CalendarsDao_Impl.getVisibleCalendarsQuery((SqlConnection) obj);
            case 23:
                return CalendarsDao_Impl.getNotificationMutedIdsQuery((SqlConnection) obj);
            case 24:
                return CalendarsDao_Impl.getAllCalendarsQuery((SqlConnection) obj);
            case 25:
                return CalendarsDao_Impl.getAllEventCountsQuery((SqlConnection) obj);
            case 26:
                return CalendarsDao_Impl.getAnyDefaultCalendarQuery((SqlConnection) obj);
            case 27:
                return CategoryDao_Impl.getAllCategoriesQuery((SqlConnection) obj);
            case 28:
                return CategoryDao_Impl.getCategoriesOnceQuery((SqlConnection) obj);
            // Any code not listed, including 29 and negative values, falls through to the category
            // count query.
            default:
                return CategoryDao_Impl.getCategoryCountQuery((SqlConnection) obj);
        }
    }
}
