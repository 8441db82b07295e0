/*
 * A two-constant enum, ROOM and DEVICE, declared in that order.
 */
package unnamed;

public enum SyncSource {
    ROOM,
    DEVICE
}
