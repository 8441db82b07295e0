/*
 * Lets the code use a real androidx.work.WorkManager as its WorkScheduler: the constructor stores
 * the instance, and each override passes its arguments straight to the same-named method on it and
 * returns that result as is. The only state is the held instance, so threading, ordering and
 * failure behaviour all come from WorkManager itself.
 */
package unnamed;

/**
 * androidx.work.WorkManager under the code's name: made at the boundary around the real
 * WorkManager (the DI module that provides it wraps {@code WorkManager.getInstance(context)}), every
 * member handed on to it.
 */
public final class WorkManager extends WorkScheduler {
  /**
   * The one delegate, set once by the constructor; this class adds no caching or bookkeeping of
   * its own.
   */
  private final androidx.work.WorkManager real;

  public WorkManager(androidx.work.WorkManager real) {
    // No null check is made here, so a null instance fails with a NullPointerException on the
    // first call, not at construction.
    this.real = real;
  }

  @Override public androidx.work.Configuration getConfiguration() { return real.getConfiguration(); }
  /**
   * The requests in the list are handed over together in one call, and the returned Operation
   * reports when WorkManager has accepted them.
   */
  @Override public androidx.work.Operation enqueue(java.util.List<? extends androidx.work.WorkRequest> a0) { return real.enqueue(a0); }
  @Override public androidx.work.WorkContinuation beginWith(java.util.List<androidx.work.OneTimeWorkRequest> a0) { return real.beginWith(a0); }
  /**
   * WorkManager schedules nothing from this call until enqueue() is called on the returned
   * continuation.
   */
  @Override public androidx.work.WorkContinuation beginUniqueWork(java.lang.String a0, androidx.work.ExistingWorkPolicy a1, java.util.List<androidx.work.OneTimeWorkRequest> a2) { return real.beginUniqueWork(a0, a1, a2); }
  /**
   * The ExistingWorkPolicy decides what WorkManager does when work under the same name already
   * exists, for example keeping it or replacing it.
   */
  @Override public androidx.work.Operation enqueueUniqueWork(java.lang.String a0, androidx.work.ExistingWorkPolicy a1, java.util.List<androidx.work.OneTimeWorkRequest> a2) { return real.enqueueUniqueWork(a0, a1, a2); }
  /**
   * The periodic variant takes a single request and its own policy type, with the same rule for a
   * name clash.
   */
  @Override public androidx.work.Operation enqueueUniquePeriodicWork(java.lang.String a0, androidx.work.ExistingPeriodicWorkPolicy a1, androidx.work.PeriodicWorkRequest a2) { return real.enqueueUniquePeriodicWork(a0, a1, a2); }
  /**
   * Cancelling returns an Operation, so callers that need the cancellation finished must wait on
   * it.
   */
  @Override public androidx.work.Operation cancelWorkById(java.util.UUID a0) { return real.cancelWorkById(a0); }
  @Override public androidx.work.Operation cancelAllWorkByTag(java.lang.String a0) { return real.cancelAllWorkByTag(a0); }
  @Override public androidx.work.Operation cancelUniqueWork(java.lang.String a0) { return real.cancelUniqueWork(a0); }
  @Override public androidx.work.Operation cancelAllWork() { return real.cancelAllWork(); }
  @Override public android.app.PendingIntent createCancelPendingIntent(java.util.UUID a0) { return real.createCancelPendingIntent(a0); }
  @Override public androidx.work.Operation pruneWork() { return real.pruneWork(); }
  /**
   * The LiveData form and the future form below read the same value: the time of the last
   * cancelAllWork call.
   */
  @Override public androidx.lifecycle.LiveData<java.lang.Long> getLastCancelAllTimeMillisLiveData() { return real.getLastCancelAllTimeMillisLiveData(); }
  @Override public com.google.common.util.concurrent.ListenableFuture<java.lang.Long> getLastCancelAllTimeMillis() { return real.getLastCancelAllTimeMillis(); }
  /**
   * Status by id comes in three forms, LiveData, Flow and ListenableFuture, each forwarded to its
   * matching WorkManager method.
   */
  @Override public androidx.lifecycle.LiveData<androidx.work.WorkInfo> getWorkInfoByIdLiveData(java.util.UUID a0) { return real.getWorkInfoByIdLiveData(a0); }
  @Override public kotlinx.coroutines.flow.Flow<androidx.work.WorkInfo> getWorkInfoByIdFlow(java.util.UUID a0) { return real.getWorkInfoByIdFlow(a0); }
  @Override public com.google.common.util.concurrent.ListenableFuture<androidx.work.WorkInfo> getWorkInfoById(java.util.UUID a0) { return real.getWorkInfoById(a0); }
  @Override public androidx.lifecycle.LiveData<java.util.List<androidx.work.WorkInfo>> getWorkInfosByTagLiveData(java.lang.String a0) { return real.getWorkInfosByTagLiveData(a0); }
  @Override public kotlinx.coroutines.flow.Flow<java.util.List<androidx.work.WorkInfo>> getWorkInfosByTagFlow(java.lang.String a0) { return real.getWorkInfosByTagFlow(a0); }
  @Override public com.google.common.util.concurrent.ListenableFuture<java.util.List<androidx.work.WorkInfo>> getWorkInfosByTag(java.lang.String a0) { return real.getWorkInfosByTag(a0); }
  @Override public androidx.lifecycle.LiveData<java.util.List<androidx.work.WorkInfo>> getWorkInfosForUniqueWorkLiveData(java.lang.String a0) { return real.getWorkInfosForUniqueWorkLiveData(a0); }
  @Override public kotlinx.coroutines.flow.Flow<java.util.List<androidx.work.WorkInfo>> getWorkInfosForUniqueWorkFlow(java.lang.String a0) { return real.getWorkInfosForUniqueWorkFlow(a0); }
  @Override public com.google.common.util.concurrent.ListenableFuture<java.util.List<androidx.work.WorkInfo>> getWorkInfosForUniqueWork(java.lang.String a0) { return real.getWorkInfosForUniqueWork(a0); }
  @Override public androidx.lifecycle.LiveData<java.util.List<androidx.work.WorkInfo>> getWorkInfosLiveData(androidx.work.WorkQuery a0) { return real.getWorkInfosLiveData(a0); }
  @Override public kotlinx.coroutines.flow.Flow<java.util.List<androidx.work.WorkInfo>> getWorkInfosFlow(androidx.work.WorkQuery a0) { return real.getWorkInfosFlow(a0); }
  @Override public com.google.common.util.concurrent.ListenableFuture<java.util.List<androidx.work.WorkInfo>> getWorkInfos(androidx.work.WorkQuery a0) { return real.getWorkInfos(a0); }
  /**
   * The returned future holds WorkManager's UpdateResult for the request's id.
   */
  @Override public com.google.common.util.concurrent.ListenableFuture<androidx.work.WorkManager.UpdateResult> updateWork(androidx.work.WorkRequest a0) { return real.updateWork(a0); }
}
