/*
 * Holds a parsed epoch second and nanosecond and turns them into an InstantValue, throwing
 * InstantRangeException when the second lies outside InstantValue's MIN to MAX range.
 */
package unnamed;

public final class ParsedInstant implements DateTimeParsed {
    public final long epochSecond;
    public final int nanoOfSecond;

    public ParsedInstant(long epochSecond, int nanoOfSecond) {
        this.epochSecond = epochSecond;
        this.nanoOfSecond = nanoOfSecond;
    }

    @Override
    public final InstantValue toInstant() {
        long min = InstantValue.MIN.epochSeconds();
        if (this.epochSecond >= min && this.epochSecond <= InstantValue.MAX.epochSeconds()) {
            // Both bounds are inclusive; note that the call passes the nanos first and the seconds
            // second.
            return CommonUtils.ofEpochSecondsAndNanos(this.nanoOfSecond, this.epochSecond);
        }
        throw new InstantRangeException("The parsed date is outside the range representable by Instant (Unix epoch second " + this.epochSecond + ")");
    }
}
