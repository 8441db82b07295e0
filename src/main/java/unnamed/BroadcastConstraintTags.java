/*
 * Holds one log tag that WorkLogger.tagWithPrefix builds from the given name.
 */
package unnamed;

public abstract class BroadcastConstraintTags {
    public static final String TAG = WorkLogger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
}
