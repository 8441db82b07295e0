package unnamed;

/**
 * androidx.work.WorkManager as the first commit names it where it schedules work. The instance is a
 * {@link WorkManager}, which hands every call on to the real one.
 */
public abstract class WorkScheduler extends androidx.work.WorkManager {
}
