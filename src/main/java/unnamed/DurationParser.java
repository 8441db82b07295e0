/*
 * Converts a duration string of the form P[nW][nD][T[nH][nM][nS]] into milliseconds. The text
 * after P is split at T into a date part and a time part. Each unit pattern is searched for
 * separately, so units may appear in any order and a missing unit adds nothing. Products and sums
 * use exact long arithmetic, so overflow gives null instead of a wrapped value.
 */
package unnamed;

public abstract class DurationParser {

    /**
     * Each pattern captures the digits before one unit letter. W and D are looked up only in the
     * date part and H, M and S only in the time part, so an M before T is never read as minutes.
     */
    public static final RegexFilter weeksPattern = new RegexFilter("(\\d+)W");
    public static final RegexFilter daysPattern = new RegexFilter("(\\d+)D");
    public static final RegexFilter hoursPattern = new RegexFilter("(\\d+)H");
    public static final RegexFilter minutesPattern = new RegexFilter("(\\d+)M");
    public static final RegexFilter secondsPattern = new RegexFilter("(\\d+)S");

    /** Parses an ISO 8601 duration string to milliseconds; returns null if it is invalid or overflows. */
    public static final Long parseIsoDuration(String durationString) {
        // Null or empty input, or input not starting with P, yields null before any parsing.
        if (StringSearch.isEmpty(durationString) || !StringParsing.startsWith(durationString, "P", false)) {
            return null;
        }

        // Drops the leading P, so "PT1H30M" leaves "T1H30M".
        String duration = durationString.substring(1);

        // Handle special case for PT0M and PT0S
        if (duration.equals("T0M") || duration.equals("T0S")) {
            // Only these two forms return 0 directly. Other zero totals end as null at the final
            // check, such as "P0D", "PT0H", or "P1M", whose months are never read.
            return 0L;
        }

        // Example: "1DT2H" splits into date "1D" and time "2H"; with no T the whole remainder is
        // the date and time is empty.
        boolean hasTime = StringSearch.contains(duration, "T", false);
        String date = hasTime ? StringSearch.substringBefore(duration, "T") : duration;
        String time = hasTime ? StringSearch.substringAfter(duration, "T", duration) : "";

        long totalMillis;

        try {
            if (date.length() > 0) {
                RegexMatch weekMatch = weeksPattern.find(date);
                String weeks;
                Number weekCount;
                if (weekMatch != null && (weeks = (String) ((MatchGroups) weekMatch.groups()).get(1)) != null
                        && (weekCount = StringParsing.parseNumber(10, weeks)) != null) {
                    // Weeks start the running total at 604,800,000 ms each, so "2W" gives
                    // 1,209,600,000.
                    totalMillis = Math.addExact(0L, Math.multiplyExact(weekCount.longValue(), 604_800_000L));
                } else {
                    totalMillis = 0L;
                }

                RegexMatch dayMatch = daysPattern.find(date);
                String days;
                Number dayCount;
                if (dayMatch != null && (days = (String) ((MatchGroups) dayMatch.groups()).get(1)) != null
                        && (dayCount = StringParsing.parseNumber(10, days)) != null) {
                    // Days add 86,400,000 ms each, so "P1W2D" reaches 604,800,000 + 172,800,000 =
                    // 777,600,000.
                    totalMillis = Math.addExact(totalMillis, Math.multiplyExact(dayCount.longValue(), 86_400_000L));
                }
            } else {
                totalMillis = 0L;
            }

            if (time.length() > 0) {
                RegexMatch hourMatch = hoursPattern.find(time);
                String hours;
                Number hourCount;
                if (hourMatch != null && (hours = (String) ((MatchGroups) hourMatch.groups()).get(1)) != null
                        && (hourCount = StringParsing.parseNumber(10, hours)) != null) {
                    // Hours add 3,600,000 ms, minutes 60,000 and seconds 1,000 in the same way, so
                    // "PT1H30M" gives 3,600,000 + 1,800,000 = 5,400,000.
                    totalMillis = Math.addExact(totalMillis, Math.multiplyExact(hourCount.longValue(), 3_600_000L));
                }

                RegexMatch minuteMatch = minutesPattern.find(time);
                String minutes;
                Number minuteCount;
                if (minuteMatch != null && (minutes = (String) ((MatchGroups) minuteMatch.groups()).get(1)) != null
                        && (minuteCount = StringParsing.parseNumber(10, minutes)) != null) {
                    totalMillis = Math.addExact(totalMillis, Math.multiplyExact(minuteCount.longValue(), 60_000L));
                }

                RegexMatch secondMatch = secondsPattern.find(time);
                String seconds;
                Number secondCount;
                if (secondMatch != null && (seconds = (String) ((MatchGroups) secondMatch.groups()).get(1)) != null
                        && (secondCount = StringParsing.parseNumber(10, seconds)) != null) {
                    totalMillis = Math.addExact(totalMillis, Math.multiplyExact(secondCount.longValue(), 1000L));
                }
            }
        } catch (ArithmeticException e) {
            // Any overflowing multiply or add aborts the whole parse, for example a week count
            // near Long.MAX_VALUE.
            return null;
        }

        // A zero total is only valid for the explicit zero durations
        return totalMillis > 0 || durationString.equals("PT0M") || durationString.equals("PT0S") ? totalMillis : null;
    }
}
