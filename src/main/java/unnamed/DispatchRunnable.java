/*
 * One Runnable that carries up to three arguments and picks its job from a kind byte. Kind 0
 * starts a floating text action mode, and kind 1 starts an asynchronous font load on a given
 * thread pool. Kind 3 starts a work item on a WorkProcessor, then registers a kind 2 instance as
 * the completion listener that unregisters the worker and notifies execution listeners. The
 * remaining kinds turn a worker outcome into persisted work state and write into a shared
 * BooleanRef whether the work is rescheduled. Kinds 2 and 3 read and change the processor's maps
 * only while holding processor.lock.
 */
package unnamed;

import kotlin.jvm.internal.Ref.BooleanRef;

import android.content.Context;

import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; kinds 0 to 3 have their own cases and any other value goes to the
     * outcome-handling default.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object primary, Object secondary, Object tertiary, byte kind) {
        this.kind = kind;
        this.first = primary;
        this.second = secondary;
        this.third = tertiary;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        // Serves as the listener loop index in kind 2 and as a 0/1 flag in kind 3 and the default
        // branch.
        int i = 0;
        // Reschedule flag for kind 2; it stays true when reading the future's result fails.
        boolean z = true;
        switch (kind) {
            case 0: {
                ActionModeHost host = (ActionModeHost) this.first;
                TextActionCallback callback = (TextActionCallback) this.second;
                ActionSession session = (ActionSession) this.third;
                // View.startActionMode with type 1 requests a floating action mode; a null result
                // means none was started, so the session is closed at once.
                if ((host.actionMode = host.view.startActionMode(new FloatingCallbackAdapter(callback), 1)) == null) {
                    session.close();
                }
                return;
            }
            case 1: {
                CounterHolder counterHolder = (CounterHolder) this.first;
                CoroutineLauncher coroutineLauncher = (CoroutineLauncher) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // Any failure from here on, including a missing provider, reaches onFailed,
                    // and the pool is shut down so its threads do not outlive the failed load.
                    FontLoaderHolder provider = PlatformUtils.createFontLoader((Context) counterHolder.context);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontRequestLoader loader = (FontRequestLoader) provider.loader;
                    // The executor is stored under the loader's lock before load is called, so the
                    // loader sees it when loading begins.
                    synchronized (loader.lock) {
                        loader.executor = threadPoolExecutor;
                    }
                    provider.loader.load(new LoaderCallback(coroutineLauncher, threadPoolExecutor));
                } catch (Throwable th) {
                    coroutineLauncher.onFailed(th);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 2: {
                WorkProcessor processor = (WorkProcessor) this.first;
                WeakCancellableFuture future = (WeakCancellableFuture) this.second;
                WorkerWrapper wrapper = (WorkerWrapper) this.third;
                processor.getClass();
                try {
                    // Blocks only on a future whose completion triggered this listener; on
                    // interruption or execution failure z keeps its default of true.
                    z = (Boolean) future.delegate.get();
                } catch (InterruptedException | ExecutionException e) {
                }
                WorkId id;
                ArrayList listeners;
                synchronized (processor.lock) {
                    id = WorkSpecIds.generationalId(wrapper.workSpec);
                    String workSpecId = id.workSpecId;
                    // Removes the worker only if the registered wrapper is this very instance, so
                    // a newer wrapper registered for the same id stays in place.
                    if (processor.getWorkerWrapper(workSpecId) == wrapper) {
                        processor.cleanUpWorker(workSpecId);
                    }
                    WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + z);
                    // Listeners are copied under the lock and called outside it, so callbacks
                    // neither run while the lock is held nor see the list change mid-loop.
                    listeners = new ArrayList<>(processor.outerListeners);
                }
                int size = listeners.size();
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((ExecutionListener) listener).onExecuted(id, z);
                }
                return;
            }
            case 3: {
                SchedulerContext schedulerContext = (SchedulerContext) this.first;
                StartStopToken token = (StartStopToken) this.second;
                RuntimeExtras extras = (RuntimeExtras) this.third;
                WorkProcessor processor = (WorkProcessor) schedulerContext.processor;
                processor.getClass();
                WorkId id = token.id;
                String workSpecId = id.workSpecId;
                ArrayList tags = new ArrayList<>();
                // The lookup runs in a database transaction and receives the same tags list that
                // is later passed to the worker builder.
                WorkSpec workSpec = (WorkSpec) processor.workDatabase.runInTransaction(new WorkSpecLookup(processor, tags, workSpecId));
                if (workSpec == null) {
                    WorkLogger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + id);
                    // An unknown id is still reported as executed, so waiting listeners are
                    // released.
                    processor.runOnExecuted(id);
                    return;
                }
                synchronized (processor.lock) {
                    synchronized (processor.lock) {
                        if (processor.getWorkerWrapper(workSpecId) != null) {
                            i = 1;
                        }
                    }
                    // A worker already exists for this id: a token of the same generation joins
                    // the existing run, and a token of another generation is reported as executed
                    // without starting anything.
                    if (i != 0) {
                        Set set = (Set) processor.workRuns.get(workSpecId);
                        if (((StartStopToken) set.iterator().next()).id.generation == id.generation) {
                            set.add(token);
                            WorkLogger.get().debug(WorkProcessor.TAG, "Work " + id + " is already enqueued for processing");
                        } else {
                            processor.runOnExecuted(id);
                        }
                        return;
                    }
                    // A token whose generation no longer matches the stored WorkSpec is stale and
                    // is only reported as executed.
                    if (workSpec.getGeneration() != id.generation) {
                        processor.runOnExecuted(id);
                        return;
                    }
                    WorkerWrapperBuilder builder = new WorkerWrapperBuilder(processor.context, processor.configuration, processor.taskExecutor, processor, processor.workDatabase, workSpec, tags);
                    if (extras != null) {
                        builder.runtimeExtras = extras;
                    }
                    WorkerWrapper wrapper = new WorkerWrapper(builder);
                    Dispatcher dispatcher = wrapper.executorHolder.dispatcher;
                    JobHandle job = PlatformUtils.newJob();
                    dispatcher.getClass();
                    // Runs the worker on its own dispatcher combined with a fresh job, so the
                    // returned future follows just this run.
                    WeakCancellableFuture future = FutureBuilders.launchFuture(ContextUtils.combine(dispatcher, job), new RunWorkerBlock(wrapper, null));
                    // Kind 2 listener on the main executor, which cleans up and notifies listeners
                    // once the future finishes.
                    DispatchRunnable completion = new DispatchRunnable(processor, future, wrapper, (byte) 2);
                    SerialExecutor mainExecutor = processor.taskExecutor.mainExecutor;
                    future.delegate.addListener(completion, mainExecutor);
                    processor.enqueuedWorkMap.put(workSpecId, wrapper);
                    HashSet set = new HashSet<>();
                    set.add(token);
                    // A new token set starts with this token; later tokens of the same generation
                    // are added to it by the branch above.
                    processor.workRuns.put(workSpecId, set);
                }
                WorkLogger.get().debug(WorkProcessor.TAG, new StringBuilder(WorkProcessor.class.getSimpleName()).append(": processing ").append(id).toString());
                return;
            }
            default: {
                WorkerOutcome outcome = (WorkerOutcome) this.first;
                BooleanRef rescheduled = (BooleanRef) this.second;
                WorkerWrapper wrapper = (WorkerWrapper) this.third;
                if (outcome instanceof OutcomeFinished) {
                    WorkerResult result = ((OutcomeFinished) outcome).result;
                    WorkSpecDao workSpecDao = wrapper.workSpecDao;
                    String workSpecId = wrapper.workSpecId;
                    // The state is read before the progress row is deleted; a null state (row
                    // gone) leaves the reschedule flag false.
                    WorkState state = workSpecDao.getState(workSpecId);
                    wrapper.database.workProgressDao().delete(workSpecId);
                    if (state != null) {
                        if (state == WorkState.RUNNING) {
                            WorkSpec workSpec = wrapper.workSpec;
                            String description = wrapper.workDescription;
                            if (result instanceof ResultSuccess) {
                                String tag = WorkerWrapperTags.TAG;
                                WorkLogger.get().info(tag, "Worker result SUCCESS for ".concat(description));
                                // Periodic work is reset for its next period instead of being
                                // marked SUCCEEDED.
                                if (workSpec.isPeriodic()) {
                                    wrapper.resetPeriodic();
                                } else {
                                    workSpecDao.setState(WorkState.SUCCEEDED, workSpecId);
                                    WorkData output = ((ResultSuccess) result).outputData;
                                    output.getClass();
                                    workSpecDao.setOutput(workSpecId, output);
                                    // One timestamp is taken so every dependent unblocked by this
                                    // success gets the same last-enqueue time.
                                    long currentTimeMillis = System.currentTimeMillis();
                                    DependencyDao dependencyDao = wrapper.dependencyDao;
                                    for (String dependentId : dependencyDao.getDependentWorkIds(workSpecId)) {
                                        // A dependent is enqueued only if it is still BLOCKED and
                                        // every one of its prerequisites has completed; its id is
                                        // recorded in enqueuedIds.
                                        if (workSpecDao.getState(dependentId) == WorkState.BLOCKED && dependencyDao.hasCompletedAllPrerequisites(dependentId)) {
                                            String dependentTag = WorkerWrapperTags.TAG;
                                            WorkLogger.get().info(dependentTag, "Setting status to enqueued for " + dependentId);
                                            workSpecDao.setState(WorkState.ENQUEUED, dependentId);
                                            workSpecDao.setLastEnqueueTime(dependentId, currentTimeMillis);
                                            wrapper.enqueuedIds.add(dependentId);
                                        }
                                    }
                                }
                            } else if (!(result instanceof ResultRetry)) {
                                String tag = WorkerWrapperTags.TAG;
                                WorkLogger.get().info(tag, "Worker result FAILURE for ".concat(description));
                                if (workSpec.isPeriodic()) {
                                    wrapper.resetPeriodic();
                                } else {
                                    wrapper.setFailedResult(result);
                                }
                            } else {
                                String tag = WorkerWrapperTags.TAG;
                                WorkLogger.get().info(tag, "Worker result RETRY for ".concat(description));
                                wrapper.reschedule(-256);
                                i = 1;
                            }
                        } else if (!state.isFinished()) {
                            wrapper.reschedule(-512);
                            i = 1;
                        }
                    }
                    rescheduled.element = i != 0;
                } else if (outcome instanceof OutcomeFailed) {
                    wrapper.finishWith(new ResultFailure());
                    rescheduled.element = false;
                } else if (outcome instanceof OutcomeInterrupted) {
                    // An interrupted run reports whatever resetForStop returns for the stop reason
                    // as the reschedule flag.
                    rescheduled.element = wrapper.resetForStop(((OutcomeInterrupted) outcome).stopReason);
                } else {
                    if (!(outcome instanceof OutcomeResolved)) {
                        Assertions.noWhenBranchMatched();
                        return;
                    }
                    // A resolved outcome asking for retry resets with -256 and reschedules only if
                    // that reset reports true; otherwise the work finishes with a failure.
                    if (((OutcomeResolved) outcome).retry) {
                        i = wrapper.resetForStop(-256) ? 1 : 0;
                    } else {
                        wrapper.finishWith(new ResultFailure());
                    }
                    rescheduled.element = i != 0;
                }
                wrapper.workerHandle.getClass();
                return;
            }
        }
    }
}
