/*
 * Integer value held as the latest element of a shared-flow buffer, with atomic read and add.
 */
package unnamed;

public final class MutableIntState extends BufferedSharedFlow implements ValueHolder {
    public MutableIntState(int replay, int extraCapacity, BufferOverflow bufferOverflow) {
        super(replay, extraCapacity, bufferOverflow);
    }

    /**
     * Reading and emitting happen under one lock, so two concurrent adds cannot read the same old
     * value. The slot is (queueSize() + bufferSize - 1) masked by length-1; for example, 9 - 1 = 8
     * masked by 7 gives slot 0.
     */
    public final void add(int delta) {
        synchronized (this) {
            Object[] objArr = this.buffer;
            objArr.getClass();
            // Latest emitted value sits at the end of the ring buffer
            tryEmit(((Number) objArr[(int) (this.replayIndex + (int) (queueSize() + this.bufferSize - this.replayIndex) - 1L) & objArr.length - 1]).intValue() + delta);
        }
    }

    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] objArr = this.buffer;
            objArr.getClass();
            value = ((Number) objArr[(int) (this.replayIndex + (int) (queueSize() + this.bufferSize - this.replayIndex) - 1L) & objArr.length - 1]).intValue();
        }
        return value;
    }
}
