/*
 * Holds the log tag WorkLogger.tagWithPrefix builds from "WorkerWrapper".
 */
package unnamed;

public abstract class WorkerWrapperTags {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkerWrapper");
}
