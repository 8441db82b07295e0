/*
 * Mutable holder whose single public field stores a VelocityTrackerImpl.
 */
package unnamed;

public final class DataHolder {
    public VelocityTrackerImpl store;
}
