/*
 * Lists three choices for a full buffer: suspend, drop the oldest or drop the latest.
 */
package unnamed;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    BufferOverflow() {
    }
}
