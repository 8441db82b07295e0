package unnamed;

import android.content.Context;

/** WorkManager.getInstance under the code's name; the instance is the wrapper {@link WorkManager}. */
public final class WorkManagerProvider {
  private WorkManagerProvider() {}

  public static WorkScheduler getInstance(Context context) {
    return new WorkManager(androidx.work.WorkManager.getInstance(context));
  }
}
