package unnamed;

import androidx.work.OneTimeWorkRequest;

/**
 * androidx.work.WorkRequest.Builder as the code names it: a thin wrapper made around the real
 * builder. {@link #tags} is the real builder's own tag set, so a tag added there is built in.
 */
public abstract class RequestBuilder {
  public final OneTimeWorkRequest.Builder real;
  public final java.util.Set<String> tags;

  RequestBuilder(OneTimeWorkRequest.Builder real) {
    this.real = real;
    this.tags = real.getTags$work_runtime_release();
  }

  public Object build() { return new OneTimeRequest(real.build()); }
}
