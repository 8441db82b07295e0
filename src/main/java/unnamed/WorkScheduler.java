package unnamed;

/**
 * androidx.work.WorkManager as the code names it where it schedules work. The instance is a
 * {@link WorkManager}, which hands every call on to the real one.
 */
public abstract class WorkScheduler extends androidx.work.WorkManager {
  /** enqueue of a wrapped {@link OneTimeRequest}: hands the real request on. */
  public final androidx.work.Operation enqueue(OneTimeRequest request) { return enqueue(request.real); }
}
