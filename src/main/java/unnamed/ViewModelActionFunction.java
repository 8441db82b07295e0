/*
 * Runs one of many fixed no-argument actions on a bound receiver and returns the result as an
 * Object. Most kinds call a single view-model method and return Unit. A few kinds compute
 * something instead: kind 5 decides whether the date icon may switch, kind 7 flushes pending focus
 * changes to focus event nodes, and kind 0 sets up content capture for a View. The two view-model
 * constructors take the reported method name and descriptor from the name helpers, so for the
 * kinds those helpers list, the reference's metadata matches what invoke calls.
 */
package unnamed;

import kotlin.Unit;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.zenvira.kashcal.SettingsActivity;
import org.zenvira.kashcal.ui.appicon.DateIconRefresher;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel;
import org.zenvira.kashcal.ui.viewmodels.DebugReportViewModel;
import org.zenvira.kashcal.ui.viewmodels.HomeViewModel;

// Bound no-argument function reference; kind selects which member of the receiver invoke() runs.
public final class ViewModelActionFunction extends FunctionReferenceBase implements NullaryFunction {

    /**
     * Set once per instance. The receiver must have the type that invoke casts to for this kind,
     * or the call throws ClassCastException.
     */
    public final byte kind;

    /**
     * Only 11 gives endRemindersOffBanner; 9, 10 and any other kind give completeOnboarding, which
     * matches invoke for kinds 9 to 11.
     */
    private static String homeMethodName(byte k) {
        return k == 11 ? "endRemindersOffBanner" : "completeOnboarding";
    }

    /**
     * Each kind from 15 to 29 yields the name of the method invoke calls for that kind. Kinds 20
     * and 27 both yield showICloudSignInSheet, 16 and 28 both yield hideICloudSignInSheet, and any
     * unlisted kind yields onSignIn.
     */
    private static String accountMethodName(byte k) {
        switch (k) {
            case 24:
                return "refreshDeviceCalendars";
            case 26:
                return "consumeSyncLookbackSheetRequest";
            case 21:
                return "onOpenAccountFeeds";
            case 29:
                return "onToggleHelp";
            case 22:
                return "onCloseAccountFeeds";
            case 27:
                return "showICloudSignInSheet";
            case 28:
                return "hideICloudSignInSheet";
            case 15:
                return "onSignIn";
            case 20:
                return "showICloudSignInSheet";
            case 16:
                return "hideICloudSignInSheet";
            case 25:
                return "showCalDavSignInSheet";
            case 18:
                return "hideCalDavSignInSheet";
            case 23:
                return "onSignOut";
            case 17:
                return "onCalDavDiscover";
            case 19:
                return "clearContactSyncConfirmation";
            default:
                return "onSignIn";
        }
    }

