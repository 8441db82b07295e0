/*
 * Converts dates that may lack a year into the month-day text form --MM-dd. A LocalDate with the
 * marker year, or text in the --M-D or --MMDD form, becomes a MonthDay, which is then formatted
 * with zero padding.
 */
package unnamed;

import java.time.LocalDate;
import java.time.MonthDay;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class MonthDayUtils {

    public static final RegexFilter DASH_DATE_PATTERN = new RegexFilter("--(\\d{1,2})-(\\d{1,2})");
    public static final RegexFilter COMPACT_DATE_PATTERN = new RegexFilter("--(\\d{2})(\\d{2})");

    /**
     * Returns the input unchanged when it is null or cannot be read as a month-day; otherwise
     * returns a new PartialDate that holds only the normalized text and no date.
     */
    public static final PartialDate normalizeYearless(PartialDate contact) {
        if (contact != null) {
            LocalDate date = contact.date;
            MonthDay parsedMonthDay = parseMonthDay(contact.text, date);
            if (parsedMonthDay != null) {
                String format = String.format(Locale.ROOT, "--%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(parsedMonthDay.getMonthValue()), Integer.valueOf(parsedMonthDay.getDayOfMonth())}, 2));
                contact = new PartialDate(format, null);
            }
        }
        return contact;
    }

    public static final MonthDay parseMonthDay(String str, LocalDate date) {
        // A present date wins: if its year is anything other than the marker, null is returned
        // without looking at the text.
        if (date != null) {
            // The year 1604 marks a date stored without a year.
            if (date.getYear() == 1604) {
                return MonthDay.from(date);
            }
        } else if (str != null) {
            // Surrounding whitespace is removed before matching.
            String trimmed = TextHelpers.trim(str).toString();
            if (trimmed != null) {
                RegexMatch match = DASH_DATE_PATTERN.find(trimmed);
                if (match == null) {
                    // Tried only when the dashed form fails: --3-7 and --0307 both give March 7,
                    // the second through this pattern.
                    match = COMPACT_DATE_PATTERN.find(trimmed);
                    if (match == null) {
                        return null;
                    }
                }

                String group = (String) ((GroupList) match.groupValues()).get(1);
                String value = (String) ((GroupList) match.groupValues()).get(2);
                Object md;
                try {
                    // Out-of-range values such as month 13 or --02-30 throw here and end as a null
                    // result rather than an exception.
                    md = MonthDay.of(Integer.parseInt(group), Integer.parseInt(value));
                } catch (Throwable th) {
                    md = new FailureResult(th);
                }
                Object a = null;
                if (!(md instanceof FailureResult)) {
                    a = md;
                }
                return (MonthDay) a;
            }
        }
        return null;
    }

    public static final String formatYearless(LocalDate date, List list) {
        String year = String.valueOf(date.getYear());
        // A real year is formatted only when the list holds that year as text after trimming; for
        // example, 1990-05-04 with [" 1990 "] gives --05-04, while an empty list gives null.
        if (date.getYear() != 1604) {
            if (list.isEmpty()) {
                return null;
            }
            boolean found = false;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if (ValueEquality.areEqual(TextHelpers.trim((String) iterator.next()).toString(), year)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return null;
            }
        }
        MonthDay monthDay = MonthDay.from(date);
        monthDay.getClass();
        return String.format(
                Locale.ROOT,
                "--%02d-%02d",
                Arrays.copyOf(new Object[]{Integer.valueOf(monthDay.getMonthValue()), Integer.valueOf(monthDay.getDayOfMonth())}, 2));
    }
}
