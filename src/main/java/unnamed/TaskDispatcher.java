/*
 * Packs many unrelated zero-argument jobs into one NullaryFunction: kind picks the job and target
 * is cast to the type that job needs, so a kind paired with the wrong target fails with
 * ClassCastException when invoked. Jobs include fetching a system service, running a Runnable or
 * Callable, saving state into a Bundle, notifying snapshot observers, invalidating nodes and
 * computing positions. Jobs that only act return Unit.INSTANCE; the others return what they
 * compute, sometimes null. Every Throwable, checked or not, leaves invoke unchanged through
 * rethrow$.
 */
package unnamed;
import kotlin.Pair;

import kotlin.Unit;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.RemoteAction;
import android.os.Bundle;
import android.view.inputmethod.BaseInputConnection;

import androidx.glance.session.SessionWorker;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.zenvira.kashcal.domain.reader.SyncLogReader;
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels;
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler;
import org.zenvira.kashcal.sync.notification.SyncNotificationChannels;
import org.zenvira.kashcal.sync.session.SyncSessionStore;
import org.zenvira.kashcal.ui.components.SyncHistorySheetKt;

public final class TaskDispatcher implements NullaryFunction {
   /**
    * Selects the case in invoke; 0 to 28 each have their own case, and every other value takes the
    * default toggle case.
    */
   public final byte kind;
   public final Object target;

