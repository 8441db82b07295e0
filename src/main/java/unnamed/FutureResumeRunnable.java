/*
 * Resumes a continuation from a future. Kind 0 calls get itself and retries after interruptions,
 * while the other kind reads the result through w1.f. In both kinds, a cancelled future resumes
 * via q(null), a failure resumes with an hc4 built from the execution exception's cause, and a
 * value resumes directly.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class FutureResumeRunnable implements Runnable {
  public final byte kind;
  public final cy2 future;
  public final lc0 continuation;

  public FutureResumeRunnable(cy2 future, lc0 continuation, byte b) {
    this.kind = b;
    this.future = future;
    this.continuation = continuation;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        if (future.isCancelled()) {
          continuation.q(null);
          return;
        }

        boolean interrupted = false;
        Object value;
        // An interrupt does not abort the wait: get is retried until it returns or fails. The
        // interrupt flag is set again on every exit path, so callers still see it.
        while (true) {
          try {
            value = future.get();
            break;
          } catch (InterruptedException ignored) {
            interrupted = true;
          } catch (ExecutionException e) {
            if (interrupted) {
              Thread.currentThread().interrupt();
            }
            Throwable cause = e.getCause();
            // A null cause throws NullPointerException here instead of resuming.
            cause.getClass();
            continuation.resumeWith(new hc4(cause));
            return;
          } catch (Throwable th) {
            if (interrupted) {
              Thread.currentThread().interrupt();
            }
            throw th;
          }
        }

        if (interrupted) {
          Thread.currentThread().interrupt();
        }
        continuation.resumeWith(value);
        return;
      }
      default:
        if (future.isCancelled()) {
          continuation.q(null);
        } else {
          try {
            // w1.f can throw ExecutionException without declaring it
            if (false) {
              throw (ExecutionException) null;
            }
            continuation.resumeWith(w1.f(future));
          } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // A failure with no cause throws a new hn2, passed through hh2.w first, rather than
            // resuming the continuation.
            if (cause == null) {
              hn2 error = new hn2();
              hh2.w(error, hh2.class.getName());
              throw error;
            }
            continuation.resumeWith(new hc4(cause));
          }
        }
        return;
    }
  }
}
