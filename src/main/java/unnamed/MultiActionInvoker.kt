/*
 * Wraps three untyped arguments and a byte selector as a zero-argument function, so one class can
 * stand in for many different callbacks. On invoke, the selector picks a branch, which casts the
 * arguments to the types it expects and runs its action. The actions include forwarding a chosen
 * value to a callback before a follow-up, reading a file through a buffered UTF-8 reader, storing
 * WorkManager progress and updating named periodic work. The secondary constructor moves its first
 * argument into the third slot. Callers must place arguments where the chosen branch casts them,
 * or invoke throws ClassCastException.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.Logger
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.Schedulers
import androidx.work.impl.model.WorkProgress
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import org.zenvira.kashcal.domain.category.CategoryName
import org.zenvira.kashcal.ui.components.RecurringScopeSheetKt
import org.zenvira.kashcal.ui.components.ScopeOption
import org.zenvira.kashcal.ui.components.ShareAsCardTopRowKt
import org.zenvira.kashcal.ui.components.ViewOption
import org.zenvira.kashcal.ui.components.ViewPickerMenuKt
import org.zenvira.kashcal.ui.components.WhatsNewBannerKt
import org.zenvira.kashcal.ui.components.YearOverlayKt
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel

// Runs one of several captured actions, chosen by actionId.
class MultiActionInvoker(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val actionId: Byte
) : () -> Any? {

    /**
     * The result depends on the branch: Unit for plain callbacks, a Boolean for 0x5, null after
     * storing progress or when an update is refused, or whatever the delegated top-level function
     * returns.
     */
    override fun invoke(): Any? {
        // The Byte is widened to Int, so a negative selector or any value above 0x10 matches no
        // case and falls through to the else branch.
        when (actionId.toInt()) {
            0x0 -> {
                val stateHolder = firstArg as MutableStateHolder
                val action = secondArg as ScopeOption
                val callback = thirdArg as (ScopeOption) -> Unit
                return RecurringScopeSheetKt.selectScopeOption(stateHolder, action, callback)
            }
            0x1 -> {
                val callback = thirdArg as (String) -> Unit
                val onDone = firstArg as () -> Unit
                // The state is read when invoke runs, not when the invoker is built, so the
                // callback gets the current text. The value must be a String or the cast throws.
                // onDone runs only after the callback returns.
                callback((secondArg as MutableState<*>).value as String)
                onDone()
                return Unit
            }
            0x2 -> {
                val opener = firstArg as StreamOpener
                val fileName = secondArg as String
                val lineHandler = thirdArg as DocumentsRepository
                // A null stream from openInput raises ReadException with FAILED before any reader
                // is created.
                val inputStream = opener.openInput.invoke(fileName) as InputStream?
                    ?: throw ReadException(ReadState.FAILED)
                // use closes the reader, and with it the stream, whether lineHandler returns or
                // throws. Bytes are decoded as UTF-8 through an 8192-character buffer.
                return BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192).use {
                    lineHandler.invoke(ReaderInput(ReaderWrapper(it, 1.toByte())))
                }
            }
            0x3 -> {
                val navigate = firstArg as (Any?, Any?, String) -> Unit
                val viewModel = secondArg as AccountSettingsViewModel
                val launcher = thirdArg as PermissionLauncher
                // The step is computed at invocation time. The launcher is wrapped in a
                // LauncherCallback with selector 6 before being handed to navigate along with the
                // key string.
                navigate(viewModel.calendarNotificationsStep(), LauncherCallback(launcher, 6.toByte()), "event_reminders")
                return Unit
            }
            0x4 -> {
                return ShareAsCardTopRowKt.onTooltipDismissClick(
                    firstArg as CoroutineScope,
                    secondArg as () -> Unit,
                    thirdArg as Scrollable
                )
            }
            0x5 -> {
                val name = firstArg as String
                val firstState = secondArg as MutableState<*>
                val secondState = thirdArg as MutableState<*>
                // True when the first state's text differs from name or the second state holds
                // non-whitespace text. For example, name "Food" with states "Food" and "  " gives
                // false, while states "Food" and "x" give true.
                return (firstState.value as String) != name || !(secondState.value as String).isBlank()
            }
            0x6 -> {
                val callback = thirdArg as (Any?) -> Unit
                val provider = firstArg as SelectedValue
                val optional = secondArg as () -> Unit
                // The provider's value is read at invocation, passed to the callback, and only
                // then is the follow-up run. Cases 0x7, 0x9, 0xA and 0xE repeat this order with
                // other provider types.
                val delegateValue = provider.value
                callback.invoke(delegateValue)
                optional.invoke()
                return Unit
            }
            0x7 -> {
                val callback = thirdArg as (Any?) -> Unit
                val provider = firstArg as SelectedItem
                val optional = secondArg as () -> Unit
                val delegateValue = provider.value
                callback.invoke(delegateValue)
                optional.invoke()
                return Unit
            }
            0x8 -> {
                val categoryName = firstArg as CategoryName.Valid?
                val optional = secondArg as () -> Unit
                val callback = thirdArg as (String) -> Unit
                // A null category skips the callback, but the follow-up below still runs in both
                // cases.
                if (categoryName != null) {
                    callback.invoke(categoryName.value)
                }
                optional.invoke()
                return Unit
            }
            0x9 -> {
                val callback = thirdArg as (Any?) -> Unit
                val provider = firstArg as ChosenValue
                val optional = secondArg as () -> Unit
                val delegateValue = provider.value
                callback.invoke(delegateValue)
                optional.invoke()
                return Unit
            }
            0xA -> {
                val callback = thirdArg as (Any?) -> Unit
                val provider = firstArg as PickedValue
                val optional = secondArg as () -> Unit
                val delegateValue = provider.value
                callback.invoke(delegateValue)
                optional.invoke()
                return Unit
            }
            0xB -> {
                val view = firstArg as ContainerView
                val attachListener = secondArg as ViewAttachStateListener
                val listener = thirdArg as Logger2
                // The listener is detached from the view first, then removed from the listener
                // collection that BitMaskUtil keeps for that same view.
                view.removeOnAttachStateChangeListener(attachListener)
                val listenerInfo = BitMaskUtil.getListeners(view)
                listenerInfo.listeners.remove(listener)
                return Unit
            }
            0xC -> {
                return ViewPickerMenuKt.viewPickerMenuItem(
                    thirdArg as (ViewOption) -> Unit,
                    firstArg as ViewOption,
                    secondArg as MutableState<*>
                )
            }
            0xD -> {
                return WhatsNewBannerKt.handleBackAction(
                    firstArg as WhatsNewPagerState,
                    secondArg as () -> Unit,
                    thirdArg as CoroutineScope
                )
            }
            0xE -> {
                val callback = thirdArg as (Any?) -> Unit
                val provider = firstArg as ChosenOption
                val optional = secondArg as () -> Unit
                val delegateValue = provider.value
                callback.invoke(delegateValue)
                optional.invoke()
                return Unit
            }
            0xF -> {
                val progressUpdater = firstArg as ProgressUpdater
                val uuid = secondArg as UUID
                val data = thirdArg as Data
                // The string form of the id is the key used both to look up the WorkSpec and to
                // store the WorkProgress row.
                val stringUUID = uuid.toString()
                val logger = Logger.get()
                val logTag = ProgressUpdater.TAG
                logger.debug(logTag, "Updating progress for $uuid ($data)")
                val workDatabase = progressUpdater.mDatabase
                // The lookup and the insert share one transaction. setTransactionSuccessful is
                // reached only if nothing throws. The finally block ends the transaction, which
                // commits on success and rolls back otherwise.
                workDatabase.beginTransaction()
                try {
                    val dao = workDatabase.workSpecDao()
                    val workSpec = dao.getWorkSpec(stringUUID)
                    if (workSpec != null) {
                        // Progress is written only for RUNNING work. For any other state a warning
                        // is logged and the transaction commits with nothing inserted.
                        if (workSpec.state == WorkInfo.State.RUNNING) {
                            val progressDao = workDatabase.workProgressDao()
                            val workProgress = WorkProgress(stringUUID, data)
                            progressDao.insert(workProgress)
                        } else {
                            Logger.get().warning(logTag, "Ignoring setProgressAsync(...). WorkSpec ($stringUUID) is not in a RUNNING state.")
                        }
                    } else {
                        // This exception is caught below, logged and rethrown, so the transaction
                        // ends unmarked and rolls back.
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    workDatabase.setTransactionSuccessful()
                } catch (t: Throwable) {
                    Logger.get().error(logTag, "Error updating Worker progress", t)
                    throw t
                } finally {
                    workDatabase.endTransaction()
                }
                return null
            }
            0x10 -> {
                val workUpdater = firstArg as WorkUpdater
                val name = secondArg as String
                val workRequest = thirdArg as PeriodicWorkRequest
                // Set under the processor lock further down. It decides whether the schedulers are
                // cancelled before the update and rescheduled after it.
                var continueWithChildren = false
                val workDatabase = workUpdater.mDatabase
                val dao = workDatabase.workSpecDao()
                val workSpecIdAndStates = dao.getWorkSpecIdAndStatesForName(name)
                // More than one WorkSpec under one name is refused: a failure is reported, null is
                // returned and nothing is changed.
                if (workSpecIdAndStates.size > 1) {
                    Logger2.reportFailure("Can't apply UPDATE policy to the chains of work.")
                    return null
                }
                val workSpecIdAndState = workSpecIdAndStates.firstOrNull()
                // When no work exists under the name, the request is enqueued fresh with KEEP,
                // since there is no earlier work to keep.
                if (workSpecIdAndState == null) {
                    val workRequests = listOf(workRequest)
                    val operation = EnqueueOperation(workUpdater, name, ExistingWorkPolicy.KEEP, workRequests, 0)
                    Enqueuer.enqueue(operation)
                    return Unit
                }
                val id = workSpecIdAndState.id
                val oldWorkSpec = dao.getWorkSpec(id)
                if (oldWorkSpec == null) {
                    throw IllegalStateException("WorkSpec with $id, that matches a name \"$name\", wasn't found")
                }
                if (oldWorkSpec.isPeriodic.not()) {
                    Logger2.reportFailure("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                    return null
                }
                // Cancelled work is deleted by id and the request is enqueued fresh instead of
                // being updated in place.
                if (workSpecIdAndState.state == WorkInfo.State.CANCELLED) {
                    dao.delete(id)
                    val workRequests = listOf(workRequest)
                    val operation = EnqueueOperation(workUpdater, name, ExistingWorkPolicy.KEEP, workRequests, 0)
                    Enqueuer.enqueue(operation)
                    return Unit
                }
                // The new spec takes its definition from the request but keeps the stored id, so
                // the update rewrites the existing row instead of adding one.
                val newWorkSpec = workRequest.workSpec.copy(id = workSpecIdAndState.id)
                val mProcessor = workUpdater.mProcessor
                val workDatabase2 = workUpdater.mDatabase
                val mConfiguration = workUpdater.mConfiguration
                val mSchedulers = workUpdater.mSchedulers
                val tags = workRequest.tags
                val workSpecId = newWorkSpec.id
                val workSpec = workDatabase2.workSpecDao().getWorkSpec(workSpecId)
                if (workSpec != null) {
                    // Work in a finished state is left untouched and Unit is returned.
                    if (workSpec.state.isFinished) {
                        return Unit
                    }
                    val isPeriodic = workSpec.isPeriodic
                    val isPeriodic2 = newWorkSpec.isPeriodic
                    // Worker type must match. For example, a stored periodic spec with a one-time
                    // new spec throws "Can't update Periodic Worker to OneTime Worker...".
                    if (isPeriodic != isPeriodic2) {
                        val from = if (workSpec.isPeriodic) "Periodic" else "OneTime"
                        val to = if (newWorkSpec.isPeriodic) "Periodic" else "OneTime"
                        val msg = "Can't update $from Worker to $to Worker. Update operation must preserve worker's type."
                        throw UnsupportedOperationException(msg)
                    }
                    // The lock is held only while asking the processor for running work. A
                    // non-null answer sets the flag to true.
                    synchronized(mProcessor.lock) {
                        continueWithChildren = mProcessor.getRunningWork(workSpecId)?.let { true } ?: false
                    }
                    // Work that is not running is cancelled in every scheduler so that it can be
                    // scheduled again from the updated spec. Running work keeps its current
                    // scheduling.
                    if (!continueWithChildren) {
                        for (scheduler in mSchedulers) {
                            scheduler.cancel(workSpecId)
                        }
                    }
                    // BackgroundWork applies the update inside one database transaction. It
                    // receives the old and new specs, the tags and the running flag.
                    workDatabase2.runInTransaction(
                        BackgroundWork(
                            workDatabase2,
                            workSpecId,
                            workSpec,
                            newWorkSpec,
                            mSchedulers,
                            tags,
                            continueWithChildren,
                            workUpdater
                        )
                    )
                    // Rescheduling happens only after the transaction, so the schedulers read the
                    // updated spec, and only when they were cancelled above.
                    if (!continueWithChildren) {
                        Schedulers.schedule(mConfiguration, workDatabase2, mSchedulers)
                    }
                    return Unit
                } else {
                    // null is returned if Failures.fail returns at all.
                    Failures.fail("Worker with $workSpecId doesn't exist")
                    return null
                }
            }
            else -> {
                // Any selector not matched above casts the arguments to a two-pager callback and
                // two pager holders and delegates to the year overlay handler.
                return YearOverlayKt.invokeSelectionChanged(
                    firstArg as (PagerStateHolder, PagerStateHolder) -> Unit,
                    secondArg as PagerStateHolder,
                    thirdArg as PagerStateHolder
                )
            }
        }
    }

    /**
     * The callback moves to the third slot. MultiActionInvoker(cb, a, b, 1) stores firstArg = a,
     * secondArg = b, thirdArg = cb, which matches branches such as 0x1 that cast thirdArg to a
     * function.
     */
    constructor(
        callback: Function1<*, *>,
        firstArg: Any?,
        secondArg: Any?,
        actionId: Byte
    ) : this(firstArg, secondArg, callback, actionId)
}