   public TaskDispatcher(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      try {
         byte kind = this.kind;
         // Both start null, so cases 4, 5 and 13 return null when they skip their work, and case 8
         // stores a null snapshot when no spec is found.
         StyleSnapshot snapshot = null;
         Object result = null;
         switch (kind) {
            case 0: {
               // Cases 0 and 1 look the service up through the target's context and cast the
               // returned Object to the matching manager type.
               Object systemService = ((ReminderNotificationChannels) this.target).context
                     .getSystemService("notification");
               return (NotificationManager) systemService;
            }
            case 1: {
               Object systemService = ((ReminderScheduler) this.target).context.getSystemService("alarm");
               return (AlarmManager) systemService;
            }
            // Runs the Runnable and returns Unit so the job fits the function's result type.
            case 2:
               ((Runnable) this.target).run();
               return Unit.INSTANCE;
            case 3:
               // call may throw a checked exception; the catch at the end passes it on as is.
               return ((Callable) this.target).call();
            case 4: {
               // Saves holder.value through holder.saver; a null value skips the save and calls
               // CoroutineErrors.error instead, and if that call returns, the result is null.
               SaveableHolder holder = (SaveableHolder) this.target;
               ValueSaver saver = holder.saver;
               Object value = holder.value;
               if (value != null) {
                  result = saver.save(holder, value);
               } else {
                  CoroutineErrors.error("Value should be initialized");
               }
               return result;
            }
            case 5: {
               // Writes the saved state into a new empty Bundle; null comes back when there is no
               // controller or nothing was written, so a returned bundle is never empty.
               SavedStateWriter controller = ((SavedStateOwnerDelegate) this.target).savedStateController;
               if (controller != null) {
                  Bundle bundle = BundleHelper.bundleOf(Arrays.copyOf(new Pair[0], 0));
                  controller.saveTo(bundle);
                  if (!bundle.isEmpty()) {
                     result = bundle;
                  }
               }
               return result;
            }
            case 6:
               return Conversions.convert((ConvertibleValue) this.target);
            case 7: {
               // Each invocation registers a new OwnerCallback for the owner on the owner's own
               // lifecycle.
               LifecycleHolder owner = (LifecycleComponent) this.target;
               owner.getLifecycle().addObserver(new OwnerCallback(owner, (byte) 0));
               return Unit.INSTANCE;
            }
            case 8: {
               StyledNode node = (StyledNode) this.target;
               // Reads the current style local for the node and caches both the spec and a
               // StyleSnapshot of its three parts; a null spec also clears the snapshot.
               StyleSpec spec = (StyleSpec) ContentDrawer.read(node, StyleLocals.CURRENT);
               node.spec = spec;
               if (spec != null) {
                  snapshot = new StyleSnapshot(spec.first, spec.second, spec.third);
               }
               node.snapshot = snapshot;
               return Unit.INSTANCE;
            }
            case 9: {
               BackupPreferenceSerializer serializer = (BackupPreferenceSerializer) this.target;
               // Builds a descriptor named after the backup preference value class, with no type
               // parameters, the default kind and a DescriptorInit bound to the serializer.
               return DescriptorBuilders.buildDescriptor("org.zenvira.kashcal.domain.backup.BackupPreferenceValue",
                     DescriptorKinds.DEFAULT_KIND, new TypeDescriptor[0], new DescriptorInit(serializer, (byte) 0));
            }
            case 10:
               // Returns the target itself, acting as a constant supplier.
               return this.target;
            case 11: {
               StateNode node = (StateNode) this.target;
               // Resolves the node's own key against that node.
               return NodeLookup.resolve(node, node.key);
            }
            case 12: {
               SessionWorker worker = (SessionWorker) this.target;
               // Creates a fresh job, installs it on the worker as its effect job and returns the
               // same job.
               JobHandle job = CoreUtils.createJob();
               worker.setEffectJob$glance(job);
               return job;
            }
            case 13: {
               PositionTracker tracker = (PositionTracker) this.target;
               // The position is converted only when it is specified and valid; otherwise result
               // stays null.
               ObservableState position = tracker.position;
               // 9205357640488583168L is the packed "unspecified" offset
               return ((PackedOffset) position.getValue()).packed != 9205357640488583168L
                     && !PackedOffset.isInvalid(((PackedOffset) position.getValue()).packed)
                     ? tracker.converter.convert(((PackedOffset) position.getValue()).packed) : result;
            }
            case 14:
               return ((ValueBox) this.target).value;
            case 15: {
               SheetEvent event = (SheetEvent) this.target;
               // onAction runs only while busy reads false and an action is set; either way the
               // result is Unit.
               if (!(Boolean) event.busy.getValue()) {
                  NullaryFunction action = event.onAction;
                  if (action != null) {
                     action.invoke();
                  }
               }
               return Unit.INSTANCE;
            }
            case 16: {
               // Delivers pending changes: under observer.lock each scope's changed set is passed
               // element by element to its onChanged and then cleared, and drainChanges decides
               // whether another round is needed. Callbacks run while the lock is held.
               StateObserver observer = (StateObserver) this.target;
               drain: do {
                  synchronized (observer.lock) {
                     // If another pass already holds sendingNotifications, this pass skips
                     // delivery and only rechecks drainChanges.
                     if (!observer.sendingNotifications) {
                        observer.sendingNotifications = true;
                        Object[] content;
                        int size;
                        Throwable error;
                        int index;
                        try {
                           ApplyObserverList observers = observer.observers;
                           content = observers.content;
                           size = observers.size;
                           index = 0;
                        } catch (Throwable t) {
                           // Both failure paths, here and when a callback throws below, clear
                           // sendingNotifications before rethrowing, so a later pass can deliver
                           // again.
                           error = t;
                           observer.sendingNotifications = false;
                           throw error;
                        }
                        while (true) {
                           // After the last scope the flag is cleared and the do-while asks
                           // drainChanges again.
                           if (index >= size) {
                              observer.sendingNotifications = false;
                              continue drain;
                           }
                           try {
                              ObservedScope scope = (ObservedScope) content[index];
                              PendingSet changed = scope.changedValues;
                              Callback onChanged = scope.onChanged;
                              Object[] elements = changed.elements;
                              long[] metadata = changed.metadata;
                              // lastGroup is the index of the final metadata word scanned; an
                              // array shorter than two words means nothing is scanned.
                              int lastGroup = metadata.length - 2;
                              if (lastGroup >= 0) {
                                 int group = 0;
                                 // each metadata byte below 0x80 marks an occupied slot
                                 while (true) {
                                    long word = metadata[group];
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                       // slots is 8 for each group before lastGroup and 7 for
                                       // lastGroup: at group 3 with lastGroup 5, ~(3-5) is 1, its
                                       // top bit 0, giving 8; at group 5, ~0 is -1, its top bit 1,
                                       // giving 7.
                                       int slots = 8 - (~(group - lastGroup) >>> 31);
                                       for (int slot = 0; slot < slots; slot++) {
                                          if ((word & 0xffL) < 128L) {
                                             // Slot s of group g maps to element index g*8+s, so
                                             // group 2, slot 5 is element 21.
                                             onChanged.invoke(elements[(group << 3) + slot]);
                                          }
                                          word >>= 8;
                                       }
                                       // A group with fewer than 8 slots is the last one, so the
                                       // scan stops there.
                                       if (slots != 8) {
                                          break;
                                       }
                                    }
                                    if (group == lastGroup) {
                                       break;
                                    }
                                    group++;
                                 }
                              }
                              // Clearing after the scan means each changed value is delivered once
                              // per pass.
                              changed.clear();
                              index++;
                           } catch (Throwable t) {
                              error = t;
                              break;
                           }
                        }
                        observer.sendingNotifications = false;
                        throw error;
                     }
                  }
               } while (observer.drainChanges());
               return Unit.INSTANCE;
            }
            case 17: {
               // When the recorded index differs from the root's child count, every stored node
               // state is flagged forceRecompose and the root is asked to measure again.
               SubcompositionState state = ((SubcomposeStateHolder) this.target).getState();
               TreeNode root = state.root;
               int size = ((ApplyObserverList) ((ChildList) root.getChildren()).vector).size;
               if (state.currentIndex != size) {
                  NodeStateMap nodeStates = state.nodeStates;
                  Object[] values = nodeStates.values;
                  long[] metadata = nodeStates.metadata;
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;
                     // each metadata byte below 0x80 marks an occupied slot
                     while (true) {
                        long word = metadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           // Same slot rule as the observer scan: 8 slots per group, 7 in the
                           // last.
                           int slots = 8 - (~(group - lastGroup) >>> 31);
                           for (int slot = 0; slot < slots; slot++) {
                              if ((word & 0xffL) < 128L) {
                                 ((NodeState) values[(group << 3) + slot]).forceRecompose = true;
                              }
                              word >>= 8;
                           }
                           if (slots != 8) {
                              break;
                           }
                        }
                        if (group == lastGroup) {
                           break;
                        }
                        group++;
                     }
                  }
                  // A root with a lookahead root gets a lookahead remeasure and others a normal
                  // one; each request is skipped if one is already pending.
                  if (root.lookaheadRoot != null) {
                     if (!root.layoutDelegate.lookaheadMeasurePending) {
                        TreeNode.requestLookaheadRemeasure(root, false, 7);
                     }
                  } else if (!root.hasPendingMeasure()) {
                     TreeNode.requestRemeasure(root, false, 7);
                  }
               }
               return Unit.INSTANCE;
            }
            case 18:
               ((ParcelableLongState) (LongState) this.target).setValue(-1L);
               return Unit.INSTANCE;
            // Cases 19 to 21 delegate to sync helpers: loading sessions, reading the log, and
            // getting the notification manager.
            case 19:
               return SyncHistorySheetKt.loadSessions((SyncSessionStore) this.target);
            case 20:
               return SyncLogReader.readLog((SyncLogReader) this.target);
            case 21:
               return SyncNotificationChannels.notificationManager((SyncNotificationChannels) this.target);
            case 22: {
               SelectableTextNode node = (SelectableTextNode) this.target;
               // Drops the cached text result and invalidates layout, draw and semantics so they
               // are recomputed, then returns TRUE; case 28 does the same for a StaticTextNode.
               node.cachedResult = null;
               LayoutNodes.invalidateLayout(node);
               DrawNodes.invalidateDraw(node);
               CoreUtils.invalidateSemantics(node);
               return Boolean.TRUE;
            }
            case 23:
               // Sends the RemoteAction's pending intent.
               PendingIntents.send(((RemoteAction) this.target).getActionIntent());
               return Unit.INSTANCE;
            case 24: {
               AttachableNode node = (ContextMenuNode) this.target;
               // A detached node yields TextContextMenuData.EMPTY instead of calling
               // NodeTraversal.findData.
               return node.isAttached ? NodeTraversal.findData(node) : TextContextMenuData.EMPTY;
            }
            case 25: {
               PositionCalculator calculator = (PositionCalculator) this.target;
               // Reads sizeState on each call, combines the current size with origin, extent and
               // alignment, and wraps the packed offset in an Event2.
               long packed = Geometry.computeOffset(calculator.origin, calculator.extent, calculator.alignment,
                     ((PackedSize) calculator.sizeState.getValue()).packed);
               return new Event2(packed);
            }
            case 26: {
               InputViewHolder holder = (InputViewHolder) this.target;
               // The false argument asks BaseInputConnection for a connection that is not a full
               // editor.
               return new BaseInputConnection(holder.view, false);
            }
            case 27: {
               long packed = ((RectHolder) this.target).packedValue();
               // Wraps the rect holder's packed value in a PackedPosition.
               return new PackedPosition(packed);
            }
            case 28: {
               StaticTextNode node = (StaticTextNode) this.target;
               node.cachedResult = null;
               LayoutNodes.invalidateLayout(node);
               DrawNodes.invalidateDraw(node);
               CoreUtils.invalidateSemantics(node);
               return Boolean.TRUE;
            }
            default: {
               ToggleNode node = (ToggleNode) this.target;
               // Asks onToggle for the opposite of checked; the node's checked field itself is not
               // changed here.
               node.onToggle.invoke(!node.checked);
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable undeclared$) {
         // rethrow$ always throws; writing throw keeps invoke's control flow valid in Java.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * The cast to the generic T lets Java treat the throw as unchecked; at run time the original
    * Throwable, checked or not, is thrown unchanged.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