    @Override
    public Object invoke() {
        // Kinds 1 to 4 need a CalendarBackupViewModel receiver, 9 to 11 a HomeViewModel, and 15 to
        // 29 plus any unlisted kind an AccountSettingsViewModel. Each remaining kind casts to its
        // own receiver type.
        switch (kind) {
            case 1:
                ((CalendarBackupViewModel) receiver).dismissNotificationsHint();
                return Unit.INSTANCE;
            case 2:
                ((CalendarBackupViewModel) receiver).confirmKeep();
                return Unit.INSTANCE;
            case 3:
                ((CalendarBackupViewModel) receiver).cancelKeep();
                return Unit.INSTANCE;
            case 4:
                ((CalendarBackupViewModel) receiver).backUpNow();
                return Unit.INSTANCE;
            case 5: {
                DateIconRefresher refresher = (DateIconRefresher) receiver;
                Context context = refresher.context;
                boolean canSwitch;
                // Suppression is checked first. When it reports true, the task lookup never runs
                // and the answer is false.
                if (!(Boolean) refresher.isSuppressed.invoke()) {
                    Object tasksResult;
                    try {
                        // A throw from the lookup is caught and stored as a kotlin Result failure,
                        // so the single exceptionOrNull check below covers it.
                        tasksResult = (List) refresher.taskLookup.invoke();
                    } catch (Throwable e) {
                        tasksResult = new kotlin.Result.Failure(e);
                    }
                    Throwable error = Results.exceptionOrNull(tasksResult);
                    if (error == null) {
                        Iterable tasks = (List) tasksResult;
                        ArrayList suffixes = DateIconAliases.suffixes;
                        // This argument only sets the list's initial capacity; the loop adds one
                        // name per suffix.
                        ArrayList aliasNames = new ArrayList<>(IterableSizes.sizeOrDefault(suffixes, 10));
                        int suffixCount = suffixes.size();
                        int i = 0;
                        while (i < suffixCount) {
                            Object suffix = suffixes.get(i);
                            i++;
                            // Alias names are the package name followed by each suffix. For
                            // example, with package p.q and suffixes .A and .B, the set is {p.q.A,
                            // p.q.B}.
                            aliasNames.add(context.getPackageName() + (String) suffix);
                        }
                        Set aliasSet = IterableOps.toSet(aliasNames);
                        ArrayList aliasTasks = new ArrayList<>();
                        for (Object task : tasks) {
                            ComponentName base = ((AppTaskInfo) task).baseActivity;
                            // A task with a null base activity is tested with null, which no built
                            // alias name equals, so such a task is never selected.
                            if (IterableOps.contains((Iterable) aliasSet, base != null ? base.getClassName() : null)) {
                                aliasTasks.add(task);
                            }
                        }
                        // A task of one of our aliases whose top activity belongs to another package blocks the switch.
                        canSwitch = true;
                        // With no alias tasks this loop does nothing and the result stays true. A
                        // null top activity never blocks the switch.
                        int taskCount = aliasTasks.size();
                        for (int j = 0; j < taskCount; j++) {
                            ComponentName top = ((AppTaskInfo) aliasTasks.get(j)).topActivity;
                            if (top != null && !Equality.areEqual(top.getPackageName(), context.getPackageName())) {
                                canSwitch = false;
                                break;
                            }
                        }
                    } else {
                        // A failed lookup is logged with its error and treated as not switchable.
                        Log.w("DateIconRefresher", "Task lookup failed; date icon switch waits", error);
                        canSwitch = false;
                    }
                } else {
                    canSwitch = false;
                }
                // Returned boxed as a Boolean, unlike the Unit returned by the view-model kinds.
                return canSwitch;
            }
            case 6:
                return ((MeasureRequest) receiver).compute();
            case 7: {
                // Flushes one focus transaction: each focus event node recorded as changed is told
                // its new state, then both recorded sets are emptied and the transaction ends.
                FocusTransaction transaction = (FocusTransaction) receiver;
                NodeSet changedTargets = transaction.changedTargets;
                NodeSet changedEventNodes = transaction.changedEventNodes;
                FocusCoordinator coordinator = transaction.owner;
                FocusTargetNode activeTarget = coordinator.getActiveTarget();
                FocusTargetState inactive = FocusTargetState.Inactive;
                // With no active target, the scan below tells every recorded event node Inactive.
                if (activeTarget == null) {
                    Object[] elements = changedEventNodes.elements;
                    long[] metadata = changedEventNodes.metadata;
                    // The scan reads the set's backing slots in groups of eight, one metadata word
                    // per group. A metadata length of 3 gives lastGroup 1, so groups 0 and 1 are
                    // read; a length of 1 gives -1, and nothing is scanned.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // The constant equals the mask written in hex. A group is skipped only
                            // when every one of its bytes has the top bit set and the bit below it
                            // clear; every other group is read byte by byte.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Worked example: for group < lastGroup, ~(group - lastGroup) is
                                // non-negative and >>> 31 gives 0, so 8 slots. For group ==
                                // lastGroup, ~0 is -1 and >>> 31 gives 1, so 7 slots.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A slot is used when its low metadata byte is below 128; its
                                    // element sits at index group * 8 + slot.
                                    if ((word & 0xffL) < 128L) {
                                        ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    // The shift brings the next slot's byte into the low eight
                                    // bits.
                                    word >>= 8;
                                }
                                // Fewer than eight slots happen only in the last group, so the
                                // scan ends there.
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
                } else if (activeTarget.attached) {
                    // A target recorded as changed is invalidated first, so its state is read
                    // after invalidateFocus.
                    if (changedTargets.contains(activeTarget)) {
                        activeTarget.invalidateFocus();
                    }
                    FocusTargetState activeState = activeTarget.getFocusState();
                    // The ancestor walk below starts from the target's own node, so that node must
                    // be attached; otherwise StateChecks.fail is called.
                    if (!activeTarget.node.attached) {
                        StateChecks.fail("visitAncestors called on an unattached node");
                    }
                    ChainNode current = activeTarget.node;
                    TreeNode treeNode = NodeHelpers.requireTreeNode(activeTarget);
                    // Counts the nodes on the path, the target's own node included, whose kinds
                    // have bit 0x400 set. Event nodes at or above the second counted node are told
                    // ActiveParent instead of the target's state.
                    int targetCount = 0;
                    while (treeNode != null) {
                        // A tree node's chain is scanned only if its head's aggregateKinds shares
                        // a bit with 0x1400; otherwise the walk moves on to the parent tree node.
                        if ((((ChainNode) treeNode.nodes.head).aggregateKinds & 0x1400) != 0) {
                            for (; current != null; current = current.parent) {
                                int kinds = current.kinds;
                                if ((kinds & 0x1400) != 0) {
                                    if ((kinds & 0x400) != 0) {
                                        targetCount++;
                                    }
                                    if (current instanceof FocusEventNode && changedEventNodes.contains(current)) {
                                        if (targetCount <= 1) {
                                            ((FocusEventNode) current).onFocusEvent(activeState);
                                        } else {
                                            ((FocusEventNode) current).onFocusEvent(FocusTargetState.ActiveParent);
                                        }
                                        // Removed so that the Inactive scan after the walk skips
                                        // nodes already told their state on the path.
                                        changedEventNodes.remove(current);
                                    }
                                }
                            }
                        }
                        treeNode = treeNode.getParent();
                        if (treeNode != null) {
                            ModifierChain chain = treeNode.nodes;
                            if (chain != null) {
                                // Each parent tree node's chain is walked from its tail through
                                // the parent links of its nodes.
                                current = (ChainTail) chain.tail;
                                continue;
                            }
                        }
                        // Having no parent tree node, or no chain, ends the walk.
                        current = null;
                    }
                    // Event nodes still in the set were not on the active target's path, so they
                    // are told Inactive.
                    Object[] elements = changedEventNodes.elements;
                    long[] metadata = changedEventNodes.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(inactive);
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
                }
                // Also reached when the active target is detached, in which case no event node was
                // notified. Focus resets when there is no active target or the root target's state
                // is Inactive.
                if (coordinator.getActiveTarget() == null || coordinator.rootTarget.getFocusState() == inactive) {
                    coordinator.resetFocus();
                }
                // Both sets are emptied and inProgress is cleared even when nothing was notified,
                // so the next transaction starts empty.
                changedTargets.clear();
                changedEventNodes.clear();
                transaction.inProgress = false;
                return Unit.INSTANCE;
            }
            case 8:
                return FocusTargetNode.createFocusRequest(((FocusRequesterNode) receiver).focusRequest);
            case 9:
                ((HomeViewModel) receiver).completeOnboarding();
                return Unit.INSTANCE;
            // Kinds 9 and 10 run the same method.
            case 10:
                ((HomeViewModel) receiver).completeOnboarding();
                return Unit.INSTANCE;
            case 11:
                ((HomeViewModel) receiver).endRemindersOffBanner();
                return Unit.INSTANCE;
            case 12:
                RoomDatabase._access$onClosed((RoomDatabase) receiver);
                return Unit.INSTANCE;
            case 13:
                ((DebugReportViewModel) receiver).export();
                return Unit.INSTANCE;
            case 14:
                // Returns the activity method's own result instead of Unit.
                return ((SettingsActivity) receiver).openAppDetailsSettings();
            case 15:
                ((AccountSettingsViewModel) receiver).onSignIn();
                return Unit.INSTANCE;
            case 16:
                ((AccountSettingsViewModel) receiver).hideICloudSignInSheet();
                return Unit.INSTANCE;
            case 17:
                ((AccountSettingsViewModel) receiver).onCalDavDiscover();
                return Unit.INSTANCE;
            case 18:
                ((AccountSettingsViewModel) receiver).hideCalDavSignInSheet();
                return Unit.INSTANCE;
            case 19:
                ((AccountSettingsViewModel) receiver).clearContactSyncConfirmation();
                return Unit.INSTANCE;
            case 20:
                ((AccountSettingsViewModel) receiver).showICloudSignInSheet();
                return Unit.INSTANCE;
            case 21:
                ((AccountSettingsViewModel) receiver).onOpenAccountFeeds();
                return Unit.INSTANCE;
            case 22:
                ((AccountSettingsViewModel) receiver).onCloseAccountFeeds();
                return Unit.INSTANCE;
            case 23:
                ((AccountSettingsViewModel) receiver).onSignOut();
                return Unit.INSTANCE;
            case 24:
                ((AccountSettingsViewModel) receiver).refreshDeviceCalendars();
                return Unit.INSTANCE;
            case 25:
                ((AccountSettingsViewModel) receiver).showCalDavSignInSheet();
                return Unit.INSTANCE;
            case 26:
                ((AccountSettingsViewModel) receiver).consumeSyncLookbackSheetRequest();
                return Unit.INSTANCE;
            case 27:
                ((AccountSettingsViewModel) receiver).showICloudSignInSheet();
                return Unit.INSTANCE;
            case 28:
                ((AccountSettingsViewModel) receiver).hideICloudSignInSheet();
                return Unit.INSTANCE;
            case 0:
                View v = (View) receiver;
                // 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES, set before the session is read.
                v.setImportantForContentCapture(1);
                ContentCaptureSession session = v.getContentCaptureSession();
                // No session gives null; otherwise the session and the view go into a new
                // VelocityTracker with flag 14.
                return session == null ? null : new VelocityTracker(session, v, false, (byte) 14);
            case 29:
                ((AccountSettingsViewModel) receiver).onToggleHelp();
                return Unit.INSTANCE;
            // Any kind not listed, negative bytes included, runs onToggleHelp and so needs an
            // AccountSettingsViewModel receiver.
            default:
                ((AccountSettingsViewModel) receiver).onToggleHelp();
                return Unit.INSTANCE;
        }
    }

    /**
     * Name and descriptor come from homeMethodName. The descriptor appends ()V, the JVM form for a
     * no-argument void method.
     */
    public ViewModelActionFunction(HomeViewModel vm, byte kind) {
        super(0, vm, HomeViewModel.class, homeMethodName(kind), homeMethodName(kind) + "()V", 0);
        this.kind = kind;
    }

    /**
     * Same scheme using accountMethodName, which covers kinds 15 to 29.
     */
    public ViewModelActionFunction(AccountSettingsViewModel vm, byte kind) {
        super(0, vm, AccountSettingsViewModel.class, accountMethodName(kind), accountMethodName(kind) + "()V", 0);
        this.kind = kind;
    }

    /**
     * The caller supplies arity, name and descriptor directly, and nothing here checks them
     * against kind.
     */
    public ViewModelActionFunction(int arity, Object receiver, Class owner, String name, String desc, int xi, byte kind) {
        super(arity, receiver, owner, name, desc, xi);
        this.kind = kind;
    }
}
