package unnamed;

import androidx.work.OneTimeWorkRequest;

/** androidx.work.OneTimeWorkRequest (a final class) under the code's name: made at the boundary around the real request. */
public final class OneTimeRequest {
  public final OneTimeWorkRequest real;

  public OneTimeRequest(OneTimeWorkRequest real) { this.real = real; }
}
