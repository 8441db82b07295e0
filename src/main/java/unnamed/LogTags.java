/*
 * Holds the log tag built for the worker factory once, at class load.
 */
package unnamed;

public abstract class LogTags
{

    public static final String workerFactoryTag = LogTagFactory.tag("WorkerFactory");
}
