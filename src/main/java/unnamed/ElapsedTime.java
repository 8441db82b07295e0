/*
 * Snapshot record holding one mutable long field, elapsedNanos.
 */
package unnamed;

public final class ElapsedTime extends SnapshotRecord {
    public long elapsedNanos;
}
