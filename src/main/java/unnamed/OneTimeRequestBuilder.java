package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

/** androidx.work.OneTimeWorkRequest.Builder under the code's name (the int is the unused defaults mask). */
public final class OneTimeRequestBuilder extends RequestBuilder {
  public OneTimeRequestBuilder(Class<? extends ListenableWorker> workerClass, int unused) {
    super(new OneTimeWorkRequest.Builder(workerClass));
  }
}
