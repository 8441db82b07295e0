/*
 * Time source adapter: getTimeNanos returns the wrapped ClockSource's length(), and onUpdate
 * writes that same source to the given DataWriter.
 */
package unnamed;

public final class ClockDuration extends TimedSource {
    public final ClockSource source;

    public ClockDuration(ClockSource source) {
        this.source = source;
    }

    @Override
    public final long getTimeNanos() {
        return this.source.length();
    }

    @Override
    public final void onUpdate(DataWriter writer) {
        writer.write(this.source);
    }
}
