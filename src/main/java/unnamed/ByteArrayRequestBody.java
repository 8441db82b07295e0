/*
 * Couples a byte buffer with an integer offset and a transition kind. The offset also serves as
 * the reported time, and an update passes the offset and the buffer together to the writer it is
 * given.
 */
package unnamed;

public final class ByteArrayRequestBody extends TimedSource
{
    public final TransitionKind transition;
    public final int offset;
    public final byte[] buffer;

    public ByteArrayRequestBody(TransitionKind transition, int offset, byte[] buffer)
    {
        this.transition = transition;
        this.offset = offset;
        this.buffer = buffer;
    }

    @Override
    public final long getTimeNanos()
    {
        // The int offset is widened to long and returned as the time, so no separate timestamp is
        // kept.
        return this.offset;
    }

    @Override
    public final TransitionKind getDefaultTransition()
    {
        return this.transition;
    }

    @Override
    public final void onUpdate(DataWriter interval)
    {
        interval.write(this.offset, this.buffer);
    }
}
